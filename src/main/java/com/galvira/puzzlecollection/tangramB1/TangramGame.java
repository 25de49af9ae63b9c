/*
 * Hosts the tangram puzzle. It inflates the layout, connects the buttons to TangramClickListener,
 * opens the stage database and, for non-premium users, sets up banner, native and rewarded ads.
 * Drawing setup waits for the first global layout: TangramLayoutListener then calls init, which
 * sizes a frame buffer from the game view and builds the render view, the input handler and, on
 * the first call only, the XorScreen. The current stage lives in the static
 * TangramAssets.stageNumber, which this activity, the click listener and the screen all read and
 * write. Lifecycle calls pass pause, resume and dispose on to the screen and the ad manager.
 */
package com.galvira.puzzlecollection.tangramB1;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.galvira.myframework.SplashHolderOrBackAction;
import com.galvira.myframework.GameBackPressedCallback;
import com.galvira.myframework.imp.AndroidGraphics;

import com.galvira.myframework.DiagramComparator;
import com.galvira.myframework.SplashConditionOrAdListener;
import com.galvira.myadmanager.AdManager;
import com.galvira.myadmanager.PopNativeAd;
import com.galvira.myframework.Game;
import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.block.StageListAdapter;
import com.galvira.puzzlecollection.databinding.ActivityTangramBinding;
import com.galvira.puzzlecollection.tangram.TangramGameManager;
import com.galvira.puzzlecollection.xor.XorDB;
import com.galvira.puzzlecollection.xor.RewardedAdLoadHandler;
import com.galvira.puzzlecollection.xor.SharedCallbacks;
import com.galvira.puzzlecollection.xor.XorRenderView;
import com.galvira.puzzlecollection.xor.XorScreen;

import com.galvira.myframework.imp.AndroidAudio;
import com.galvira.myframework.RatingPanelOrPopupAction;
import com.galvira.myframework.RetryPanelOrPopupAction;

import java.util.ArrayList;

import com.galvira.myframework.imp.AndroidInput;

public class TangramGame extends AppCompatActivity implements Game {
    /**
     * Set once init has run after the first layout, so a repeated first-layout callback does not
     * rebuild the game.
     */
    public boolean isCreateView = false;
    public StageListAdapter recyclerAdapter;

    public ActivityTangramBinding binding;
    public XorDB db;
    /**
     * Shared with the stage list adapter and refilled in place rather than replaced, so the
     * adapter keeps pointing at the same list.
     */
    public final ArrayList<Stage> stageList = new ArrayList<>();
    /**
     * Stays null for premium users, so the uses of this field in these files check for null first.
     */
    public AdManager adManager; //배너, 네이티브, 보상형

    public XorScreen screen;
    public SplashHolderOrBackAction splashScreen;
    public XorRenderView renderView;
    public AndroidGraphics graphics;
    public AndroidInput input; //사용자 입력 관리자
    /**
     * Created on the main thread while the activity is constructed, so posted runnables such as
     * the configuration rebuild run on the UI thread.
     */
    public final Handler handler = new Handler();
    public final TangramGameRunnable clearRunnable = new TangramGameRunnable(this, 0);
    public final TangramGameRunnable rewardRunnable = new TangramGameRunnable(this, 1);
    public final RewardedAdLoadHandler rewardedAdLoadCallback = new RewardedAdLoadHandler(this, 4);
    /**
     * Posted after a configuration change to rebuild the frame buffer at the new size.
     */
    public final TangramGameRunnable mConfigurationRunnable = new TangramGameRunnable(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashScreen = SplashHolderOrBackAction.installSplashScreen(this);
        ((AndroidAudio) splashScreen.target).setKeepOnScreenCondition(new SharedCallbacks(16));

        binding = ActivityTangramBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.resume.setOnClickListener(new TangramClickListener(this, 0));
        binding.next.setOnClickListener(new TangramClickListener(this, 5));
        binding.rewardAd.setOnClickListener(new TangramClickListener(this, 6));
        binding.stageList.setOnClickListener(new TangramClickListener(this, 1));
        binding.stageNext.setOnClickListener(new TangramClickListener(this, 2));
        binding.stagePrevious.setOnClickListener(new TangramClickListener(this, 3));
        binding.back.setOnClickListener(new TangramClickListener(this, 4));

        // Both database handles are opened up front and closed together in onDestroy.
        db = new XorDB(this, 6, "TangramB1");
        db.writable = db.getWritableDatabase();
        db.readable = db.getReadableDatabase();

        if(!MainActivity.isPremiumSubscribe) {
            adManager = new AdManager(this);
            binding.adView.setVisibility(View.VISIBLE );
            adManager.myBannerAd = binding.adView;
            adManager.popNativeAd = new PopNativeAd(this, getString(R.string.native_id));
            adManager.popNativeAd.setQuitListner(new RatingPanelOrPopupAction(this, 4));
            adManager.popNativeAd.setBackListner(new RetryPanelOrPopupAction(this, 4));
            adManager.loadAd();
            adManager.loadRewardedAd(getString(R.string.rewarded_id), rewardedAdLoadCallback);
            binding.rewardAd.setImageResource(R.drawable.ic_round_theaters_40);
        }
        else {
            binding.adView.setVisibility(View.GONE);
            binding.rewardAd.setImageResource(R.drawable.round_tips_and_updates_40);
            binding.rewardAd.setVisibility(View.VISIBLE);
        }

        //stageList
        stageList.addAll(db.getStage());
        recyclerAdapter = new StageListAdapter(this, stageList);
        binding.stageRecyclerView.setAdapter(recyclerAdapter);
        binding.stageRecyclerView.setNestedScrollingEnabled(false);

        // Starts on the first stage not yet cleared; if every stage is cleared, stageNumber keeps
        // whatever value it already had.
        for (int i = 0, stageNum = stageList.size(); i < stageNum; i++) {
            Stage stage = stageList.get(i);
            if(!stage.isClear) {
                TangramAssets.stageNumber = stage.number;
                break;
            }
        }
        setNextPrevious();
        getOnBackPressedDispatcher().addCallback(new GameBackPressedCallback(this, 7));
        // init needs the game view's measured size, which is only known after layout, so it is
        // deferred to this listener.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new TangramLayoutListener(this, 0));
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(adManager != null) {adManager.popNativeAd.onConfigurationChanged();}
        // Rebuilds after the next layout, once the views have their new dimensions.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new TangramLayoutListener(this, 1));
    }

