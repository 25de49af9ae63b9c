/*
 * Hosts the xor puzzle as an activity. It loads stage data from XorDB, fills the stage picker
 * grid, and either sets up ads or gives subscribers the reward button at once. The drawing surface
 * is built only after layout. onCreate wires the buttons and registers a one-shot layout listener,
 * and that listener calls init(). init() sizes the card and creates the bitmap, render view,
 * graphics and input, plus the XorScreen on its first run. The splash stays up until init runs,
 * and lifecycle and back events are then forwarded to the screen. stageNumber, totalStage and db
 * are shared with setNextPrevious, the adapter and XorGameRunnable.
 */
package com.galvira.puzzlecollection.xor

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvira.myframework.imp.AndroidGraphics

import com.galvira.myadmanager.AdManager
import com.galvira.myadmanager.PopNativeAd
import com.galvira.myframework.Game
import com.galvira.puzzlecollection.GameViewHolder
import com.galvira.puzzlecollection.MainActivity
import com.galvira.puzzlecollection.R
import com.galvira.puzzlecollection.databinding.ActivityXorBinding

import com.galvira.myframework.imp.AndroidInput

/**
 * Serves graphics and input to Game callers from the objects init() builds; until init has run,
 * graphics, input, renderView and screen are unset and reading them throws.
 */
class XorGame : AppCompatActivity(), Game {

    lateinit var screen : XorScreen
    @get:JvmName("graphics") lateinit var graphics: AndroidGraphics
    @get:JvmName("input") lateinit var input: AndroidInput
    override fun getGraphics() = graphics
    override fun getInput() = input

    lateinit var renderView: XorRenderView
    lateinit var splashScreen : SplashScreen

    @JvmField var adManager : AdManager? = null
    lateinit var binding : ActivityXorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 스플래시 스크린 시작
        splashScreen = installSplashScreen()
        // Keeps the splash up until init() switches this to false, so the game area is never shown
        // before its size is known and the render view exists.
        splashScreen.setKeepOnScreenCondition {
            true
        }

