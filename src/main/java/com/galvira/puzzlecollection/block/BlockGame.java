/*
 * Hosts the block puzzle as an activity: onCreate inflates the layout, wires each button to a
 * BlockGameClickListener keyed by an int, opens the "block" database, loads the level list into
 * the stage adapter and picks the first uncleared level. The game surface is built only after the
 * first global layout, when BlockGameLayoutListener calls init(), because init needs the measured
 * size of gameLayout. init creates the frame buffer, render view, graphics, audio and input on
 * every run, but creates the BlockGameScreen only once, so a configuration rebuild keeps the game
 * state. The three BlockGameRunnable fields are fixed instances posted on handler, so a pending
 * rebuild can be cancelled by identity.
 */
package com.galvira.puzzlecollection.block;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import com.galvira.myframework.SplashHolderOrBackAction;
import com.galvira.myframework.GameBackPressedCallback;
import com.galvira.myframework.imp.AndroidGraphics;

import com.galvira.myframework.SplashConditionOrAdListener;
import com.galvira.myadmanager.AdManager;
import com.galvira.myadmanager.PopNativeAd;
import com.galvira.myframework.Game;
import com.galvira.myframework.math.Vector2;
import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.databinding.ActivityBlockBinding;
import com.galvira.puzzlecollection.xor.XorDB;
import com.galvira.puzzlecollection.xor.SharedCallbacks;
import com.galvira.puzzlecollection.xor.XorRenderView;

import com.galvira.myframework.imp.AndroidAudio;
import com.galvira.myframework.VibratorOrQuitAction;
import com.galvira.myframework.RatingPanelOrPopupAction;

import java.io.File;
import java.util.ArrayList;

import com.galvira.myframework.imp.AndroidInput;

public class BlockGame extends AppCompatActivity implements Game {

    public AndroidGraphics graphics;
    public VibratorOrQuitAction vibrator;
    public AndroidAudio audio;
    public AndroidInput input;
    public XorDB db;
    public BlockGameScreen screen;
    public XorRenderView renderView;
    /**
     * playLevel is the level number being played, 1 unless onCreate finds an uncleared level. When
     * a level is cleared, BlockGameRunnable compares levelMoveCount with moveCount.
     */
    public int playLevel = 1, levelMoveCount = 0, moveCount = 0;
    public StageListAdapter recyclerAdapter;
    /**
     * Set by the first-layout listener after init() has run, so init runs only once from that
     * path.
     */
    public boolean isCreateView = false;
    /**
     * The same list object is handed to recyclerAdapter, so the stage list button refreshes it in
     * place rather than replacing it.
     */
    public ArrayList<Level> levels = new ArrayList<>();

    public AdManager adManager;

    public ActivityBlockBinding binding;
    /**
     * Created while the activity is constructed on the main thread, so the posted runnables run on
     * the main looper.
     */
    public final Handler handler = new Handler();
    /**
     * Kept as fields so removeCallbacks can find an instance that is already posted; the int picks
     * the runnable's branch.
     */
    public final BlockGameRunnable configurationRunnable = new BlockGameRunnable(this, 0);
    public final BlockGameRunnable successRunnable = new BlockGameRunnable(this, 1);
    public final BlockGameRunnable failureRunnable = new BlockGameRunnable(this, 2);

    public SplashHolderOrBackAction splashScreen;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The splash keeps showing while this condition holds; init() later swaps in a different
        // condition object.
        splashScreen = SplashHolderOrBackAction.installSplashScreen(this);
        SharedCallbacks keepOnScreenCondition = new SharedCallbacks(14);
        AndroidAudio splash = (AndroidAudio) splashScreen.target;
        splash.setKeepOnScreenCondition(keepOnScreenCondition);

        binding = ActivityBlockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ((AppCompatImageView) binding.success.next).setOnClickListener(new BlockGameClickListener(this, 0));
        ((AppCompatImageView) binding.success.replay).setOnClickListener(new BlockGameClickListener(this, 7));
        ((AppCompatImageView) binding.failure.held).setOnClickListener(new BlockGameClickListener(this, 8));
        binding.stageNext.setOnClickListener(new BlockGameClickListener(this, 9));
        binding.stagePrevious.setOnClickListener(new BlockGameClickListener(this, 1));
        binding.back.setOnClickListener(new BlockGameClickListener(this, 2));
        binding.stageList.setOnClickListener(new BlockGameClickListener(this, 3));
        binding.stageRefresh.setOnClickListener(new BlockGameClickListener(this, 4));
        binding.sound.setOnClickListener(new BlockGameClickListener(this, 5));
        binding.vibe.setOnClickListener(new BlockGameClickListener(this, 6));

        // Both handles are opened up front and stored on db, where the runnables and click
        // listeners reach them directly.
        db = new XorDB(this, 1, "block");
        db.writable = db.getWritableDatabase();
        db.readable = db.getReadableDatabase();

        levels = (ArrayList<Level>) db.getLevels();
        recyclerAdapter = new StageListAdapter(this, levels);
        binding.levels.setAdapter(recyclerAdapter);
        binding.levels.setNestedScrollingEnabled(false);

        // Starts at the first level in database order that is not cleared; if every level is
        // cleared, playLevel stays 1.
        for(Level level : levels)
        {
            if(!level.isClear)
            {
                playLevel = level.number;
                break;
            }
        }

