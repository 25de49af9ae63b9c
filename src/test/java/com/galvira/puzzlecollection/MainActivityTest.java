/*
 * Starts MainActivity with Robolectric activity controllers and checks what a user would see. The
 * tests steer outside services through test hooks on BillingClient, AppUpdateManager,
 * ReviewManager, zzj and MetaData. They also use shadow package-manager entries for the installing
 * store and the billing service, and the "appStorage" preferences for the play count. Results are
 * read back from Robolectric shadows: started intents, broadcasts, toasts and dialogs. Because the
 * hooks and flags are static, resetStatics must run after every test, or one test's premium state,
 * native ad or store answer leaks into the next.
 */
package com.galvira.puzzlecollection;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.splashscreen.SplashScreen;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.galvira.myadmanager.AdManager;
import com.galvira.myadmanager.MyApplication;
import com.galvira.myadmanager.MyBannerAd;
import com.galvira.myadmanager.BannerLoadTask;
import com.galvira.myadmanager.AdmobBannerListener;
import com.galvira.myadmanager.PopNativeAd;
import com.galvira.mybilling.BillingManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.ump.FormError;
import com.unity3d.ads.metadata.MetaData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game list and its own jobs, started from the launcher activity as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Installer package names passed to setInstallSourceInfo. The activity picks the store link,
     * update URI and review route from the one it reads back.
     */
    private static final String PLAY = "com.android.vending";
    private static final String SAMSUNG = "com.sec.android.app.samsungapps";

    /**
     * Static state outlives each test's activity within one JVM, so every hook and flag is put
     * back to the value the other tests start from.
     */
    @After
    public void resetStatics() {
        MainActivity.isPremiumSubscribe = false;
        AdManager.onNativeDestroy();
        BillingClient.setOwnedForTest(BillingClient.ProductType.SUBS, null);
        AppUpdateManager.setUpdateAvailabilityForTest(UpdateAvailability.UPDATE_NOT_AVAILABLE);
        ReviewManager.launchCountForTest = 0;
        zzj.canRequestAdsForTest = true;
        MetaData.committedForTest.clear();
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task due by then. idle(0)
     * runs only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible in one
     * call.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String pkg() {
        return RuntimeEnvironment.getApplication().getPackageName();
    }

    /**
     * Sets the initiating and the installing package to the same name. With no call, no installer
     * is recorded.
     */
    private static void installer(String installer) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setInstallSourceInfo(pkg(), installer, installer);
    }

    /**
     * Registers a service under the PLAY package that answers the billing bind intent, so the
     * package manager reports in-app billing as available.
     */
    private static void billingPresent() {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = PLAY;
        info.serviceInfo.name = "InAppBillingService";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(PLAY), info);
    }

    /**
     * commit() writes synchronously, so the count is stored before the next activity reads it
     * during start.
     */
    private static void playCount(int count) {
        RuntimeEnvironment.getApplication().getSharedPreferences("appStorage", 0).edit().putInt("playCount", count).commit();
    }

    private static int playCount() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("appStorage", 0).getInt("playCount", 0);
    }

    /**
     * Reads private fields by reflection. A true result means the splash screen is still being
     * held over the list.
     */
    private static boolean splashKept(MainActivity activity) {
        SplashScreen splash = ReflectionHelpers.getField(activity, "splashScreen");
        SplashScreen.KeepOnScreenCondition condition = ReflectionHelpers.getField(splash, "keepOnScreenCondition");
        return condition.shouldKeepOnScreen();
    }

    /**
     * Pre-order, depth-first walk. The game-list test relies on the rows being found in the order
     * the list shows them.
     */
    private static void findAll(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findAll(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /**
     * idle(0) afterwards lets the dialog's dismissal and anything the click posted run before the
     * caller checks.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(0);
    }

    /**
     * Share starts a chooser that wraps the real SEND intent. getNextStartedActivity consumes the
     * intent, so a second share reads the next one.
     */
    private static Intent sharedIntent(MainActivity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    @Test
    public void gameListShowsSevenGamesAndOpensEach() {
        MainActivity activity = start();
        List<View> rows = new ArrayList<>();
        findAll(activity.getBinding().getRoot(), R.id.list_item, rows);
        // names, icons and games are parallel arrays: index i describes the i-th row in list
        // order.
        int[] names = {R.string.title_activity_tangram, R.string.title_activity_tangram_b, R.string.title_activity_tangram_b1,
                R.string.title_activity_tangram_xor, R.string.title_activity_block, R.string.title_activity_pop_bubble,
                R.string.title_activity_clean_off_marks};
        int[] icons = {R.drawable.tangram, R.drawable.tangram_b, R.drawable.tangram_b1, R.drawable.tangram_xor,
                R.drawable.block, R.drawable.bubble_pop, R.drawable.clean_off_marks};
        Class<?>[] games = {com.galvira.puzzlecollection.tangram.TangramGame.class,
                com.galvira.puzzlecollection.tangramB.TangramGame.class, com.galvira.puzzlecollection.tangramB1.TangramGame.class,
                com.galvira.puzzlecollection.xor.XorGame.class, com.galvira.puzzlecollection.block.BlockGame.class,
                com.galvira.puzzlecollection.popbubble.BubbleGame.class, com.galvira.puzzlecollection.cleanoffmarks.ComGame.class};
        assertEquals(7, rows.size());
        for (int i = 0; i < 7; i++) {
            View row = rows.get(i);
            assertEquals(activity.getString(names[i]), ((TextView) row.findViewById(R.id.name)).getText().toString());
            // Drawables inflated from the same resource share one ConstantState, so assertSame
            // shows the row shows the expected icon.
            assertSame(activity.getDrawable(icons[i]).getConstantState(),
                    ((ImageView) row.findViewById(R.id.image)).getDrawable().getConstantState());
            row.performClick();
            assertEquals(games[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void splashIsReleasedOnceConsentOrBillingHasAnswered() {
        // Without Play billing, consent allows ads at once and the list shows at once.
        assertFalse(splashKept(start()));
        // With Play billing the splash waits for the owned purchases.
        billingPresent();
        // Only create() runs here, so the splash condition is read before the billing query has
        // been answered. The later lifecycle steps let that answer arrive.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        assertTrue(splashKept(controller.get()));
        controller.start().postCreate(null).resume().visible();
        assertFalse(splashKept(controller.get()));
    }

    @Test
    public void consentFormThenPrivacyOptionsButtonAndForm() {
        // Before start the privacy button is hidden. It only appears once the consent update
        // reports that privacy options are required.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        TextView privacy = controller.get().getBinding().privacy;
        assertEquals(View.GONE, privacy.getVisibility());
        controller.start().postCreate(null).resume().visible();
        // The consent update succeeded and its form was dismissed: privacy options are required.
        assertEquals(View.VISIBLE, privacy.getVisibility());
        privacy.performClick();
        idle(100);
        // A working privacy form raises no toast, so a null latest toast means the click caused no
        // error.
        assertNull(ShadowToast.getLatestToast());
        // A privacy form that fails tells the user why.
        MainClickListener listener = (MainClickListener) shadowOf(privacy).getOnClickListener();
        // The listener is built directly with index 0 so a FormError can be fed to it without a
        // real form.
        new ConsentFormDismissListener(listener, 0).onConsentFormDismissed(new FormError(1, "form unavailable"));
        assertEquals("form unavailable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adsInitialiseOnceAndLoadBannerAndNativeAd() {
        MainActivity activity = start();
        idle(6000); // past the 5 s fallback that calls initialize() again
        AdManager adManager = activity.getAdManager();
        assertTrue(adManager.isMobileAdsInitializeCalled.get());
        // With consent allowing ads, the committed "gdpr.consent" metadata is true. The next test
        // checks the false case.
        assertEquals(true, MetaData.committedForTest.get("gdpr.consent"));
        // Every start adds one to the stored play count, so one start from zero leaves 1.
        assertEquals(1, playCount());
        MyBannerAd banner = activity.getBinding().adView;
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        // The AdMob view is the banner's only child until a load fails.
        assertSame(banner.admobAdView, banner.getChildAt(0));
        assertNotNull(AdManager.mNativeAd);
        // An AdMob banner that fails hands its place to AdFit.
        new AdmobBannerListener(new BannerLoadTask(banner, 1), 0).onAdFailedToLoad(new LoadAdError(3, "no fill"));
        idle(0);
        assertNull(banner.admobAdView);
        assertEquals(1, banner.getChildCount());
        assertSame(banner.adfitAdView, banner.getChildAt(0));
    }

    @Test
    public void adsStartedByTheFallbackBeforeConsentAreToldNoConsentWasGiven() {
        // With this hook false, consent is not yet able to allow ad requests when the 5 s fallback
        // initialises ads.
        zzj.canRequestAdsForTest = false;
        MainActivity activity = start();
        idle(6000);
        assertTrue(activity.getAdManager().isMobileAdsInitializeCalled.get());
        assertEquals(false, MetaData.committedForTest.get("gdpr.consent"));
        assertEquals(false, MetaData.committedForTest.get("privacy.consent"));
    }

    @Test
    public void playCountAsksForReviewEveryFifthAndShareEveryTenthRun() {
        // Each start reads the stored count before adding one. The expected flags match a review
        // when the count is 1 mod 5 and a share when it is 3 mod 10. For example, 11 gives a
        // review and no share, then stores 12.
        int[] counts = {0, 1, 3, 8, 11, 13};
        boolean[] review = {false, true, false, false, true, false};
        boolean[] share = {false, false, true, false, false, true};
        for (int i = 0; i < counts.length; i++) {
            playCount(counts[i]);
            // Reset on every pass, because each started activity may launch a review.
            ReviewManager.launchCountForTest = 0;
            MainActivity activity = start();
            idle(100);
            assertEquals("review at " + counts[i], review[i] ? 1 : 0, ReviewManager.launchCountForTest);
            Intent started = shadowOf(activity).getNextStartedActivity();
            // started is null when the activity started nothing, which counts as no share.
            assertEquals("share at " + counts[i], share[i], started != null && Intent.ACTION_CHOOSER.equals(started.getAction()));
            assertEquals(counts[i] + 1, playCount());
        }
    }

    @Test
    public void samsungInstallAsksGalaxyStoreForReview() throws Exception {
        installer(SAMSUNG);
        PackageInfo store = new PackageInfo();
        store.packageName = SAMSUNG;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = SAMSUNG;
        store.applicationInfo.metaData = new Bundle();
        // The store package carries this metadata entry, which the review check finds in the
        // installed package's application info.
        store.applicationInfo.metaData.putInt("com.sec.android.app.samsungapps.review.inappReview", 1);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        playCount(1);
        MainActivity activity = start();
        idle(100);
        // With this installer the app does not use ReviewManager. It broadcasts a request to the
        // store instead, and the last broadcast sent is checked.
        assertEquals(0, ReviewManager.launchCountForTest);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent request = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.sec.android.app.samsungapps.REQUEST_INAPP_REVIEW_AUTHORITY", request.getAction());
        assertEquals(SAMSUNG, request.getPackage());
        assertEquals(pkg(), request.getStringExtra("callerPackage"));
        // The store answers: allowed and not yet reviewed, so its review page opens.
        activity.sendBroadcast(new Intent("com.sec.android.app.samsungapps.RESPONSE_INAPP_REVIEW_AUTHORITY")
                .putExtra("hasAuthority", true).putExtra("isRegistered", false)
                .putExtra("deeplinkUri", "samsungapps://AppRating/" + pkg()));
        // idle(0) delivers the simulated response to the receiver the activity registered. Its
        // deeplinkUri becomes the VIEW intent, aimed at the store package.
        idle(0);
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals("samsungapps://AppRating/" + pkg(), review.getDataString());
        assertEquals(SAMSUNG, review.getPackage());
    }

    @Test
    public void shareSendsTheInstallingStoresLink() {
        MainActivity activity = start();
        // No installer has been set yet, so the share text carries the Play details link. After
        // SAMSUNG is recorded, the same button shares the other store's link.
        activity.getBinding().share.performClick();
        Intent send = sharedIntent(activity);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg(), send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_TITLE));
        installer(SAMSUNG);
        activity.getBinding().share.performClick();
        assertEquals("https://galaxystore.samsung.com/detail/" + pkg(), sharedIntent(activity).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void updatePromptOpensTheInstallingStore() {
        // With updates reported as not available, no dialog appears. The loop then starts a fresh
        // activity per installer with an update available.
        start();
        idle(100);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        AppUpdateManager.setUpdateAvailabilityForTest(UpdateAvailability.UPDATE_AVAILABLE);
        String[] installers = {PLAY, SAMSUNG};
        String[] uris = {"market://details?id=" + pkg(), "samsungapps://ProductDetail/" + pkg()};
        for (int i = 0; i < 2; i++) {
            installer(installers[i]);
            MainActivity activity = start();
            idle(100);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(activity.getString(R.string.app_update_exists), shadowOf(dialog).getMessage().toString());
            // The positive button opens the installing store's page for this package, using a
            // market URI for PLAY and a samsungapps URI for SAMSUNG.
            click(dialog, AlertDialog.BUTTON_POSITIVE);
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(uris[i], store.getDataString());
        }
    }

    @Test
    public void uriExtraIsOpened() {
        // A "uri" extra on the launch intent is opened as a VIEW intent during setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("uri", "https://example.com/event");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/event", opened.getDataString());
    }

    @Test
    public void quitButtonAsksThenShowsNativePopUpWhoseQuitFinishes() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // No native ad yet: the quit dialog; Cancel keeps the list.
        activity.getBinding().quit.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to quit the " + activity.getString(R.string.app_name) + "?", shadowOf(dialog).getMessage().toString());
        // Negative only closes the dialog. The activity keeps running.
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Once the native ad has loaded, quit shows it in the pop-up with its own quit button.
        idle(1000);
        activity.getBinding().quit.performClick();
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue(popUp instanceof PopNativeAd && popUp.isShowing());
        View popUpQuit = popUp.findViewById(com.galvira.myadmanager.R.id.quit);
        assertEquals(View.VISIBLE, popUpQuit.getVisibility());
        popUpQuit.performClick();
        assertFalse(popUp.isShowing());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the activity leaves the shared static native ad null.
        assertNull(AdManager.mNativeAd);
    }

    @Test
    public void backAsksAndOkFinishesOrShowsNativePopUp() {
        MainActivity activity = start();
        // Before a native ad has loaded, back shows an alert whose positive button finishes. A
        // second activity, started after the ad has loaded, gets the pop-up instead.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());

        activity = start();
        idle(1000);
        activity.getOnBackPressedDispatcher().onBackPressed();
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue(popUp instanceof PopNativeAd && popUp.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void subscribeShownOnlyForPlayInstallAndOffersStayUnpaid() {
        // Billing is present but no installer is recorded, so the subscribe button stays hidden.
        // It shows only once PLAY is the installer.
        billingPresent();
        TextView subscribe = start().getBinding().subscribe;
        idle(100);
        assertEquals(View.GONE, subscribe.getVisibility());

        installer(PLAY);
        MainActivity activity = start();
        idle(100);
        subscribe = activity.getBinding().subscribe;
        assertEquals(View.VISIBLE, subscribe.getVisibility());
        assertEquals(activity.getString(R.string.subscribe), subscribe.getText().toString());
        assertEquals(View.VISIBLE, activity.getBinding().adView.getVisibility());
        subscribe.performClick();
        idle(100);
        AlertDialog offers = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(offers).getMessage().toString().startsWith(activity.getString(R.string.premium_subscribe_offers)));
        // The billing hook owns no purchase, so accepting the offers dialog leaves the flag false
        // and the button text unchanged.
        offers.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(offers.isShowing());
        assertFalse(MainActivity.isPremiumSubscribe);
        assertEquals(activity.getString(R.string.subscribe), subscribe.getText().toString());
    }

    /** Starts with Play billing owning the given purchase; key (if any) is the test's own key handed to BillingManager. */
    private static MainActivity startOwning(Purchase purchase, KeyPair key) {
        // The activity is only created here, so a replacement BillingManager can be set before
        // start triggers the owned-purchases query.
        billingPresent();
        installer(PLAY);
        BillingClient.setOwnedForTest(BillingClient.ProductType.SUBS, Collections.singletonList(purchase));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        // With no key, the activity keeps the BillingManager it built itself.
        if (key != null) {
            // The public key goes to BillingManager as Base64 of its X.509 encoding. NO_WRAP keeps
            // line breaks out of the string.
            String publicKey = Base64.encodeToString(key.getPublic().getEncoded(), Base64.NO_WRAP);
            activity.setBillingManager(new BillingManager(activity, publicKey, "merchant", new PurchasesAndAdfitListener(activity)));
        }
        controller.start().postCreate(null).resume().visible();
        idle(100);
        return activity;
    }

    private static Purchase signedPurchase(KeyPair key) throws Exception {
        // An acknowledged purchase in the PURCHASED state (0) for the premium_subscribe product.
        String json = "{\"productId\":\"premium_subscribe\",\"purchaseToken\":\"token\",\"purchaseState\":0,\"acknowledged\":true}";
        // SHA1withRSA over the exact UTF-8 bytes of json. Changing a single byte of json after
        // signing would make verification fail.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(key.getPrivate());
        signer.update(json.getBytes(StandardCharsets.UTF_8));
        return new Purchase(json, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
    }

    private static KeyPair newKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit RSA pair, made fresh on every call, so two calls never share a key.
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    @Test
    public void verifiedSubscriptionShowsPremiumWithoutAds() throws Exception {
        KeyPair key = newKey();
        MainActivity activity = startOwning(signedPurchase(key), key);
        assertTrue(MainActivity.isPremiumSubscribe);
        assertFalse(splashKept(activity));
        TextView subscribe = activity.getBinding().subscribe;
        assertEquals(activity.getString(R.string.premium), subscribe.getText().toString());
        assertEquals(View.VISIBLE, subscribe.getVisibility());
        assertEquals(View.GONE, activity.getBinding().adView.getVisibility());
        assertEquals(View.GONE, activity.getBinding().privacy.getVisibility());
        // A verified premium purchase means no AdManager is created, and the banner and privacy
        // button stay hidden.
        assertNull(activity.getAdManager());
        assertEquals(activity.getString(R.string.subscribed), ShadowToast.getTextOfLatestToast());
        // The toast from start is cleared so the next check sees only the toast from the click.
        ShadowToast.reset();
        subscribe.performClick();
        assertEquals(activity.getString(R.string.subscribed), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void subscriptionNotSignedByTheKeyStaysUnpaid() throws Exception {
        // Signed by another key than the one BillingManager holds: the app's own placeholder, then the test's key.
        MainActivity activity = startOwning(signedPurchase(newKey()), null);
        assertFalse(MainActivity.isPremiumSubscribe);
        // Three different keys: one signs, another is handed to BillingManager, and the third is
        // never used. Verification fails and ads stay on.
        activity = startOwning(signedPurchase(newKey()), newKey());
        assertFalse(MainActivity.isPremiumSubscribe);
        assertEquals(activity.getString(R.string.subscribe), activity.getBinding().subscribe.getText().toString());
        assertEquals(View.VISIBLE, activity.getBinding().adView.getVisibility());
    }

    @Test
    public void rotationKeepsTheListAndTurnsTheGrid() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle(1000);
        RecyclerView list = activity.getBinding().gameRecyclerView;
        assertEquals(RecyclerView.VERTICAL, list.getLayoutManager().getOrientation());
        // configurationChange recreates the activity unless it handles the change itself.
        // assertSame shows the same instance was kept, so the list captured before is still the
        // live one.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        idle(100);
        assertSame(activity, controller.get());
        assertEquals(RecyclerView.HORIZONTAL, list.getLayoutManager().getOrientation());
        // The rebuilt pop-up got the loaded native ad back.
        activity.getBinding().quit.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PopNativeAd && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void appOpenAdShowsOnReturnAndReloads() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1000);
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        AppOpenAd first = application.appOpenAdManager.appOpenAd;
        assertNotNull(first);
        // Leaving and coming back after the ad has loaded shows the app-open ad on resume. A
        // second later it has closed and a new ad has been loaded.
        controller.pause().stop();
        idle(1000);
        controller.restart().resume();
        assertTrue(application.appOpenAdManager.isShowingAd);
        idle(1000);
        assertFalse(application.appOpenAdManager.isShowingAd);
        AppOpenAd second = application.appOpenAdManager.appOpenAd;
        assertNotNull(second);
        assertNotSame(first, second);
        // An ad older than four hours is not shown but replaced.
        application.appOpenAdManager.loadTime -= 5 * 3600_000L;
        controller.pause().stop();
        idle(1000);
        controller.restart().resume();
        assertFalse(application.appOpenAdManager.isShowingAd);
        idle(1000);
        assertNotSame(second, application.appOpenAdManager.appOpenAd);
        assertNotNull(application.appOpenAdManager.appOpenAd);
    }
}
