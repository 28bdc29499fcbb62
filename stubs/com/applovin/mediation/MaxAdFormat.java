// Stand-in for the AppLovin MAX SDK (an ad service, not served here): only the members this app
// calls. There is no ad server: no ad ever loads, and a native ad load fails with "no fill".
package com.applovin.mediation;

import android.content.Context;
import android.util.DisplayMetrics;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {

    public static final MaxAdFormat BANNER = new MaxAdFormat(50);

    /** The format's standard height in dp. */
    private final int height;

    private MaxAdFormat(int height) {
        this.height = height;
    }

    /** The display's width and the format's standard height, in dp. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new AppLovinSdkUtils.Size((int) (metrics.widthPixels / metrics.density), height);
    }
}
