/*
 * Runs the bubble-popping puzzle as an Android activity. onCreate reads sound and vibration
 * settings and stage progress from the "bubble" database, wires the buttons and sets up ads unless
 * the user is subscribed. Game setup in init waits for the first global layout, because it needs
 * the game view's measured size. init fits a square card to the shorter side of the game view,
 * draws into a fixed 720x720 bitmap, and gives input the bitmap-to-card scale. Assets and the
 * screen are built only while screen is null; later calls after a configuration change rebuild the
 * surface, graphics, audio and input and reattach the render view.
 */
package com.galvira.puzzlecollection.popbubble;

import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import com.galvira.myframework.SplashHolderOrBackAction;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.galvira.myframework.GameBackPressedCallback;
import com.galvira.myframework.imp.AndroidGraphics;

import com.galvira.myframework.SplashConditionOrAdListener;
import com.galvira.myadmanager.AdManager;
import com.galvira.myadmanager.PopNativeAd;
import com.galvira.myframework.Game;
import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.block.StageListAdapter;
import com.galvira.puzzlecollection.block.BlockGameScreen;
import com.galvira.puzzlecollection.databinding.ActivityBubbleBinding;
import com.galvira.puzzlecollection.xor.XorDB;
import com.galvira.puzzlecollection.xor.SharedCallbacks;
import com.galvira.puzzlecollection.xor.XorRenderView;

import com.galvira.myframework.imp.AndroidAudio;
import com.galvira.myframework.VibratorOrQuitAction;

import java.util.ArrayList;

import com.galvira.myframework.QuitAction;
import com.galvira.myframework.imp.AndroidInput;


public class BubbleGame extends AppCompatActivity implements Game {
    public BlockGameScreen screen;
    public AndroidGraphics graphics;
    public AndroidAudio audio;
    public AndroidInput input;
    public VibratorOrQuitAction vibrator;
    /**
     * GlobalLayoutListener mode 0 sets this to true after the first init, so a repeated
     * first-layout callback does not build everything again.
     */
    public boolean isCreateView = false;
    public XorRenderView renderView;
    public AdManager adManager;
    public ActivityBubbleBinding binding;
    public SplashHolderOrBackAction splashScreen;
    public XorDB db;
    /**
     * Starts at 1; onCreate replaces it with the first uncleared stage, and the next, previous and
     * replay buttons compute their targets from it.
     */
    public int stageNumber = 1;
    /**
     * Rows of STAGE in ascending NUMBER order; the same list is handed to the stage list adapter.
     */
    public ArrayList<Stage> stages = new ArrayList<Stage>();
    public StageListAdapter recyclerAdapter;


    @Override
    public AndroidGraphics getGraphics() {
        return graphics;
    }

    @Override
    public AndroidInput getInput() {
        return input;
    }

