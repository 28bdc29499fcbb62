/*
 * Holds the ad unit ids and the store link prefix, with two helpers: a connectivity check done
 * before ad requests, and the adaptive AdMob banner size for the full display width.
 */
package com.renvitec.calendar;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdSize;

public class Constant {

    public static String BANNERMAX = "YOUR_APPLOVIN_BANNER_AD_UNIT_ID";
    public static String FULLSCREENMAX = "YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID";
    public static String NATIVEMAX = "YOUR_APPLOVIN_NATIVE_AD_UNIT_ID";

    public static String FullscreenAdmob = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static String NativeAdmob = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
    public static String BannerAdmob = "YOUR_ADMOB_BANNER_AD_UNIT_ID";

    /** The store's details page of an app, less its package name; ForceUpdateAsync reads it. */
    public static String PlayStoreUrl = "https://play.google.com/store/apps/details?id=";

    public static boolean isConnected(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // A null NetworkInfo (no active network) and a network that is not connected both give
        // false.
        if (netInfo == null || !netInfo.isConnected() ){
            return false;
        }else
        return true;
    }


    public static AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getRealMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, truncating. For example, 1080 px at density 2.75 is 392.7, which
        // becomes 392 dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

}
