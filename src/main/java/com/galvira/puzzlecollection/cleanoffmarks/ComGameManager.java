/*
 * Runs a toggle puzzle on a board of 35 cells (5 columns by 7 rows). onCreate binds the layout and
 * reads each level's number and open flag from the LEVELS table. It then starts at the last open
 * level before the first closed one, and sets up either ads or the premium hint button. setLevel
 * is the common entry for starting, moving to and restarting a level: it resets the shared grids
 * cells from BLOCKS, replaces answers from ANSWER and redraws the adapter. init fits the board
 * into the game view at a 1.4 ratio. The listeners, adapter and runnables in this package read and
 * write the public fields directly, so those fields are the shared game state.
 */
package com.galvira.puzzlecollection.cleanoffmarks;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.galvira.myframework.SplashHolderOrBackAction;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvira.puzzlecollection.SubscriptionListener;
import com.galvira.myadmanager.AdManager;
import com.galvira.myadmanager.MyBannerAd;
import com.galvira.myadmanager.PopNativeAd;
import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.xor.XorDB;
import com.galvira.puzzlecollection.xor.RewardedAdLoadHandler;
import com.galvira.puzzlecollection.xor.SharedCallbacks;
import com.galvira.puzzlecollection.xor.SplashKeepCondition;

import com.galvira.myframework.imp.AndroidAudio;
import com.galvira.myframework.RetryPanelOrPopupAction;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

abstract public class ComGameManager extends AppCompatActivity {
    /**
     * Splash screen handle; its target is cast to AndroidAudio to set how long the splash stays,
     * once in onCreate and again in init.
     */
    public SplashHolderOrBackAction splashScreen;

    public ActivityComBinding binding;
    public XorDB db;

    public GridAdapter recyclerAdapter;

    public boolean isCreateView = false;

    /**
     * rewardRunnable is posted on handler one second after a premium user taps the hint button.
     */
    public GameRunnable rewardRunnable;
    public GameRunnable configurationRunnable;
    public Handler handler;

    /**
     * Number of the level on screen, 1-based; the levels entry at index level - 1 belongs to it.
     */
    public int level;
    /**
     * The 35 board cells, created once by setLevel in row-major order (index = y * 5 + x) and
     * reused for every level; GridAdapter and GridClickListener read and change them in place.
     */
    public ArrayList<Grid> grids;
    public ArrayList<Level> levels;
    /**
     * Answer cells of the current level; their coordinates decide where GridAdapter shows the
     * answer mark.
     */
    public ArrayList<Grid> answers;

    /**
     * True while a hint is shown for the current level; setLevel and GameRunnable clear it.
     */
    public boolean earnedReward = false;
    public AdManager adManager;

    // 게임 화면 안에 가로세로 1.4 비율로 들어가도록 격자 크기와 방향을 정합니다.
    public final void init() {
        ((AndroidAudio) splashScreen.target).setKeepOnScreenCondition(new SharedCallbacks(15));
        // Example: a 1000 x 600 landscape view gives height 714, which is too tall, so height
        // becomes 600 and width 840; a 600 x 1000 portrait view likewise ends at 600 x 840, with
        // the long side holding 7 cells and the short side 5.
        ConstraintLayout gameView = binding.gameView;
        int width = gameView.getWidth();
        int height = gameView.getHeight();
        int orientation;
        if (width > height) {
            height = (int) (width / 1.4F);
            orientation = RecyclerView.HORIZONTAL;
            if (height > gameView.getHeight()) {
                height = gameView.getHeight();
                width = (int) (height * 1.4F);
            }
        } else {
            width = (int) (height / 1.4F);
            orientation = RecyclerView.VERTICAL;
            if (width > gameView.getWidth()) {
                width = gameView.getWidth();
                height = (int) (width * 1.4F);
            }
        }
        getApplicationContext();
        // Five spans: vertical orientation lays the 35 cells out as 5 columns by 7 rows and
        // horizontal as 5 rows by 7 columns, which matches the 1.4 ratio chosen above.
        final GridLayoutManager layoutManager = new GridLayoutManager(5);
        layoutManager.setOrientation(orientation);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        // The adapter copies this orientation to each cell view when it binds it.
        recyclerAdapter.orientation = orientation;
        // The new params carry the computed size, and the four constraints are copied from the old
        // ones so the board keeps its anchoring in the layout.
        ConstraintLayout.LayoutParams oldParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
        params.bottomToBottom = oldParams.bottomToBottom;
        params.endToEnd = oldParams.endToEnd;
        params.startToStart = oldParams.startToStart;
        params.topToTop = oldParams.topToTop;
        recyclerView.setLayoutParams(params);
    }

