/*
 * Hosts the second tangram game: onCreate wires every button to a TangramGameClickListener by
 * kind, opens the stage database, sets up ads only for non-premium users, and loads the stage
 * list. It also picks the first uncleared stage into the static TangramAssets.stageNumber.
 * Rendering is deferred until the first global layout, when TangramGameLayoutListener calls init
 * to size a fixed frame buffer from the game view and create the screen once. A configuration
 * change re-runs init through mConfigurationRunnable. TangramAssets.stageNumber is shared with the
 * listener and runnable classes, and setNextPrevious must follow each change to it so the arrow
 * buttons stay in step.
 */
package com.galvira.puzzlecollection.tangramB;

import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import com.galvira.myframework.SplashHolderOrBackAction;
import com.galvira.myframework.GameBackPressedCallback;
import com.galvira.myframework.imp.AndroidGraphics;

import com.galvira.myframework.DiagramComparator;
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
import com.galvira.puzzlecollection.xor.SplashKeepCondition;
import com.galvira.puzzlecollection.xor.XorRenderView;
import com.galvira.puzzlecollection.xor.XorScreen;

import com.galvira.myframework.imp.AndroidAudio;

import java.util.ArrayList;

import com.galvira.myframework.QuitAction;
import com.galvira.myframework.imp.AndroidInput;

public class TangramGame extends AppCompatActivity implements Game
{
    public ActivityTangramBinding binding;
    public AdManager adManager;
    public AndroidInput input;
    public AndroidGraphics graphics;
    public XorScreen screen;
    public XorDB db;
    /**
     * Set by TangramGameLayoutListener after the first init so a later layout pass cannot run init
     * a second time.
     */
    public boolean isCreateView = false;

    public XorRenderView renderView;
    public StageListAdapter recyclerAdapter;
    /**
     * Final and handed to the adapter, so refreshes must clear and refill this same list rather
     * than replace it.
     */
    public final ArrayList<Stage> stageList = new ArrayList<>();
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * UI thread.
     */
    public final Handler handler = new Handler();
    /**
     * Kind 0 shows the clear panel, kind 1 refreshes the reward button, and kind 2
     * (mConfigurationRunnable) rebuilds rendering after a configuration change.
     */
    public final TangramGameRunnable clearRunnable = new TangramGameRunnable(this, 0);
    public final TangramGameRunnable rewardRunnable = new TangramGameRunnable(this, 1);
    public final RewardedAdLoadHandler rewardedAdLoadCallback = new RewardedAdLoadHandler(this, 3);