        // Ads are set up only without the premium flag; otherwise adManager stays null, and the
        // later ad calls check for that.
        if (!MainActivity.isPremiumSubscribe) {
            binding.adView.setVisibility(View.VISIBLE);
            adManager = new AdManager(this);
            adManager.myBannerAd = binding.adView;
            adManager.popNativeAd = new PopNativeAd(this, getString(R.string.native_id));
            adManager.popNativeAd.setQuitListner(new VibratorOrQuitAction(this, 3));
            adManager.popNativeAd.setBackListner(new RatingPanelOrPopupAction(this, 1));
            adManager.loadAd();
        }
        else binding.adView.setVisibility(View.GONE);

        GameBackPressedCallback backPressedCallback = new GameBackPressedCallback(this, 2);
        getOnBackPressedDispatcher().addCallback(backPressedCallback);

        // init() needs measured view sizes, so it is triggered from the first global layout
        // instead of being called here.
        binding.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new BlockGameLayoutListener(this, 0));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if(adManager != null){
            adManager.popNativeAd.onConfigurationChanged();
        }

        // Each change adds a new type-1 listener, which posts configurationRunnable after the next
        // layout so the surface is rebuilt at the new size.
        binding.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new BlockGameLayoutListener(this, 1));
    }

    public final void init()
    {
        SplashConditionOrAdListener keepOnScreenCondition = new SplashConditionOrAdListener(13);

        ((AndroidAudio) splashScreen.target).setKeepOnScreenCondition(keepOnScreenCondition);
        int width = binding.gameLayout.getWidth();
        int height = binding.gameLayout.getHeight();
        // The buffer is 720 by 1008, or 1008 by 720 when the layout is wider than tall. The scale
        // factors relate buffer pixels to view pixels: a 1080 by 1512 layout gives scaleX = 720 /
        // 1080 ≈ 0.667, and scaleY = 1008 / 1512 gives the same.
        int frameBufferWidth = 720;
        int frameBufferHeight = 1008;
        if(width > height)
        {
            frameBufferWidth = 1008;
            frameBufferHeight = 720;
        }
        float scaleX = (float)frameBufferWidth / width;
        float scaleY = (float)frameBufferHeight / height;

        // RGB_565 stores two bytes per pixel and has no alpha channel.
        final Bitmap frameBuffer = Bitmap.createBitmap(frameBufferWidth, frameBufferHeight, Bitmap.Config.RGB_565);
        renderView = new XorRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(this, frameBuffer);
        getAssets();
        String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        audio = new AndroidAudio(this, 21);
        vibrator = new VibratorOrQuitAction(this);
        input = new AndroidInput(this, renderView, scaleX, scaleY);
        // The screen and its game manager are created only on the first call. Later calls from a
        // configuration rebuild keep them and replace only the buffer, views, graphics, audio and
        // input.
        if(screen == null)
        {
            // Asset Load
            BlockAssets.load(this);
            // This local shadows the field until it is fully set up and assigned at the end of the
            // block.
            BlockGameScreen screen = new BlockGameScreen(this, 0);
            screen.state = 2;
            Paint paint = new Paint();
            screen.paint = paint;
            screen.width = 0;
            screen.height = 0;
            screen.activity = this;
            BlockGameManager gameManager = new BlockGameManager();
            gameManager.blocks = new ArrayList<>();
            gameManager.pickedBlock = null;
            gameManager.touchStart = new Vector2();
            gameManager.removeList = new ArrayList<>();
            gameManager.orientation = 1;
            gameManager.game = this;
            // This replaces the orientation of 1 set just above with the loaded orientation.
            gameManager.orientation = BlockAssets.orientation;
            screen.gameManager = gameManager;
            paint.setColor(0xFF2096F2);
            paint.setAntiAlias(true);
            paint.setDither(true);
            // Text size follows the loaded block width, so BlockAssets.load must run before this
            // line.
            paint.setTextSize(BlockAssets.blockWidth * 0.5f);
            paint.setShadowLayer(1, 1, 1, Color.BLACK);
            String level = "Level " + playLevel;
            screen.level = level;
            screen.width = (int) paint.measureText(level);
            // Text height is ascent plus descent, ascent negated because Paint returns it as
            // negative.
            screen.height = (int) -paint.ascent() + (int) paint.descent();
            screen.playLevel();
            this.screen = screen;
        }
        // Clearing first drops any render view left by an earlier init, so only the new one is
        // attached.
        binding.gameLayout.removeAllViews();
        binding.gameLayout.addView(renderView);
        // The toggle buttons take their state from the sound and vibration flags held in
        // BlockAssets.
        binding.vibe.setActivated(BlockAssets.vibeEnabled);
        binding.sound.setActivated(BlockAssets.soundEnabled);
    }

    @Override
    public final void onDetachedFromWindow() {
        // If the framework throws IllegalArgumentException while detaching, the exception is
        // swallowed and the view flipper's automatic flipping is stopped instead.
        try
        {
            super.onDetachedFromWindow();
        }
        catch (IllegalArgumentException e)
        {
            binding.viewFlipper.stopFlipping();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if(adManager != null){
            adManager.show();
            adManager.onResume();
        }

        try {
            screen.getClass();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause()
    {
        // The ad is paused before super.onPause, and in onDestroy the banner teardown and the
        // database close also run before the super call.
        if(adManager != null){
            adManager.onPause();
        }

        super.onPause();

        try {
            screen.getClass();
            if(isFinishing()) screen.getClass();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy()
    {
        if(adManager != null){
            adManager.onBannerDestroy();
        }
        db.close();

        super.onDestroy();
    }

    @Override
    public final AndroidInput getInput() {
        return input;
    }

    @Override
    public final AndroidGraphics getGraphics() { return graphics; }
}