    @Override
    public final void onPause() {
        if(adManager != null) { adManager.onPause(); }
        super.onPause();
        // screen is null until init has run, so an early pause throws and is caught here; the
        // screen is disposed only when the activity is finishing.
        try { screen.pause(); if(isFinishing()) {screen.dispose();} } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(adManager != null) { adManager.show(); adManager.onResume();}
        try { screen.resume(); } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public final void onDestroy() {
        if (adManager != null) { adManager.onBannerDestroy();}
        db.close();
        super.onDestroy();
    }

    @Override
    public final AndroidGraphics getGraphics() { return graphics;}
    @Override
    public final AndroidInput getInput() { return input; }
    public final void setNextPrevious() {
        // For example, at stage 5 of 30 previous is enabled, and next is enabled only if the
        // database marks stage 6 open; at stage 30 next is disabled without querying stage 31.
        binding.stagePrevious.setEnabled(TangramAssets.stageNumber > 1);
        binding.stageNext.setEnabled(TangramAssets.stageNumber < db.getStageCount() && db.getStageOpen(TangramAssets.stageNumber + 1));
    }

    /**
     * Builds the drawing pipeline from the game view's current size and is called again after each
     * configuration change; it also swaps the splash screen's keep-on-screen condition.
     */
    public final void init() {
        int width, height;
        int frameBufferWidth, frameBufferHeight;

        ((AndroidAudio) splashScreen.target).setKeepOnScreenCondition(new SplashConditionOrAdListener(15));

        width = binding.gameView.getWidth();
        height = binding.gameView.getHeight();

        // A landscape view gets an 816x480 buffer and a portrait or square view a 480x816 one. The
        // scale factors passed to AndroidInput are buffer size over view size: a 1080x1920 view
        // gives 480/1080 ≈ 0.444 and 816/1920 = 0.425.
        if (width > height) {
            frameBufferWidth = 816;
            frameBufferHeight = 480;
        } else {
            frameBufferWidth = 480;
            frameBufferHeight = 816;
        }

        float scaleX = (float) frameBufferWidth / width;
        float scaleY = (float) frameBufferHeight / height;

        Bitmap frameBuffer =
                Bitmap.createBitmap(frameBufferWidth, frameBufferHeight, Bitmap.Config.RGB_565);
        renderView = new XorRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(this, frameBuffer);
        getAssets();

        Environment.getExternalStorageDirectory().getAbsolutePath();

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getAssets();
        new SoundPool(20, AudioManager.STREAM_MUSIC, 0).release();

        getSystemService(Context.VIBRATOR_SERVICE);

        input = new AndroidInput(this, renderView, scaleX, scaleY);

        // The screen and its manager are built only on the first call, so a rebuild after rotation
        // keeps the current stage, move count and state; the manager starts with no diagram and
        // zero moves.
        if (screen == null) {
            TangramAssets.load(this);
            XorScreen newScreen = new XorScreen(this, 3);
            newScreen.state = 1;
            newScreen.rewardCount = 0;
            newScreen.activity = this;
            TangramGameManager manager = new TangramGameManager(2);
            manager.diagram = null;
            manager.isMove = false;
            manager.moveCnt = 0;
            manager.comparator = new DiagramComparator(9);
            manager.tangramGame = this;
            newScreen.manager = manager;
            newScreen.setStage(TangramAssets.stageNumber);
            screen = newScreen;
        }
        // Clearing first stops the old render view from staying next to the new one when init runs
        // again.
        binding.gameLayout.removeAllViews();
        binding.gameLayout.addView(renderView);
    }
}