    /**
     * Must run after layout, since gameView has no size before then; GlobalLayoutListener calls it
     * on the first layout and ConfigurationRunnable calls it after configuration changes.
     */
    public void init()
    {
        ((AndroidAudio) splashScreen.target).setKeepOnScreenCondition(new SharedCallbacks(15));

        Bitmap offScreenSurface;
        int cardWidth;
        int cardHeight;

        // The card side is the smaller view dimension, e.g. a 1080x1920 view gives a 1080x1080
        // card, which keeps the card square.
        if(binding.gameView.getWidth() > binding.gameView.getHeight()) {
            cardWidth = binding.gameView.getHeight();
            cardHeight = binding.gameView.getHeight();
        }
        else {
            cardWidth = binding.gameView.getWidth();
            cardHeight = binding.gameView.getWidth();
        }

        ViewGroup.LayoutParams params = binding.gameCardView.getLayoutParams();
        // Only the four constraint anchors are copied from the old params; other settings such as
        // margins are not carried into the replacement.
        ConstraintLayout.LayoutParams cardParams = new ConstraintLayout.LayoutParams(cardWidth, cardHeight);
        cardParams.bottomToBottom = ((ConstraintLayout.LayoutParams)params).bottomToBottom;
        cardParams.endToEnd = ((ConstraintLayout.LayoutParams)params).endToEnd;
        cardParams.startToStart = ((ConstraintLayout.LayoutParams)params).startToStart;
        cardParams.topToTop = ((ConstraintLayout.LayoutParams)params).topToTop;
        binding.gameCardView.setLayoutParams(cardParams);


        // The game is always drawn on a fixed 720x720 surface and scaled to the view
        offScreenSurface = Bitmap.createBitmap(720, 720,
                Bitmap.Config.ARGB_8888);


        // Surface pixels per card pixel: a 1080-pixel card gives 720/1080 ≈ 0.667 on both axes,
        // and the square card keeps scaleX equal to scaleY.
        float scaleX = (float) offScreenSurface.getWidth() / cardWidth;
        float scaleY = (float) offScreenSurface.getHeight() / cardHeight;

        renderView = new XorRenderView(this, offScreenSurface);
        graphics = new AndroidGraphics(this, offScreenSurface);
        this.getAssets();
        Environment.getExternalStorageDirectory().getAbsolutePath();
        audio = new AndroidAudio(this, 21);
        vibrator = new VibratorOrQuitAction(this);
        input = new AndroidInput(this, renderView, scaleX, scaleY);

        // Static BubbleAssets and the screen are created only on the first init; later calls keep
        // the existing screen and its assets.
        if(screen == null) {
            BubbleAssets.typeface = Typeface.createFromAsset(this.getAssets(), "fonts/BAUHS93.TTF");

            BubbleAssets.bg = graphics.newPixmap("images/bubble_bg.png", BubbleAssets.boardBlock[0], BubbleAssets.boardBlock[0], 3);
            BubbleAssets.boardPixmap[0] = graphics.newPixmap("images/board.png", BubbleAssets.boardBlock[0], BubbleAssets.boardBlock[0], 2);
            BubbleAssets.boardPixmap[1] = graphics.newPixmap("images/board.png", BubbleAssets.boardBlock[1], BubbleAssets.boardBlock[1], 2);
            BubbleAssets.flyBubblePixmap[0] = graphics.newPixmap("images/bubble.png", BubbleAssets.boardRadius[0][0] * 2, BubbleAssets.boardRadius[0][0] * 2, 2);
            BubbleAssets.flyBubblePixmap[1] = graphics.newPixmap("images/bubble.png", BubbleAssets.boardRadius[1][0] * 2, BubbleAssets.boardRadius[1][0] * 2, 2);
            BubbleAssets.obstaclePixmap[0] = graphics.newPixmap("images/obstacle.png", BubbleAssets.boardRadius[0][3] * 2, BubbleAssets.boardRadius[0][3] * 2, 2);
            BubbleAssets.obstaclePixmap[1] = graphics.newPixmap("images/obstacle.png", BubbleAssets.boardRadius[1][3] * 2, BubbleAssets.boardRadius[1][3] * 2, 2);

            graphics.newPixmap("images/bubble.png", BubbleAssets.boardRadius[0][2] * 2, BubbleAssets.boardRadius[0][2] * 2, 2);
            BubbleAssets.handTouchPixmap[0] = graphics.newPixmap("images/hand.png", BubbleAssets.boardRadius[0][3] * 2, BubbleAssets.boardRadius[0][3] * 2, 2);
            BubbleAssets.handTouchPixmap[1] = graphics.newPixmap("images/hand_click.png", BubbleAssets.boardRadius[0][3] * 2, BubbleAssets.boardRadius[0][3] * 2, 2);
            // Loads images bubble_0 to bubble_5, each scaled to the four radii of layout 0 and of
            // layout 1.
            for (int i = 0; i < 6; i++) {
                BubbleAssets.bubblePixmap[0][i][0] = graphics.newPixmap("images/bubble_" + i + ".png", BubbleAssets.boardRadius[0][0] * 2, BubbleAssets.boardRadius[0][0] * 2, 2);
                BubbleAssets.bubblePixmap[0][i][1] = graphics.newPixmap("images/bubble_" + i + ".png", BubbleAssets.boardRadius[0][1] * 2, BubbleAssets.boardRadius[0][1] * 2, 2);
                BubbleAssets.bubblePixmap[0][i][2] = graphics.newPixmap("images/bubble_" + i + ".png", BubbleAssets.boardRadius[0][2] * 2, BubbleAssets.boardRadius[0][2] * 2, 2);
                BubbleAssets.bubblePixmap[0][i][3] = graphics.newPixmap("images/bubble_" + i + ".png", BubbleAssets.boardRadius[0][3] * 2, BubbleAssets.boardRadius[0][3] * 2, 2);
                BubbleAssets.bubblePixmap[1][i][0] = graphics.newPixmap("images/bubble_" + i + ".png", BubbleAssets.boardRadius[1][0] * 2, BubbleAssets.boardRadius[1][0] * 2, 2);
                BubbleAssets.bubblePixmap[1][i][1] = graphics.newPixmap("images/bubble_" + i + ".png", BubbleAssets.boardRadius[1][1] * 2, BubbleAssets.boardRadius[1][1] * 2, 2);
                BubbleAssets.bubblePixmap[1][i][2] = graphics.newPixmap("images/bubble_" + i + ".png", BubbleAssets.boardRadius[1][2] * 2, BubbleAssets.boardRadius[1][2] * 2, 2);
                BubbleAssets.bubblePixmap[1][i][3] = graphics.newPixmap("images/bubble_" + i + ".png", BubbleAssets.boardRadius[1][3] * 2, BubbleAssets.boardRadius[1][3] * 2, 2);
            }

            // Frame files are numbered 01 to 07; the fixed "0" prefix only gives valid names for
            // single-digit frame numbers.
            for(int i = 0; i < 7 ; i++)
            {
                // Each pop animation set is sized from its own layout's boardBlock at 1.5 times.
                BubbleAssets.popBubblePixmap[0][i] = graphics.newPixmap("images/bubble_pop_frame_0" + (i+1) + ".png", (int)(BubbleAssets.boardBlock[0] * 1.5f), (int)(BubbleAssets.boardBlock[0] * 1.5f), 2);
                BubbleAssets.popBubblePixmap[1][i] = graphics.newPixmap("images/bubble_pop_frame_0" + (i+1) + ".png", (int)(BubbleAssets.boardBlock[1] * 1.5f), (int)(BubbleAssets.boardBlock[1] * 1.5f), 2);
            }

            BubbleAssets.vibrator = vibrator;
            BubbleAssets.bubbleSound = audio.newSound("raw/bubble.ogg");

            // Game screen with its bubble game manager
            BlockGameScreen bubbleGameScreen = new BlockGameScreen(this, 1);
            bubbleGameScreen.state = 2;
            bubbleGameScreen.width = 0;
            bubbleGameScreen.height = 0;
            bubbleGameScreen.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
            Hand hand = new Hand();
            hand.startTime = 0.0f;
            hand.active = false;
            bubbleGameScreen.level = hand;
            bubbleGameScreen.activity = this;
            BubbleGameManager gameManager = new BubbleGameManager();
            gameManager.bubbleList = new ArrayList<>();
            gameManager.flyBubbleList = new ArrayList<>();
            gameManager.obstacleList = new ArrayList<>();
            gameManager.popBubbleList = new ArrayList<>();
            gameManager.burst = 0;
            gameManager.touchable = true;
            gameManager.bubbleGame = this;
            bubbleGameScreen.gameManager = gameManager;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bubbleGameScreen.paint = paint;
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setTypeface(BubbleAssets.typeface);
            paint.setStrokeWidth(3.0f);
            paint.setTextSize(BubbleAssets.boardRadius[0][2] * 2);
            // Opens on the stage onCreate chose, i.e. the first uncleared stage, or 1 if none was
            // found.
            bubbleGameScreen.setStage(stageNumber);
            screen = bubbleGameScreen;

        }

        // Clearing the layout first makes a re-run of init replace the old render view instead of
        // adding a second one.
        binding.gameLayout.removeAllViews();
        binding.gameLayout.addView(renderView);
        // Shows the settings loaded from SETTING on the toggle buttons.
        binding.vibe.setActivated(BubbleAssets.vibeEnabled);
        binding.sound.setActivated(BubbleAssets.soundEnabled);

    }

