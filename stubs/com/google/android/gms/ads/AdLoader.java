// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only the members this app
// calls. There is no ad server: every load answers "no fill" through the caller's failure callback.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads native ads; here every load fails with "no fill", so no ad reaches the listener, unless a
 * test has handed in the ad for the next load with serve.
 */
public class AdLoader {

    private static NativeAd served;

    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener nativeAdListener, AdListener adListener) {
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
    }

    /** Only a test calls this: the next load delivers the given ad. */
    public static void serve(NativeAd ad) {
        served = ad;
    }

    public void loadAd(AdRequest adRequest) {
        NativeAd ad = served;
        served = null;
        if (ad != null && nativeAdListener != null) {
            nativeAdListener.onNativeAdLoaded(ad);
        } else if (adListener != null) {
            adListener.onAdFailedToLoad(LoadAdError.noFill());
        }
    }

    public static class Builder {

        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeAdListener, adListener);
        }
    }
}
