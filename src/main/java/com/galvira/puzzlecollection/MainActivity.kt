/*
 * Hosts the game list screen and coordinates billing, ads, consent, update checks and review or
 * share prompts. onCreate keeps the splash screen up and builds the grid. It then connects billing
 * when the Play billing service exists, or else goes straight to initialAdSetup.
 * premiumSubscribeSetup picks the subscribed path or the ad path, and initialAdSetup requests
 * consent and arms a 5-second fallback. Through isInitialize, initialize runs at most once per
 * activity; it releases the splash screen, starts mobile ads and handles the launch-count prompts.
 */
package com.galvira.puzzlecollection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.galvira.myadmanager.AdManager
import com.galvira.myadmanager.AdManagerInitListener
import com.galvira.myadmanager.GoogleMobileAdsConsentManager
import com.galvira.myadmanager.PopNativeAd
import com.galvira.mybilling.BillingCache
import com.galvira.mybilling.BillingManager
import com.galvira.puzzlecollection.databinding.ActivityMainBinding
import com.galvira.puzzlecollection.xor.XorGame
import com.unity3d.ads.metadata.MetaData

import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding

    lateinit var splashScreen: SplashScreen

    var adManager: AdManager? = null
    var billingManager: BillingManager? = null
    /**
     * Lets premiumSubscribeSetup run its body once. It is set only after billingManager is known
     * to be non-null, so a call made while billingManager is null can be repeated later.
     */
    var isPremiumSubscribeSetup = false
    var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null
    /**
     * Set by the first initialize() call. initialAdSetup also checks it, so ads are never built
     * after initialization has already run, for example after the subscribed path.
     */
    val isInitialize = AtomicBoolean(false)

    companion object {
        // Kept in the companion so MainClickListener can read it without an activity reference. In
        // the code here, only premiumSubscribeSetup writes it.
        @JvmField
        var isPremiumSubscribe = false
    }

    /**
     * Chooses between the subscribed and ad-supported layouts from the cached subscription
     * products. When subscribed, it shows the premium badge, hides the banner and privacy button,
     * releases any AdManager and calls initialize() with no ads. When not subscribed, it shows the
     * subscribe button only for Play Store installs and then calls initialAdSetup.
     */
    fun premiumSubscribeSetup() {
        if (isPremiumSubscribeSetup) {
            return
        }

        if (billingManager == null) {
            binding.subscribe.visibility = View.GONE
            return
        }

        isPremiumSubscribeSetup = true
        val premiumSubscribeId =
            getString(R.string.premium_subscribe_product_id)
        val cachedSubsProducts: BillingCache = billingManager!!.cachedSubsProducts
        cachedSubsProducts.reloadDataIfNeeded()
        // The user counts as subscribed only when the premium product id is a key in the cache, so
        // an empty cache gives false.
        isPremiumSubscribe = cachedSubsProducts.data.containsKey(premiumSubscribeId)
        if (isPremiumSubscribe) {
            binding.subscribe.let {
                it.setText(R.string.premium)
                it.setBackgroundResource(R.drawable.subscribed_background)
                it.visibility = View.VISIBLE
            }
            Toast.makeText(this, R.string.subscribed, Toast.LENGTH_LONG).show()
            binding.adView.visibility = View.GONE
            binding.privacy.visibility = View.GONE
            // Ads are released and adManager is cleared before initialize(), so initialize skips
            // its ads block and does only the splash, update and prompt work.
            if (adManager != null) {
                adManager!!.onBannerDestroy()
                AdManager.onNativeDestroy()
                adManager = null
            }
            initialize()
        } else {
            var isInstallerGooglePlayStore = false
            try {
                // 설치한 패키지 이름(구글 플레이스토어 : com.android.vending)
                val installer =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        // getInstallSourceInfo needs API 30 (R); older versions fall back to
                        // getInstallerPackageName. Either result may be null.
                        packageManager.getInstallSourceInfo(packageName).initiatingPackageName
                    else packageManager.getInstallerPackageName(packageName)
                Log.d("BillingManager", "isInstallerGooglePlayStore: $installer")
                if (installer != null) {
                    isInstallerGooglePlayStore = installer.contains("com.android.vending")
                }
            } catch (e: Exception) {
                // Any failure in the installer lookup counts as a non-Play install, so the
                // subscribe button stays hidden.
                isInstallerGooglePlayStore = false
            }
            // 구글 플레이 스토어에서 설치된 경우에만 구독 버튼을 띄운다.
            Log.d("BillingManager", "premiumSubscribeSetup: $isInstallerGooglePlayStore")
            if (isInstallerGooglePlayStore) {
                binding.subscribe.let {
                    it.setText(R.string.subscribe)
                    it.setBackgroundResource(R.drawable.unsubscribed_background)
                    it.visibility = View.VISIBLE
                }
            } else {
                binding.subscribe.visibility = View.GONE
            }
            initialAdSetup()
        }
        // Attached on both paths. MainClickListener shows a toast when the user is already
        // subscribed and otherwise queries the subscription product.
        binding.subscribe.setOnClickListener(MainClickListener(this))
    }

    /**
     * Returns the package that started the install. It returns null when the installer is unknown
     * or when the lookup throws NameNotFoundException. The store checks in DialogClickListener,
     * initialize and share all depend on it.
     */
    fun getInstallerName(): String? {
        var installer: String? = null
        try {
            // 설치한 패키지 이름
            installer =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    packageManager.getInstallSourceInfo(packageName).initiatingPackageName
                else packageManager.getInstallerPackageName(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return installer
    }

    /**
     * 구글 인앱 리뷰를 띄운다.
     */
    fun googleInappReview() {
        ReviewManagerFactory.create(applicationContext ?: this).also {
            val request = it.requestReviewFlow()
            // The review flow launches only if the request succeeds; a failed request is just
            // logged.
            request.addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    val reviewInfo = request.result
                    it.launchReviewFlow(this@MainActivity, reviewInfo)
                } else {
                    Log.d("InappReviewLog", "inapp error")
                }
            }
        }
    }

    /**
     * AdManager 인스턴스를 생성하고, 초기화한다.
     */
    fun initialAdSetup() {
        // After initialize() has run, for example on the subscribed path, no AdManager is built.
        if (isInitialize.get()) return

        adManager = AdManager(this)
        binding.adView.visibility = View.VISIBLE

        // Load ads and consent.
        adManager!!.myBannerAd = binding.adView
        // The native quit ad's quit listener finishes the activity.
        adManager!!.popNativeAd = PopNativeAd(this, getString(R.string.native_id)).also {
            it.setQuitListner { finish() }
        }

        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        val consentListener = ConsentUpdateListener(this)
        // 디버그 설정은 만들기만 하고 요청 파라미터에는 넣지 않는다.
        ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("EC2DC47C886793C786E44277E402AB2C")
            .build()

        // Create a ConsentRequestParameters object.
        val params = ConsentRequestParameters.Builder().build()
        val consentInformation = googleMobileAdsConsentManager!!.consentInformation
        // Refreshes the consent status. On success, the form is shown only if required, and its
        // dismissal (classId 1) calls consentGatheringComplete. On failure, the error goes
        // straight to consentGatheringComplete.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this,
                    ConsentFormDismissListener(consentListener, 1)
                )
            },
            { requestConsentError ->
                consentListener.consentGatheringComplete(requestConsentError)
            }
        )

        // When the stored consent already allows ads, for example from an earlier launch,
        // initialization starts now instead of waiting for the form.
        if (consentInformation.canRequestAds()) {
            initialize()
        }

        // 동의 절차가 끝나지 않아도 5초 뒤에는 초기화를 진행한다.
        Handler(Looper.getMainLooper()).postDelayed({
            // Whichever of the timer, the consent path or the check above calls first wins; later
            // calls return at once through isInitialize.
            initialize()
        }, 5000L)
    }

    /**
     * getAndSet(true) lets only the first caller through, whichever path it comes from.
     */
    fun initialize() {
        if (isInitialize.getAndSet(true)) return

        //***** Google Ads Zone StarT *****
        adManager?.also {
            val context = it.activity
            // This flag is checked and set in one step, so MobileAds.initialize runs at most once
            // through this AdManager.
            if (!it.isMobileAdsInitializeCalled.getAndSet(true)) {
                // The 5-second fallback may get here before consent: the flags pass on only what
                // the consent information allows.
                val consent = googleMobileAdsConsentManager!!.consentInformation.canRequestAds()
                // Both Unity Ads metadata keys get the same consent value, and both are committed
                // before MobileAds.initialize runs.
                MetaData(context).apply {
                    set("gdpr.consent", consent)
                    commit()
                }
                MetaData(context).apply {
                    set("privacy.consent", consent)
                    commit()
                }
                MobileAds.initialize(context, AdManagerInitListener(it))
                // Ad audio defaults to 0.1 app volume. In silent or vibrate mode it becomes 0 and
                // muted.
                MobileAds.setAppVolume(0.1f)
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val ringerMode = audioManager.ringerMode

                //벨소리 모드가 아니면 광고 소리를 끈다.
                if (ringerMode != AudioManager.RINGER_MODE_NORMAL) {
                    MobileAds.setAppVolume(0.0f)
                    MobileAds.setAppMuted(true)
                }
            }
        }
        //***** Google Ads Zone EnD *****

        //Add for the splash screen exit options
        splashScreen.setKeepOnScreenCondition { false }

        // A non-empty "uri" extra on the launching intent is opened once startup work is done.
        intent.getStringExtra("uri")?.also {
            if (it.isNotEmpty()) {
                ruiExecution(it)
            }
        }

        // The update check reuses ConsentUpdateListener, whose onSuccess shows a dialog only when
        // an update is available.
        AppUpdateManagerFactory.create(applicationContext ?: this).appUpdateInfo
            .addOnSuccessListener(ConsentUpdateListener(this))

        // 앱을 5번 실행마다 인앱 리뷰를 요청하고, 10번 실행마다 공유를 권유한다.
        getSharedPreferences("appStorage", MODE_PRIVATE).also { prefs ->
            val playCount = prefs.getInt("playCount", 0)

            // playCount is read before this launch is counted, so reviews come at counts 1, 6, 11
            // and shares at 3, 13, 23. On the second launch the count is 1, which asks for a
            // review. The two never clash, because every share count leaves remainder 3 when
            // divided by 5.
            if ((playCount % 5) == 1) {
                val installerName = getInstallerName()
                if (installerName != null && installerName.contains("com.sec.android.app.samsungapps")) {
                    // A labelled run block, so each failed check can leave with
                    // return@samsungReview. That skips the broadcast, but playCount is still
                    // incremented below.
                    run samsungReview@{
                        val packageName = this.packageName
                        try {
                            this.packageManager.getPackageInfo(packageName, 0)
                        } catch (e: PackageManager.NameNotFoundException) {
                            Log.i("inappLog", "PackageManager.NameNotFoundException $packageName")
                            return@samsungReview
                        }
                        try {
                            val ai = this.packageManager.getApplicationInfo(
                                "com.sec.android.app.samsungapps",
                                PackageManager.GET_META_DATA
                            )
                            // The store declares in-app review support through this metadata int.
                            // A value of 0, which is also the default when the key is absent,
                            // means no request is sent.
                            val inapp = ai.metaData.getInt(
                                "com.sec.android.app.samsungapps.review.inappReview",
                                0
                            )
                            if (inapp == 0) {
                                Log.i("inappLog", "inappReviewVersion")
                                return@samsungReview
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            Log.i(
                                "inappLog",
                                "PackageManager.NameNotFoundException com.sec.android.app.samsungapps"
                            )
                            return@samsungReview
                        }
                        try {
                            val intent =
                                Intent("com.sec.android.app.samsungapps.REQUEST_INAPP_REVIEW_AUTHORITY")
                            intent.setPackage("com.sec.android.app.samsungapps")
                            intent.putExtra("callerPackage", packageName)
                            // The answer arrives as a separate broadcast handled by
                            // AppEventReceiver, which may open the review deeplink.
                            sendBroadcast(intent)

                            val intentFilter = IntentFilter()
                            intentFilter.addAction("com.sec.android.app.samsungapps.RESPONSE_INAPP_REVIEW_AUTHORITY")

                            val receiver: BroadcastReceiver = AppEventReceiver(this)
                            // From Android 13 (TIRAMISU), a receiver for another app's broadcasts
                            // must be registered with RECEIVER_EXPORTED.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                registerReceiver(
                                    receiver,
                                    intentFilter,
                                    Context.RECEIVER_EXPORTED
                                )
                            } else {
                                registerReceiver(receiver, intentFilter)
                            }
                        } catch (e: SecurityException) {
                            Log.i("inappLog", "SecurityException $packageName")
                        }
                    }
                } else {
                    googleInappReview()
                }
            } else if (playCount % 10 == 3) {
                share()
            }

            // The count goes up on every initialize run, whatever prompt was shown. apply() writes
            // in the background.
            prefs.edit().putInt("playCount", playCount + 1).apply()
        }
    }

    /**
     * Lets the native ad react to the new configuration and adds a GameListLayoutListener to the
     * root's view tree so the list is laid out again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val adManager = this.adManager
        if (adManager != null) {
            adManager.popNativeAd.onConfigurationChanged()
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(GameListLayoutListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handle the splash screen transition.
        splashScreen = installSplashScreen()
        // The splash stays up until initialize() sets this condition to false.
        splashScreen.setKeepOnScreenCondition { true }

        val binding = ActivityMainBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        //초기 게임 데이터 입력
        val gameList = ArrayList<Game>()
        gameList.add(Game(R.drawable.tangram, R.string.title_activity_tangram))
        gameList.add(Game(R.drawable.tangram_b, R.string.title_activity_tangram_b))
        gameList.add(Game(R.drawable.tangram_b1, R.string.title_activity_tangram_b1))
        gameList.add(Game(R.drawable.tangram_xor, R.string.title_activity_tangram_xor))
        gameList.add(Game(R.drawable.block, R.string.title_activity_block))
        gameList.add(Game(R.drawable.bubble_pop, R.string.title_activity_pop_bubble))
        gameList.add(Game(R.drawable.clean_off_marks, R.string.title_activity_clean_off_marks))

        binding.gameRecyclerView.adapter =
            XorGame.RecyclerAdapter(this, this, gameList)

        // 세로 화면이면 세로로, 아니면 가로로 스크롤한다.
        val layoutManager = GridLayoutManager(this, 2)
        // The grid has 2 spans. In portrait it scrolls vertically with 2 columns; otherwise it
        // scrolls horizontally with 2 rows. The orientation comes from the system resources'
        // configuration.
        var orientation = RecyclerView.HORIZONTAL
        if (Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) orientation =
            RecyclerView.VERTICAL
        layoutManager.orientation = orientation
        binding.gameRecyclerView.layoutManager = layoutManager

        // Both buttons share MainClickListener, which dispatches on view id.
        binding.quit.setOnClickListener(MainClickListener(this))
        binding.share.setOnClickListener(MainClickListener(this))

        //Check if Google play is installed
        val pm = packageManager
        val serviceIntent =
            Intent("com.android.vending.billing.InAppBillingService.BIND")
        serviceIntent.setPackage("com.android.vending")
        // Billing is set up only if a service answers the Play billing bind action inside the Play
        // Store package. Otherwise the subscribe button is hidden and ads start at once.
        val intentServices = pm.queryIntentServices(serviceIntent, 0)
        if (intentServices.isNotEmpty()) {
            val base64EncodedPublicKey = getString(R.string.license_key)
            val merchantId =
                getString(R.string.merchant_id)
            billingManager = BillingManager(
                this,
                base64EncodedPublicKey,
                merchantId,
                PurchasesAndAdfitListener(this)
            )
            val billingClient: BillingClient? = billingManager!!.billingClient
            // The connection starts only when the client exists and is not already ready;
            // SubscriptionListener receives the setup result.
            if (billingClient != null && !billingClient.isReady) {
                billingClient.startConnection(SubscriptionListener(billingManager))
            }
        } else {
            binding.subscribe.visibility = View.GONE
            initialAdSetup()
        }

        // Back presses are routed to QuitBackPressedCallback.
        onBackPressedDispatcher.addCallback(QuitBackPressedCallback(this))
    }

    override fun onDestroy() {
        // Billing and ads are released only when the activity is really finishing, not when it is
        // recreated for a configuration change.
        if (isFinishing) {
            if (billingManager != null && billingManager!!.isConnected()) {
                Log.d("BillingManager", "BillingClient can only be used once -- closing connection")
                // BillingClient 연결을 이 시점에서 종료한다.
                billingManager!!.billingClient!!.endConnection()
            }
            //***** Google Ads Zone StarT *****
            if (adManager != null) {
                adManager!!.onBannerDestroy()
                AdManager.onNativeDestroy()
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Ads pause before super.onPause and resume after super.onResume.
        if (adManager != null) adManager!!.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (adManager != null) adManager!!.onResume()
    }

    /**
     * Opens any URI with ACTION_VIEW. Failures, such as no app able to handle it, are printed and
     * swallowed, so callers get no result.
     */
    fun ruiExecution(uri: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(uri))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shares a Play Store link by default. For installs from the alternative store, the second
     * putExtra with the same key overwrites EXTRA_TEXT with that store's link.
     */
    fun share() {
        val intent = Intent()
        intent.setAction(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.packageName)
        intent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name))
        intent.setType("text/plain")
        getInstallerName()?.also { installerName ->
            Log.d("installerName", installerName)
            if (installerName.contains("com.sec.android.app.samsungapps")) {
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://galaxystore.samsung.com/detail/" + this.packageName
                )
            }
        }
        this.startActivity(Intent.createChooser(intent, null))
    }

}