    /**
     * The handler and the runnable are single shared instances, so GlobalLayoutListener can cancel
     * a pending run before posting a new one.
     */
    public final Handler handler = new Handler();
    public final ConfigurationRunnable configurationRunnable = new ConfigurationRunnable(this);

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(adManager != null)
            adManager.popNativeAd.onConfigurationChanged();

        binding.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, 1));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handle the splash screen transition.
        splashScreen = SplashHolderOrBackAction.installSplashScreen(this);
        ((AndroidAudio) splashScreen.target).setKeepOnScreenCondition(new SplashConditionOrAdListener(14));

        binding = ActivityBubbleBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        ((AppCompatImageView) binding.success.next).setOnClickListener(new ButtonClickListener(this,0));
        ((AppCompatImageView) binding.success.replay).setOnClickListener(new ButtonClickListener(this,5));
        ((AppCompatImageView) binding.failure.target).setOnClickListener(new ButtonClickListener(this,6));
        // Mode numbers pick the action in ButtonClickListener: 7 next, 8 previous, 9 back, 1
        // refresh, 2 sound, 3 vibration, 4 stage list.
        binding.stageNext.setOnClickListener(new ButtonClickListener(this,7));
        binding.stagePrevious.setOnClickListener(new ButtonClickListener(this,8));
        binding.back.setOnClickListener(new ButtonClickListener(this,9));
        binding.stageRefresh.setOnClickListener(new ButtonClickListener(this,1));
        binding.sound.setOnClickListener(new ButtonClickListener(this,2));
        binding.vibe.setOnClickListener(new ButtonClickListener(this,3));
        binding.stageList.setOnClickListener(new ButtonClickListener(this,4));

        SQLiteDatabase readableDatabase;
        SQLiteDatabase writableDatabase;

        db = new XorDB(this, 3, "bubble");
        writableDatabase = db.getWritableDatabase();
        readableDatabase = db.getReadableDatabase();

        db.readable = readableDatabase;
        db.writable = writableDatabase;

        // Sound and vibration come back from SETTING as BlockAssets.load reads them: the last row
        // wins, and a query error turns both off.
        try(Cursor cursor = readableDatabase.rawQuery("SELECT IS_SOUND, IS_VIBE FROM SETTING", null)){
            while(cursor.moveToNext())
            {
                BubbleAssets.soundEnabled = cursor.getInt(0) != 0;
                BubbleAssets.vibeEnabled = cursor.getInt(1) != 0;
            }
        }catch(Exception e)
        {
            BubbleAssets.soundEnabled = false;
            BubbleAssets.vibeEnabled = false;
        }

        ArrayList<Stage> loadedStages = new ArrayList<Stage>();

        // Columns are read by position as number, board count, clear, open, burst and star, so the
        // table's column order must match.
        try(Cursor cursor = readableDatabase.rawQuery("SELECT * FROM STAGE ORDER BY NUMBER ASC", null)){

            if(cursor.getCount() > 0)
            {
                while(cursor.moveToNext())
                {
                    int number = cursor.getInt(0);
                    int boardCount = cursor.getInt(1);
                    int clear = cursor.getInt(2);
                    int open = cursor.getInt(3);
                    int burst = cursor.getInt(4);
                    int star = cursor.getInt(5);

                    Stage stage = new Stage();
                    stage.number = number;
                    stage.boardCount = boardCount;
                    // A board count of 6 selects layout index 0; any other count selects 1.
                    stage.blockIndex = (boardCount == 6) ? 0 : 1;
                    // Only values above zero count as true, so a negative stored value reads as
                    // not cleared or not open.
                    stage.clear = clear > 0;
                    stage.open = open > 0;
                    stage.burst = burst;
                    stage.star = star;
                    loadedStages.add(stage);
                }
            }
        }catch(Exception e)
        {
            // A failed query leaves an empty stage list, and stageNumber then stays at 1.
            loadedStages = new ArrayList<>();
        }

        stages = loadedStages;
        recyclerAdapter = new StageListAdapter(this, loadedStages);
        binding.stageRecyclerView.setAdapter(recyclerAdapter);
        binding.stageRecyclerView.setNestedScrollingEnabled(false);

        // Picks the lowest-numbered stage not yet cleared; if every stage is cleared, stageNumber
        // keeps its default of 1.
        for(Stage stage : stages)
        {
            if(stage.clear == false)
            {
               stageNumber = stage.number;
               break;
            }
        }

        if(MainActivity.isPremiumSubscribe == false){
            binding.adView.setVisibility(View.VISIBLE);
            adManager = new AdManager(this);
            adManager.myBannerAd = binding.adView;
            adManager.popNativeAd = new PopNativeAd(this, getString(R.string.native_id));
            adManager.popNativeAd.setQuitListner(new QuitAction(this, 1));
            adManager.popNativeAd.setBackListner(new SplashHolderOrBackAction(this, 28));
            adManager.loadAd();
        }
        else{
            binding.adView.setVisibility(View.GONE);
        }

        getOnBackPressedDispatcher().addCallback(new GameBackPressedCallback(this, 4));

        // Defers init until the first layout, when gameView has real dimensions.
        binding.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, 0));
    }

    @Override
    public void onDestroy() {
        if(adManager != null)
            adManager.onBannerDestroy();
        db.close();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        if(adManager != null)
            adManager.onPause();
        super.onPause();
        // Before the first layout, screen is still null; the exception this causes is caught and
        // logged here.
        try{
            screen.pause();
            // The screen is disposed only when the activity is finishing, not on an ordinary
            // pause.
            if(isFinishing()) {
                screen.dispose();
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adManager != null)
        {
            // The ad manager's show call comes before its onResume.
            adManager.show();
            adManager.onResume();
        }

        try{
            screen.resume();

        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try{
            super.onDetachedFromWindow();
        }catch (IllegalArgumentException e)
        {
            binding.viewFlipper.stopFlipping();
        }
    }

}
