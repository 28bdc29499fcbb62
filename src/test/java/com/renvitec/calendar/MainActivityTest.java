/*
 * Drives the home screen in Robolectric through tile taps, the popup menu's store, share and
 * policy items, the exit dialog on back, and the ad slots online and offline. The static helpers
 * (launch, goOffline, clickMenu, nextStarted, title) are shared with the other test classes. Two
 * fake ad types let a test decide when an interstitial closes and which native ad is cached. The
 * cached native ad is static state of BaseActivity, so it is reset after each test.
 */
package com.renvitec.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The home screen, its menu and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The cached native ad is static: drop the one a test cached or served, so no later test sees it. */
    @After
    public void clearCachedNativeAd() {
        BaseActivity.cachedAdmobNativeAd = null;
        AdLoader.serve(null);
    }

    /** Starts the app as its launcher does. */
    static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Building from the package manager's launch intent, not by class, proves MainActivity is
        // the launcher activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs the lifecycle through resume, so the returned activity is visible with its
        // views laid out.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is what the offline tests rely on for hidden banners, no policy
        // page and no interstitial counting.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Opens the popup menu with the menu button and picks the item. */
    static void clickMenu(MainActivity activity, int itemId) {
        // The popup is built by the menu button's click handler, so the button is clicked first;
        // the item's action then runs as a tap on it would.
        activity.findViewById(R.id.menu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(itemId, 0);
    }

    static Intent nextStarted(Activity activity) {
        // Removes and returns the next recorded started intent, so each call consumes one; it
        // returns null when nothing was started since the last call.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void tapTile(MainActivity activity, int position) {
        RecyclerView tiles = activity.findViewById(R.id.rvMonth);
        // Works only for a position whose holder is laid out; otherwise
        // findViewHolderForAdapterPosition returns null and this throws.
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void assertOpensMonth(MainActivity activity, int position) {
        Intent intent = nextStarted(activity);
        assertEquals(SlidingActivity.class.getName(), intent.getComponent().getClassName());
        // A default of -1 makes a missing POS extra fail for any real position.
        assertEquals(position, intent.getIntExtra("POS", -1));
    }

    @Test
    public void homeScreenShowsTwelveColouredTilesAndFallsBackToAnAppLovinBanner() {
        MainActivity activity = launch();
        RecyclerView tiles = activity.findViewById(R.id.rvMonth);
        assertEquals(3, ((GridLayoutManager) tiles.getLayoutManager()).getSpanCount());
        MainActivity.MonthAdapter adapter = (MainActivity.MonthAdapter) tiles.getAdapter();
        assertEquals(12, adapter.getItemCount());
        String[] months = activity.getResources().getStringArray(R.array.month);
        // Seven colours for twelve tiles: colours repeat by position modulo 7, so position 7 takes
        // list_1 again, like position 0.
        int[] colours = {R.color.list_1, R.color.list_2, R.color.list_3, R.color.list_4, R.color.list_5, R.color.list_6, R.color.list_7};
        for (int position = 0; position < 12; position++) {
            MainActivity.MonthAdapter.ItemHolder tile = adapter.createViewHolder(tiles, 0);
            adapter.bindViewHolder(tile, position);
            assertEquals(String.valueOf(position + 1), tile.txt_num.getText().toString());
            assertEquals(months[position], tile.txt_name.getText().toString());
            assertEquals(activity.getColor(colours[position % 7]), tile.txt_num.getCurrentTextColor());
        }

        FrameLayout banner = activity.findViewById(R.id.main_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The AdMob AdView sits at index 0 and the AppLovin view at index 1, the fallback the
        // test's name refers to.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertTrue(banner.getChildAt(1) instanceof MaxAdView);
    }

    @Test
    public void tapsOpenTheirMonthAtOnceWhenNoInterstitialIsReady() {
        MainActivity activity = launch();
        tapTile(activity, 1);
        assertOpensMonth(activity, 1);
        // With no interstitial ready, each tap still opens its month at once; the activity's
        // counter reads 3 after the first tap and 2 after the second.
        assertEquals(3, activity.adsShowAfterClick);
        tapTile(activity, 4);
        assertOpensMonth(activity, 4);
        assertEquals(2, activity.adsShowAfterClick);
    }

    @Test
    public void tapThatShowsAnInterstitialOpensTheMonthOnceTheAdIsClosed() {
        MainActivity activity = launch();
        FakeInterstitial ad = new FakeInterstitial();
        // Setting the field directly gives the activity a ready interstitial without any load.
        activity.mInterstitialAdmob = ad;
        tapTile(activity, 2);
        assertTrue(ad.shown);
        // While the ad is up nothing has started yet: the month opens only from the dismiss
        // callback the activity registered.
        assertNull(nextStarted(activity));
        // The fake only keeps the callback, so the test plays the ad's lifecycle itself: shown,
        // then dismissed.
        ad.callback.onAdShowedFullScreenContent();
        ad.callback.onAdDismissedFullScreenContent();
        assertOpensMonth(activity, 2);
    }

    @Test
    public void offlineTheHomeScreenHasNoBannerAndTapsOpenMonthsDirectly() {
        goOffline();
        MainActivity activity = launch();
        FrameLayout banner = activity.findViewById(R.id.main_banner);
        assertEquals(View.GONE, banner.getVisibility());
        // Offline no banner view is added at all, not just hidden.
        assertEquals(0, banner.getChildCount());
        tapTile(activity, 0);
        assertOpensMonth(activity, 0);
        assertEquals(0, activity.adsShowAfterClick);
    }

    @Test
    public void moreAppsAndRateUsOpenGooglePlayOrTheSamsungStoreWhenItIsInstalled() {
        MainActivity activity = launch();
        clickMenu(activity, R.id.more);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", nextStarted(activity).getDataString());
        clickMenu(activity, R.id.rate);
        assertEquals("https://play.google.com/store/apps/details?id=com.renvitec.calendar", nextStarted(activity).getDataString());

        PackageInfo samsungStore = new PackageInfo();
        samsungStore.packageName = "com.sec.android.app.samsungapps";
        // Registering that store's package with the shadow package manager is enough to switch
        // both menu items to its pages.
        shadowOf(activity.getPackageManager()).installPackage(samsungStore);
        clickMenu(activity, R.id.more);
        Intent more = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("http://apps.samsung.com/appquery/sellerProductList.as?sellerID=SELLER_ID", more.getDataString());
        clickMenu(activity, R.id.rate);
        assertEquals("http://apps.samsung.com/appquery/appDetail.as?appId=com.renvitec.calendar", nextStarted(activity).getDataString());
    }

    @Test
    public void shareOffersTheStoreLinkThroughAChooser() {
        MainActivity activity = launch();
        clickMenu(activity, R.id.share);
        Intent chooser = nextStarted(activity);
        // The send intent is wrapped in a chooser, so the test unwraps EXTRA_INTENT to check the
        // shared text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share App Via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // contains: only the store link's presence in the shared text is required.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.renvitec.calendar"));
    }

    @Test
    public void privacyPolicyShowsThePolicyOnline() {
        MainActivity activity = launch();
        // A first launch already shows the policy dialog, so it is dismissed and the next latest
        // dialog is the menu's.
        ShadowDialog.getLatestDialog().dismiss();
        clickMenu(activity, R.id.pp);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Privacy Policy", title(dialog));
        assertEquals("Agree", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // find walks the dialog's view tree for the WebView, and its shadow reports the last URL
        // loaded.
        WebView policy = find(dialog.getWindow().getDecorView(), WebView.class);
        assertEquals("https://docs.google.com/document/d/PRIVACY_POLICY_DOCUMENT_ID/edit?usp=sharing", shadowOf(policy).getLastLoadedUrl());
    }

    @Test
    public void privacyPolicyOfflineSaysTheNetworkIsMissing() {
        goOffline();
        MainActivity activity = launch();
        clickMenu(activity, R.id.pp);
        // No dialog at all: offline neither the first-launch policy dialog nor the menu's appears,
        // only a toast.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Network not found try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeExitingAndOnlyYesFinishes() {
        MainActivity activity = launch();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.exit), ((TextView) dialog.findViewById(R.id.txtTileDialog)).getText().toString());
        // Back on the dialog doesn't dismiss it and outside touches don't cancel it, so only its
        // buttons close it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.findViewById(R.id.btnNegative).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Each back press shows a new exit dialog; its Yes finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogShowsTheCachedAdMobNativeAdAndKeepsItAliveWhileShown() {
        HeadlineOnlyAd cached = new HeadlineOnlyAd();
        BaseActivity.cachedAdmobNativeAd = cached;
        MainActivity activity = launch();
        HeadlineOnlyAd fresh = new HeadlineOnlyAd();
        // The ad the next load delivers; the test later finds it in the cache.
        AdLoader.serve(fresh);
        activity.onBackPressed();
        View slot = ShadowDialog.getLatestDialog().findViewById(R.id.linearAdsBanner);
        assertEquals("Calendar Pro", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
        // The fake has no price, and its price view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, slot.findViewById(R.id.ad_price).getVisibility());
        // The load started after display has replaced the cached ad, but the shown one still works.
        assertSame(fresh, BaseActivity.cachedAdmobNativeAd);
        assertFalse(cached.destroyed);

        ShadowDialog.getLatestDialog().findViewById(R.id.btnNegative).performClick();
        activity.onBackPressed();
        // Opening a new dialog destroys the ad the closed one showed, while the newer cached ad is
        // not destroyed.
        assertTrue(cached.destroyed);
        assertFalse(fresh.destroyed);
    }

    @Test
    public void offlineTheExitDialogHasNoAdSlot() {
        goOffline();
        MainActivity activity = launch();
        activity.onBackPressed();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.linearAdsBanner).getVisibility());
    }

    static String title(Dialog alertDialog) {
        // Reads the title from the AppCompat alert's title view, since AlertDialog has no title
        // getter.
        return ((TextView) alertDialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /**
     * Depth-first search returning the first view of the given type, the root included, or null if
     * none; the loop stops at once for a view that is not a ViewGroup.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * An interstitial that draws nothing: show only flags the call, and the kept callback lets a
     * test fire the shown and dismissed events.
     */
    static class FakeInterstitial extends InterstitialAd {
        boolean shown;
        FullScreenContentCallback callback;

        @Override
        public void show(Activity activity) {
            shown = true;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }

    /**
     * A native ad with only a headline: every other asset is null, and destroy only records that
     * it was called.
     */
    static class HeadlineOnlyAd extends NativeAd {
        public String getHeadline() { return "Calendar Pro"; }
        public String getBody() { return null; }
        public String getCallToAction() { return null; }
        public Image getIcon() { return null; }
        public String getPrice() { return null; }
        public String getStore() { return null; }
        public Double getStarRating() { return null; }
        public String getAdvertiser() { return null; }
        boolean destroyed;
        public void destroy() { destroyed = true; }
    }
}