    // 필요한 뷰가 하나라도 없으면 NullPointerException 을 던집니다.
    private static ActivityComBinding bindViews(View root) {
        // id is set before each lookup, so when a lookup fails and breaks out of the block, id
        // still names the missing view in the exception message below.
        int id;
        missingId: {
            // ad_layout and constraint_layout are only checked for presence; the binding does not
            // keep them.
            id = R.id.ad_layout;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.ad_view;
            MyBannerAd adView = (MyBannerAd) ViewBindings.findChildViewById(root, id);
            if (adView == null) break missingId;
            id = R.id.all_success_layout;
            LinearLayout allSuccessLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (allSuccessLayout == null) break missingId;
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(root, id);
            if (back == null) break missingId;
            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (bottomLayout == null) break missingId;
            id = R.id.constraint_layout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.game_view;
            ConstraintLayout gameView = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (gameView == null) break missingId;
            id = R.id.level;
            TextView levelText = (TextView) ViewBindings.findChildViewById(root, id);
            if (levelText == null) break missingId;
            id = R.id.level_list;
            ImageView levelList = (ImageView) ViewBindings.findChildViewById(root, id);
            if (levelList == null) break missingId;
            id = R.id.level_list_layout;
            ConstraintLayout levelListLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (levelListLayout == null) break missingId;
            id = R.id.level_next;
            ImageView levelNext = (ImageView) ViewBindings.findChildViewById(root, id);
            if (levelNext == null) break missingId;
            id = R.id.level_previous;
            ImageView levelPrevious = (ImageView) ViewBindings.findChildViewById(root, id);
            if (levelPrevious == null) break missingId;
            id = R.id.level_recycler_view;
            RecyclerView levelRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (levelRecyclerView == null) break missingId;
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) break missingId;
            id = R.id.refresh;
            ImageView refresh = (ImageView) ViewBindings.findChildViewById(root, id);
            if (refresh == null) break missingId;
            id = R.id.reward_ad;
            ImageView rewardAd = (ImageView) ViewBindings.findChildViewById(root, id);
            if (rewardAd == null) break missingId;
            // The root itself must be a ConstraintLayout; it becomes binding.root.
            return new ActivityComBinding((ConstraintLayout) root, adView, allSuccessLayout, back, bottomLayout,
                    gameView, levelText, levelList, levelListLayout, levelNext, levelPrevious,
                    levelRecyclerView, recyclerView, refresh, rewardAd);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashScreen = SplashHolderOrBackAction.installSplashScreen(this);
        ((AndroidAudio) splashScreen.target).setKeepOnScreenCondition(new SplashKeepCondition(15));
        // Inflated without a parent; bindViews throws if any required child view is absent.
        binding = bindViews(getLayoutInflater().inflate(R.layout.activity_com, null, false));

        recyclerAdapter = new GridAdapter(this);
        binding.recyclerView.setAdapter(recyclerAdapter);

        getApplicationContext();
        // The first orientation follows the system orientation (portrait gives vertical, anything
        // else horizontal); init sets it again from the game view's size.
        final GridLayoutManager layoutManager = new GridLayoutManager(5);
        layoutManager.setOrientation(
                Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                        ? RecyclerView.VERTICAL
                        : RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Action codes 0 to 3 select next, previous, restart and hint in ControlClickListener.
        binding.levelNext.setOnClickListener(new ControlClickListener(this, 0));
        binding.levelPrevious.setOnClickListener(new ControlClickListener(this, 1));
        binding.refresh.setOnClickListener(new ControlClickListener(this, 2));

        binding.rewardAd.setOnClickListener(new ControlClickListener(this, 3));

        // Both handles are kept on db: readable for the level, block and answer queries, and
        // writable for the updates GridClickListener makes after a solve.
        db = new XorDB(this,2,"com");
        db.writable = db.getWritableDatabase();
        final SQLiteDatabase readable = db.readable = db.getReadableDatabase();
        ArrayList<Level> list = new ArrayList<>();
        // Column 0 is the level number and column 1 the open flag, where nonzero means open. On an
        // exception the trace is printed and levels keeps the rows read before it; the cursor is
        // closed either way.
        try (Cursor cursor = readable.rawQuery("SELECT * FROM LEVELS ORDER BY LEVLE ASC", null)) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    final Level level = new Level();
                    level.level = 1;
                    level.open = false;
                    level.level = cursor.getInt(0);
                    level.open = cursor.getInt(1) == 0 ? false : true;
                    final int oldLevel = cursor.getInt(2);
                    list.add(level);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        levels = list;

        // Starts at the last open level before the first closed one: with levels 1 to 3 open and 4
        // closed, level ends as 3; if level 1 is closed it stays 1.
        int level = 1;
        for (Level l : levels) {
            if(l.open)
                level = l.level;
            else
                break;
        }
        // When every level is open and the last number equals the count (for example 30 of 30),
        // play restarts at level 1.
        if (level == levels.size()) level = 1;

        // adManager is still null here, so this first setLevel skips the rewarded-ad reload.
        setLevel(level);

        // Non-premium users get the banner, a popup native ad and a rewarded ad for hints; premium
        // users get no banner and a hint icon instead.
        if(!MainActivity.isPremiumSubscribe) {
            binding.adView.setVisibility(View.VISIBLE);
            adManager = new AdManager(this);
            adManager.myBannerAd = binding.adView;

            adManager.popNativeAd = new PopNativeAd(
                    this,
                    getString(R.string.native_id));
            adManager.popNativeAd.setQuitListner(new RetryPanelOrPopupAction(this, 1));
            adManager.popNativeAd.setBackListner(new SubscriptionListener((Object) this));
            adManager.loadAd();
            adManager.loadRewardedAd(getString(R.string.rewarded_id), rewardedAdLoadCallback);
        } else {
            binding.adView.setVisibility(View.GONE);
            binding.rewardAd.setImageResource(R.drawable.round_tips_and_updates_40);
            binding.rewardAd.setVisibility(View.VISIBLE);
        }

        binding.root.getViewTreeObserver()
                .addOnGlobalLayoutListener(new BoardLayoutListener(this, 8));
    }

    /**
     * Hides both overlay panels, the level list and the all-clear panel.
     */
    public final void setGoneLayout() {
        binding.levelListLayout.setVisibility(View.GONE);
        binding.allSuccessLayout.setVisibility(View.GONE);
    }

    /**
     * Both panels are hidden first, so only the given layout among them stays visible.
     */
    public void setVisibleLayout(View layout) {
        setGoneLayout();
        layout.setVisibility(View.VISIBLE);
    }

    public final void setLevel(int level) {
        ArrayList<Grid> list = grids;

        // adManager is null until the ad setup in onCreate, so the call from onCreate skips this.
        if(!MainActivity.isPremiumSubscribe && adManager != null) {
            adManager.loadRewardedAd(getString(R.string.rewarded_id), rewardedAdLoadCallback);
        }

        // Levels 1 to 3 need no hint button because GridAdapter always shows their answers. Above
        // that, the button stays visible until the level's "level-N" flag, written by GameRunnable
        // after a hint, is true.
        if (level <=3) binding.rewardAd.setVisibility(View.INVISIBLE);
        else {
            SharedPreferences preferences = getSharedPreferences(getPackageName() + ".com", MODE_PRIVATE);
            boolean hintOpened = preferences != null ? preferences.getBoolean("level-" + level, false) : false;
            binding.rewardAd.setVisibility(!hintOpened ? View.VISIBLE : View.INVISIBLE);
        }

        // The steps above run even when level is out of range; the check below then returns and
        // leaves the previous board, number and answers unchanged.
        earnedReward = false;
        if (level < 1 || level > levels.size()) return;

        this.level = level;
        binding.level.setText("Level " + level);

        // Cells are created once, row by row, so index 7 is x = 2, y = 1; later calls reuse the
        // same objects.
        if (list.isEmpty()) {
            for (int r = 0; r < 7; r++) {
                for (int c = 0; c < 5; c++) {
                    Grid grid = new Grid();
                    grid.x = c;
                    grid.y = r;
                    list.add(grid);
                }
            }
        }

        ArrayList<Grid> blocks = new ArrayList<>();
        // Columns 1 and 2 of each BLOCKS row are x and y, and every cell that matches a row starts
        // lit.
        try (Cursor cursor = db.readable.rawQuery("SELECT * FROM BLOCKS WHERE LEVLE = ?",
                new String[]{Integer.toString(level)})) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    Grid block = new Grid();
                    block.x = cursor.getInt(1);
                    block.y = cursor.getInt(2);
                    block.active = true;
                    blocks.add(block);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each cell is reset: it is lit only if a block shares its coordinates, and it is
        // re-enabled, because a solved board leaves all cells disabled.
        for (Grid grid : list) {
            grid.active = false;
            grid.enable = true;
            for (Grid block : blocks) {
                if (grid.x == block.x && grid.y == block.y) {
                    grid.active = true;
                    break;
                }
            }
        }

        // answers is replaced rather than added to, so the adapter sees only this level's marks.
        ArrayList<Grid> answerList = new ArrayList<>();
        try (Cursor cursor = db.readable.rawQuery("SELECT * FROM ANSWER WHERE LEVLE = ?",
                new String[]{Integer.toString(level)})) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    Grid answer = new Grid();
                    answer.x = cursor.getInt(1);
                    answer.y = cursor.getInt(2);
                    answerList.add(answer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        answers = answerList;

        // Next is enabled only if some open level has a higher number than this one.
        binding.levelPrevious.setEnabled(level > 1);
        binding.levelNext.setEnabled(false);
        for (Level l : levels)
            if (l.open && level < l.level) {
                binding.levelNext.setEnabled(true);
            }
        recyclerAdapter.notifyDataSetChanged();
    }

    public RewardedAdLoadHandler rewardedAdLoadCallback;
}