        // 레이아웃 연결
        binding = ActivityXorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rewardAd.setOnClickListener {
            binding.rewardAd.visibility = View.INVISIBLE
            screen.reward()
        }
        binding.stageList.setOnClickListener {
            if (binding.stageRecyclerView.visibility != View.VISIBLE) {
                // Reloaded before it shows, so clears, unlocks and thumbnails saved since appear.
                stageList.clear()
                stageList.addAll(db.getStage() as List<Stage>)
                recyclerAdapter.notifyDataSetChanged()
            }
            // Toggles the grid; the reload above runs only on the press that opens it.
            binding.stageRecyclerView.visibility =
                if (binding.stageRecyclerView.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        }
        binding.stageNext.setOnClickListener {
            // setNextPrevious disables this and the previous button at the ends of the stage
            // range, which keeps these calls within 1..totalStage.
            screen.stageChange(stageNumber + 1)
        }
        binding.stagePrevious.setOnClickListener {
            screen.stageChange(stageNumber - 1)
        }
        binding.back.setOnClickListener {
            // CLEAR_TOP removes activities above MainActivity in the task before it is shown, then
            // this activity closes.
            val intent = Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }

        // 스테이지 정보 로딩
        db = XorDB(this, "tangramXOR")
        // Both handles are opened once here and kept on db; setNextPrevious and the stage queries
        // read through db.readable.
        db.writable = db.writableDatabase
        db.readable = db.readableDatabase
        val sqlDB = db.readable
        var stageCount : Int
        try{
            val cursor = sqlDB.rawQuery("SELECT * FROM STAGE", null)
            // cursor.use closes the cursor after counting. totalStage becomes the number of STAGE
            // rows, or -1 if the query fails, which leaves the next button disabled on every
            // stage.
            stageCount = cursor.use { it.count }
        }catch(e: Exception){
            stageCount = -1
        }
        totalStage = stageCount

        // Non-subscribers get a banner and a native ad whose quit finishes the activity and whose
        // back resumes the screen. They also get a rewarded ad whose load result goes to
        // rewardedAdLoadCallback. Subscribers get no banner, and the reward button is shown at
        // once with a tips icon.
        if(!MainActivity.isPremiumSubscribe){
            binding.adView.visibility = View.VISIBLE

            adManager = AdManager(this).apply {
                myBannerAd = binding.adView
                popNativeAd = PopNativeAd(this@XorGame, getString(R.string.native_id)).apply {
                    setQuitListner {
                        finish()
                    }
                    setBackListner {
                        screen.resume()
                    }
                }
                loadAd()
                loadRewardedAd(getString(R.string.rewarded_id), rewardedAdLoadCallback)
            }
        } else {
            binding.adView.visibility = View.GONE

            binding.rewardAd.setImageResource(R.drawable.round_tips_and_updates_40)
            binding.rewardAd.visibility = View.VISIBLE
        }

        // 스테이지 리사이클러뷰 설정
        stageList.addAll(db.getStage() as List<Stage>)
        recyclerAdapter = RecyclerAdapter(this, stageList)
        binding.stageRecyclerView.adapter = recyclerAdapter
        // Four columns in portrait, eight otherwise; the orientation is read from the system
        // configuration, and onConfigurationChanged makes the same choice again.
        val layoutManager = if(Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            GridLayoutManager(applicationContext, 4) else GridLayoutManager(applicationContext, 8)
        binding.stageRecyclerView.layoutManager = layoutManager
        binding.stageRecyclerView.isNestedScrollingEnabled = false

        // 최종 클리어하지 못한 스테이지 번호로 진입
        for(i in stageList){
            if(!i.isClear){
                stageNumber = i.number
                break
            }
        }
        setNextPrevious()

        // Back presses go to screen.back() instead of closing the activity directly.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    screen.back()
                }
            }
        )

        // The game view has no size until the first layout pass, so size-dependent setup waits for
        // this listener in mode 0, which calls init once and unregisters.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            XorGameLayoutListener(this, 0)
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        adManager?.popNativeAd?.onConfigurationChanged()

        val layoutManager = if(Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            GridLayoutManager(applicationContext, 4) else GridLayoutManager(applicationContext, 8)
        binding.stageRecyclerView.layoutManager = layoutManager

        // Mode 1 waits for the next layout at the new size and then schedules
        // mConfigurationRunnable to rebuild the surface.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            XorGameLayoutListener(this, 1)
        )
    }
    /**
     * Kept as one instance so a later layout pass can cancel a pending rebuild before posting it
     * again.
     */
    val mConfigurationRunnable = XorGameRunnable(this, 0)

    override fun onPause() {
        adManager?.onPause()
        super.onPause()
        // screen is lateinit and set only in init(), so before the first layout this throws and
        // the catch absorbs it. When the activity is finishing, the screen is disposed after being
        // paused.
        try{
            screen.pause()
            if(isFinishing) {
                screen.dispose()
            }
        }catch(e : Exception){
            e.printStackTrace()
        }
    }
    override fun onResume() {
        super.onResume()

        adManager?.onResume()
        // On first start onResume runs before the layout-driven init(), so screen is not yet set
        // and the exception is caught here.
        try{
            screen.resume()
        }catch(e : Exception){
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        adManager?.onBannerDestroy()
        super.onDestroy()
    }

    // rewarded ad: the handler also clears the ad once shown, so a fresh one loads
    @JvmField val rewardedAdLoadCallback = RewardedAdLoadHandler(this, 0)
    /**
     * Mode 1 of XorGameRunnable shows the reward button only while screen.isRewarded() is true
     * and, for non-subscribers, loads another rewarded ad.
     */
    @JvmField val rewardRunnable = XorGameRunnable(this, 1)

    // screen init
    @JvmField val handler = Handler(Looper.getMainLooper())
    lateinit var recyclerAdapter : RecyclerAdapter
    /**
     * Set by the layout listener after the first init(), so later passes of that listener do not
     * rebuild the surface.
     */
    var isCreateView = false
    /**
     * Builds the drawing surface from gameView's measured size. The card is fitted inside it at a
     * long-to-short ratio of 1.545. A fixed 400x240 or 240x400 RGB_565 bitmap backs both the
     * render view and graphics, and input scales touches from card pixels to bitmap pixels. It
     * runs again after configuration changes and keeps the existing screen.
     */
    fun init() {
        splashScreen.setKeepOnScreenCondition {
            false
        }
        val bitmapHeight: Int
        val bitmapWidth : Int
        val androidWidth = binding.gameView.width
        val androidHeight = binding.gameView.height
        var cardWidth = androidWidth
        var cardHeight = androidHeight
        val ratio = 1.545f
        // In landscape the card first tries the full width. For a 1000x500 view, the height
        // 1000/1.545 = 647 is too tall, so the height becomes 500 and the width 500*1.545 = 772.
        // For a 1000x700 view the card is 1000x647.
        if(androidWidth > androidHeight){
            bitmapWidth =  400
            bitmapHeight = 240

            var tempHeight = (androidWidth.toFloat() / ratio).toInt()
            if(tempHeight > binding.gameView.height){
                tempHeight = binding.gameView.height
                val tempWidth = (tempHeight.toFloat() * ratio).toInt()
                cardWidth = tempWidth
                // The new params take only the sizes, then the four parent-edge constraints are
                // copied from the old params, which are still attached while apply runs.
                binding.gameCardView.layoutParams = ConstraintLayout.LayoutParams(tempWidth, tempHeight)
                    .apply {
                        (binding.gameCardView.layoutParams as ConstraintLayout.LayoutParams)
                            .also {
                                bottomToBottom = it.bottomToBottom
                                endToEnd = it.endToEnd
                                startToStart = it.startToStart
                                topToTop = it.topToTop
                            }
                    }
            } else {
                binding.gameCardView.layoutParams = ConstraintLayout.LayoutParams(androidWidth, tempHeight)
                    .apply {
                        (binding.gameCardView.layoutParams as ConstraintLayout.LayoutParams)
                            .also {
                                bottomToBottom = it.bottomToBottom
                                endToEnd = it.endToEnd
                                startToStart = it.startToStart
                                topToTop = it.topToTop
                            }
                    }
            }
            cardHeight = tempHeight
        }else{
            bitmapWidth = 240
            bitmapHeight = 400

            var tempWidth = (androidHeight.toFloat() / ratio).toInt()
            if(tempWidth > binding.gameView.width){
                tempWidth = binding.gameView.width
                val tempHeight = (tempWidth.toFloat() * ratio).toInt()
                cardHeight = tempHeight
                binding.gameCardView.layoutParams = ConstraintLayout.LayoutParams(tempWidth, tempHeight)
                    .apply {
                        (binding.gameCardView.layoutParams as ConstraintLayout.LayoutParams)
                            .also {
                                bottomToBottom = it.bottomToBottom
                                endToEnd = it.endToEnd
                                startToStart = it.startToStart
                                topToTop = it.topToTop
                            }
                    }
            } else {
                binding.gameCardView.layoutParams = ConstraintLayout.LayoutParams(tempWidth, androidHeight)
                    .apply {
                        (binding.gameCardView.layoutParams as ConstraintLayout.LayoutParams)
                            .also {
                                bottomToBottom = it.bottomToBottom
                                endToEnd = it.endToEnd
                                startToStart = it.startToStart
                                topToTop = it.topToTop
                            }
                    }
            }
            cardWidth = tempWidth
        }
        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565)
        renderView = XorRenderView(this, bitmap)
        // renderView and graphics are given the same bitmap; touch scale then follows the card,
        // e.g. a 772x500 card gives x 400/772 ≈ 0.52 and y 240/500 = 0.48.
        graphics = AndroidGraphics(this, bitmap)

        volumeControlStream = AudioManager.STREAM_MUSIC
        SoundPool(20, AudioManager.STREAM_MUSIC, 0).release()
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        // touch coordinates are scaled from the card size to the bitmap size
        input = AndroidInput(
            this, renderView,
            bitmapWidth.toFloat() / cardWidth,
            bitmapHeight.toFloat() / cardHeight
        )

        // The screen is created only on the first init, after DPoint.load, and starts at
        // stageNumber; later calls reuse it, so game state survives a rebuild.
        if(!this::screen.isInitialized){
            DPoint.load(this)
            screen = XorScreen(this)
            screen.setStage(stageNumber)
        }

        binding.gameLayout.apply {
            // Drops the render view from any previous init before adding the new one.
            removeAllViews()
            addView(renderView)
        }
    }

    // stage
    @JvmField var stageNumber : Int = 1
    lateinit var db : XorDB
    @JvmField var totalStage: Int = 0

    /**
     * The adapter holds this same list object, so it is cleared and refilled rather than replaced.
     */
    val stageList = ArrayList<Stage>()

    /**
     * Previous is enabled above stage 1. Next needs a following stage within totalStage whose
     * ISOPEN is non-zero; a missing row counts as open, and a query error disables next. If
     * several rows match, the last one read decides. Example: on stage 3 of 10, if stage 4 has
     * ISOPEN 0, next is disabled.
     */
    fun setNextPrevious(){
        binding.stagePrevious.isEnabled = stageNumber > 1
        var isOpen = false
        if(stageNumber < totalStage){
            var cursor: Cursor? = null
            isOpen = try{
                cursor = db.readable.rawQuery("SELECT ISOPEN FROM STAGE WHERE NUM = ?", arrayOf((stageNumber + 1).toString()))
                if(cursor.count > 0){
                    var open = false
                    while(cursor.moveToNext()){
                        open = cursor.getInt(0) != 0
                    }
                    open
                }
                else
                    // a stage without a row counts as open
                    true
            }catch(_ : Exception){
                false
            }
            finally{
                cursor?.close()
            }
        }
        binding.stageNext.isEnabled = isOpen
    }

    /**
     * One adapter for two lists: the xor stage list (classId 0, rows of Stage with the stage's
     * thumbnail) and the main game list (classId 1, rows of Game). A row click is
     * ListRowClickListener with the same id.
     */
    class RecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @JvmField val classId: Int
        @JvmField val game: AppCompatActivity
        @JvmField val items: List<Any>

        constructor(game: XorGame, items: ArrayList<Stage>) : super() {
            classId = 0
            this.game = game
            this.items = items
        }

        constructor(context: Context, activity: MainActivity, items: ArrayList<com.galvira.puzzlecollection.Game>) : super() {
            classId = 1
            this.game = activity
            this.items = items
        }

        override fun getItemCount(): Int = items.size

        /**
         * Inflates the layout for classId and fills the holder's view fields, which
         * onBindViewHolder reads.
         */
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return when(classId){
                0 -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.stage_list_xor, parent, false)
                    ViewHolder(view).apply {
                        item = view.findViewById(R.id.item)
                        thumbnail = view.findViewById(R.id.thumbnail)
                        text = view.findViewById(R.id.text)
                    }
                }
                else -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.game_list_item, parent, false)
                    GameViewHolder(view).apply {
                        listItem = view.findViewById(R.id.list_item)
                        image = view.findViewById(R.id.image)
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when(classId){
                0 -> {
                    val viewHolder = holder as ViewHolder
                    val stage = items[position] as Stage
                    // Each bind sets a new listener carrying this row's position, because holders
                    // are reused across rows.
                    viewHolder.item.setOnClickListener(ListRowClickListener(this, position, 0))
                    // A locked stage is listed but cannot be picked.
                    viewHolder.item.isEnabled = stage.isOpen
                    viewHolder.text.text = stage.number.toString()
                    // The thumbnail is the stage's problem image, saved once the stage has been shown.
                    val thumbnail = stage.thumbnail
                    // Passing null when there is no thumbnail clears an image left over from the
                    // row this recycled holder showed before.
                    viewHolder.thumbnail.setImageBitmap(
                        if (thumbnail != null) BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.size) else null)
                }
                else -> {
                    val viewHolder = holder as GameViewHolder
                    val game = items[position] as com.galvira.puzzlecollection.Game
                    viewHolder.listItem.setOnClickListener(ListRowClickListener(this, position, 1))
                    viewHolder.image.setImageResource(game.iconId)
                    viewHolder.itemView.findViewById<TextView>(R.id.name).setText(game.nameId)
                }
            }
        }

        /**
         * These fields are assigned right after inflation in onCreateViewHolder.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            lateinit var item: View
            lateinit var thumbnail: ImageView
            lateinit var text: TextView
        }
    }
}