    public SplashHolderOrBackAction splashScreen;
    public final TangramGameRunnable mConfigurationRunnable = new TangramGameRunnable(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        splashScreen = SplashHolderOrBackAction.installSplashScreen(this);
        // keep the splash screen until the game view has been laid out
        ((AndroidAudio) splashScreen.target).setKeepOnScreenCondition(new SharedCallbacks(16));

        // RenderView and stuffs are not initialized yet
        binding = ActivityTangramBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.resume.setOnClickListener(new TangramGameClickListener(this, 0));

        binding.next.setOnClickListener(new TangramGameClickListener(this, 5));

        binding.rewardAd.setOnClickListener(new TangramGameClickListener(this, 6));

        binding.stageList.setOnClickListener(new TangramGameClickListener(this, 1));


        binding.stageNext.setOnClickListener(new TangramGameClickListener(this, 2));

        binding.stagePrevious.setOnClickListener(new TangramGameClickListener(this, 3));

        binding.back.setOnClickListener(new TangramGameClickListener(this, 4));

        // Both handles are opened here because setNextPrevious queries db.readable directly and
        // runs at the end of onCreate.
        db = new XorDB(this, 5, "TangramB");
        db.writable = db.getWritableDatabase();
        db.readable = db.getReadableDatabase();


        // Premium users get the reward button as a hint icon that is shown at once. For other
        // users its visibility is left to TangramGameRunnable kind 1, which shows it only when
        // screen.isRewarded() holds.
        if(!MainActivity.isPremiumSubscribe)
        {
            adManager = new AdManager(this);
            binding.adView.setVisibility(View.VISIBLE);
            adManager.myBannerAd = binding.adView;
            adManager.popNativeAd = new PopNativeAd(this, getString(R.string.native_id));
            adManager.popNativeAd.setQuitListner(new QuitAction(this, 2));
            adManager.popNativeAd.setBackListner(new SplashHolderOrBackAction(this, 29));
            adManager.loadAd();
            adManager.loadRewardedAd(getString(R.string.rewarded_id), rewardedAdLoadCallback);
            binding.rewardAd.setImageResource(R.drawable.ic_round_theaters_40);
        }
        else
        {
            binding.adView.setVisibility(View.GONE);
            binding.rewardAd.setImageResource(R.drawable.round_tips_and_updates_40);
            binding.rewardAd.setVisibility(View.VISIBLE);
        }

        stageList.addAll(db.getStage());
        recyclerAdapter = new StageListAdapter(this, stageList);
        binding.stageRecyclerView.setAdapter(recyclerAdapter);
        binding.stageRecyclerView.setNestedScrollingEnabled(false);

        // Takes the first uncleared stage in list order; for example, with stages 1 and 2 cleared
        // and 3 not, play starts at 3. If every stage is cleared, stageNumber keeps whatever
        // static value it already had.
        for (Stage stage : stageList)
            if(!stage.isClear)
            {
                TangramAssets.stageNumber = stage.number;
                break;
            }

        setNextPrevious();

        getOnBackPressedDispatcher().addCallback(new GameBackPressedCallback(this, 6));

        // Init waits for this callback because before layout the game view reports zero width and
        // height, which would make both scale factors infinite.
        binding.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new TangramGameLayoutListener(this, 0));
    }

    /**
     * Previous is enabled above stage 1, and Next only below the stage count and when the next
     * row's ISOPEN is non-zero. For example, at stage 5 of 10 with row 6 having ISOPEN 0, Next is
     * disabled. If several rows match, the last one decides, and a failed query disables Next.
     */
    public final void setNextPrevious()
    {
        binding.stagePrevious.setEnabled(TangramAssets.stageNumber > 1);
        boolean nextEnabled = false;
        if(TangramAssets.stageNumber < db.getStageCount())
        {
            // the next stage can be chosen once it is open; a missing row counts as open
            SQLiteDatabase readable = db.readable;
            boolean isOpen = true;
            try (Cursor cursor = readable.rawQuery("SELECT ISOPEN FROM STAGE WHERE NUM = ?", new String[]{Integer.toString(TangramAssets.stageNumber + 1)}))
            {
                if (cursor.getCount() > 0)
                    while (cursor.moveToNext())
                        isOpen = cursor.getInt(0) != 0;
            }
            catch (Exception e)
            {
                isOpen = false;
            }
            nextEnabled = isOpen;
        }
        binding.stageNext.setEnabled(nextEnabled);
    }

    public final void init ()
    {
        // release the splash screen
        ((AndroidAudio) splashScreen.target).setKeepOnScreenCondition(new SplashKeepCondition(16));
        int width = binding.gameView.getWidth();
        int height = binding.gameView.getHeight();
        int frameBufferWidth;
        int frameBufferHeight;
        // A landscape view gets an 816x480 buffer; a portrait or square view gets 480x816.
        if (width > height)
        {
            frameBufferWidth = 816;
            frameBufferHeight = 480;
        }
        else
        {
            frameBufferWidth = 480;
            frameBufferHeight = 816;
        }
        // These convert view pixels to buffer pixels. For example, a 1080x1920 portrait view gives
        // scaleX = 480/1080 ≈ 0.444 and scaleY = 816/1920 = 0.425; both are passed to
        // AndroidInput.
        float scaleX = (float) frameBufferWidth / width;
        float scaleY = (float) frameBufferHeight / height;

        // RGB_565 uses 16 bits per pixel and has no alpha channel.
        Bitmap frameBuffer = Bitmap.createBitmap(frameBufferWidth, frameBufferHeight, Bitmap.Config.RGB_565);

        renderView = new XorRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(this, frameBuffer);
        getAssets();
        Environment.getExternalStorageDirectory().getAbsolutePath();
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getAssets();
        new SoundPool(20, AudioManager.STREAM_MUSIC, 0).release();
        getSystemService(VIBRATOR_SERVICE);

        input = new AndroidInput(this, renderView, scaleX, scaleY);
        // The screen and its manager are built only on the first call. Later calls from the
        // configuration runnable keep them and their state, but replace the frame buffer, render
        // view, graphics and input.
        if(screen == null)
        {
            TangramAssets.load(this);
            XorScreen newScreen = new XorScreen(this, 2);
            newScreen.state = 1;
            newScreen.rewardCount = 0;
            newScreen.activity = this;
            TangramGameManager manager = new TangramGameManager(1);
            manager.diagram = null;
            manager.isMove = false;
            manager.moveCnt = 0;
            manager.comparator = new DiagramComparator(8);
            manager.tangramGame = this;
            newScreen.manager = manager;
            // Starts on the stage chosen in onCreate.
            newScreen.setStage(TangramAssets.stageNumber);
            this.screen = newScreen;
        }


        // Clearing first keeps repeated init calls from stacking several render views.
        binding.gameLayout.removeAllViews();
        binding.gameLayout.addView(renderView);

    }

    @Override
    public final void onResume()
    {
        super.onResume();

        if(adManager != null)
        {
            adManager.show();
            adManager.onResume();
        }
        // The screen is null until the first layout has run init, so a resume before then ends in
        // the caught exception.
        try
        {
            screen.resume();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause()
    {
        if(adManager != null)
            adManager.onPause();
        super.onPause();
        try
        {
            screen.pause();
            // The screen is disposed only when the activity is really finishing, not on a
            // temporary pause.
            if (isFinishing()) screen.dispose();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy()
    {
        if(adManager != null)
            adManager.onBannerDestroy();
        // Closes the database opened in onCreate.
        db.close();
        super.onDestroy();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if(adManager != null)
            adManager.popNativeAd.onConfigurationChanged();

        // Each change registers a fresh kind 1 listener, which removes itself after one callback
        // and posts the rebuild.
        binding.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new TangramGameLayoutListener(this, 1));
    }

    @Override
    public final AndroidInput getInput() {return input;}
    @Override
    public final AndroidGraphics getGraphics() {return graphics;}
}
