/*
 * Hosts the tangram puzzle as an activity that draws the game into an off-screen bitmap and shows
 * it through a render view. onCreate inflates the layout, wires the buttons to
 * TangramGameClickListener kinds, and opens the stage database. It sets up ads unless the user is
 * premium, fills the stage list, and picks the starting stage. The engine objects need the real
 * size of the game view, so init() is deferred to the first global layout and is rerun by
 * TangramGameRunnable after configuration changes. The current stage lives in the static
 * TangramAssets.stageNumber, which this activity, the click listener, the runnable and the screen
 * all read or move.
 */
package com.galvira.puzzlecollection.tangram;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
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
import com.galvira.puzzlecollection.xor.XorDB;
import com.galvira.puzzlecollection.xor.RewardedAdLoadHandler;
import com.galvira.puzzlecollection.xor.SharedCallbacks;
import com.galvira.puzzlecollection.xor.XorRenderView;
import com.galvira.puzzlecollection.xor.XorScreen;

import com.galvira.myframework.imp.AndroidAudio;
import com.galvira.myframework.VibratorOrQuitAction;
import com.galvira.myframework.RatingPanelOrPopupAction;

import java.util.ArrayList;

import com.galvira.myframework.imp.AndroidInput;

public class TangramGame extends AppCompatActivity implements Game {
    public StageListAdapter recyclerAdapter;
    /**
     * The same list object is handed to the adapter and later refilled in place by the stage-list
     * button, so the adapter's reference stays valid across refreshes.
     */
    public final ArrayList<Stage> stageList = new ArrayList<>(); // 스테이지 선택
    public AdManager adManager;
    public XorDB db;

    public ActivityTangramBinding binding;

    // screen rendering
    public XorRenderView renderView;
    /**
     * Set by the kind 0 layout listener so init() runs only once from the first layout; the
     * configuration-change runnable calls init() directly and bypasses this flag.
     */
    public boolean isCreateView = false;
    // 그래픽 및 사운드, 해상도, 입력좌표에 대한 디바이스에 대한 설정 핸들러
    public AndroidGraphics graphics;

    public AndroidInput input;
    public XorScreen screen;
    public SplashHolderOrBackAction splashScreen;
    /**
     * Created during construction, so it posts to the main thread's looper, which the UI runnables
     * below need.
     */
    public final Handler handler = new Handler();
    public final TangramGameRunnable clearRunnable = new TangramGameRunnable(this, 0);
    public final TangramGameRunnable rewardRunnable = new TangramGameRunnable(this, 1);
    /**
     * Kept as a single instance so the kind 1 layout listener can cancel a pending rebuild with
     * removeCallbacks before posting a new one.
     */
    public final TangramGameRunnable mConfigurationRunnable = new TangramGameRunnable(this, 2);
    public final RewardedAdLoadHandler rewardedAdLoadCallback = new RewardedAdLoadHandler(this, 2);

    @Override
    public final AndroidInput getInput() {
        return input;
    }

    @Override
    public final AndroidGraphics getGraphics() {
        return graphics;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (adManager != null) {
            adManager.popNativeAd.onConfigurationChanged();
        }
        binding.rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new TangramGameLayoutListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) { //화면이 처음 생성될 때
        super.onCreate(savedInstanceState);
        // The keep-on-screen condition set here is replaced at the start of init(), once the
        // layout has been measured.
        splashScreen = SplashHolderOrBackAction.installSplashScreen(this);
        ((AndroidAudio) splashScreen.target).setKeepOnScreenCondition(new SharedCallbacks(16));

        binding = ActivityTangramBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        // The second argument selects the branch in TangramGameClickListener.onClick: 6 has no
        // case of its own and takes the default reward/hint branch.
        binding.resume.setOnClickListener(new TangramGameClickListener(this, 0));
        binding.next.setOnClickListener(new TangramGameClickListener(this, 5));
        binding.rewardAd.setOnClickListener(new TangramGameClickListener(this, 6));
        binding.stageList.setOnClickListener(new TangramGameClickListener(this, 1));
        binding.stageNext.setOnClickListener(new TangramGameClickListener(this, 2));
        binding.stagePrevious.setOnClickListener(new TangramGameClickListener(this, 3));
        binding.back.setOnClickListener(new TangramGameClickListener(this, 4));

        // 데이터베이스 불러오기
        db = new XorDB(this, 4, "Tangram");
        // Both handles are opened once here and released together by db.close() in onDestroy.
        db.writable = db.getWritableDatabase();
        db.readable = db.getReadableDatabase();
        // 광고 초기화

        if (!MainActivity.isPremiumSubscribe) {
            adManager = new AdManager(this);
            binding.adView.setVisibility(View.VISIBLE);
            adManager.myBannerAd = binding.adView;
            adManager.popNativeAd = new PopNativeAd(this, getString(R.string.native_id));
            adManager.popNativeAd.setQuitListner(new VibratorOrQuitAction(this, 5));
            adManager.popNativeAd.setBackListner(new RatingPanelOrPopupAction(this, 3));
            adManager.loadAd();
            adManager.loadRewardedAd(getString(R.string.rewarded_id), rewardedAdLoadCallback);
            binding.rewardAd.setImageResource(R.drawable.ic_round_theaters_40);
        }
        else {
            binding.adView.setVisibility(View.GONE);
            binding.rewardAd.setImageResource(R.drawable.round_tips_and_updates_40);
            binding.rewardAd.setVisibility(View.VISIBLE);
        }

        // 스테이지 선택 창 리스트 연결
        stageList.addAll(db.getStage());
        recyclerAdapter = new StageListAdapter(this, stageList);
        binding.stageRecyclerView.setAdapter(recyclerAdapter);
        binding.stageRecyclerView.setNestedScrollingEnabled(false);

        // 미클리어 단계 지정
        for (Stage s : stageList) {
            if (!s.isClear) {
                TangramAssets.stageNumber = s.number;
                break;
            }
        }

        // Must run after the database is open and the starting stage is chosen, because it reads
        // both.
        setNextPrevious();

        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();

        onBackPressedDispatcher.addCallback(new GameBackPressedCallback(this, 5));
        // gameView has no width or height before its first layout, so init() is deferred to this
        // one-shot listener.
        binding.rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new TangramGameLayoutListener(this, 0));
    }

    public final void init() {
        ((AndroidAudio) splashScreen.target).setKeepOnScreenCondition(new SharedCallbacks(15));
        // Must be called after layout so these are non-zero; they are the divisors of the scale
        // factors below.
        int width = binding.gameView.getWidth();
        int height = binding.gameView.getHeight();

        int frameBufferWidth;
        int frameBufferHeight;
        // A square view takes the portrait branch, since only a strictly wider view counts as
        // landscape.
        if (width > height) {
            frameBufferWidth = 816;
            frameBufferHeight = 480;
        } else {
            frameBufferWidth = 480;
            frameBufferHeight = 816;
        }
        float scaleX;
        float scaleY;
        // Maps view pixels to frame-buffer pixels: a 1080x1920 portrait view gives scaleX =
        // 480/1080 ≈ 0.444 and scaleY = 816/1920 = 0.425.
        scaleX = (float) frameBufferWidth / width;
        scaleY = (float) frameBufferHeight / height;

        // RGB_565 has no alpha channel and uses 2 bytes per pixel, which keeps the fixed-size
        // buffer small.
        Bitmap frameBuffer = Bitmap.createBitmap(frameBufferWidth, frameBufferHeight, Bitmap.Config.RGB_565);

        renderView = new XorRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(this, frameBuffer);
        // file, audio and vibration setup whose results are not kept
        getAssets();
        Environment.getExternalStorageDirectory().getAbsolutePath();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getAssets();
        new SoundPool(20, AudioManager.STREAM_MUSIC, 0).release();
        getSystemService(VIBRATOR_SERVICE);

        // The input object gets the scale factors so that touch coordinates arrive in frame-buffer
        // space.
        input = new AndroidInput(this, renderView, scaleX, scaleY);
        // The screen and its manager are built only once. A later init() from a configuration
        // change keeps the existing screen but replaces the render view, graphics and input around
        // it.
        if (screen == null) {
            TangramAssets.load(this);
            XorScreen newScreen = new XorScreen(this, 1);
            newScreen.state = 1;
            newScreen.rewardCount = 0;
            newScreen.activity = this;
            TangramGameManager manager = new TangramGameManager(0);
            manager.diagram = null;
            manager.isMove = false;
            manager.moveCnt = 0;
            manager.comparator = new DiagramComparator(7);
            manager.tangramGame = this;
            newScreen.manager = manager;
            // Loads whichever stage onCreate selected, so the first screen matches the stage list.
            newScreen.setStage(TangramAssets.stageNumber);
            screen = newScreen;
        }

        // Clearing first keeps repeated init() calls from stacking several render views in the
        // layout.
        binding.gameLayout.removeAllViews();
        binding.gameLayout.addView(renderView);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (adManager != null) {
            adManager.show();
            adManager.onResume();
        }

        // screen stays null until init() runs after the first layout, so an early resume falls
        // into this catch instead of crashing.
        try { screen.resume(); }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        // The ad manager is paused before the activity's own onPause.
        if (adManager != null)
            adManager.onPause();

        super.onPause();

        try {
            screen.pause();
            // The screen is disposed only when the activity is really finishing; an ordinary pause
            // keeps it for the next resume.
            if (isFinishing())
                screen.dispose();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Previous is enabled above stage 1. Next is enabled only when a later stage exists and the
     * database marks it open; for example, at stage 3 with stage 4 still locked, next is disabled.
     */
    public final void setNextPrevious() {
        binding.stagePrevious.setEnabled(TangramAssets.stageNumber > 1);
        binding.stageNext.setEnabled(TangramAssets.stageNumber < db.getStageCount()
                && db.getStageOpen(TangramAssets.stageNumber + 1));
    }

    @Override
    public final void onDestroy() {
        // The banner is torn down before the database closes and before the activity's own
        // teardown.
        if (adManager != null) {
            adManager.onBannerDestroy();
        }
        db.close();
        super.onDestroy();
    }
}
