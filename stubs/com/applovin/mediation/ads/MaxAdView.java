// Stand-in for the AppLovin MAX SDK (an ad service, not served here): only the members this app
// calls. There is no ad server: no ad ever loads, and a native ad load fails with "no fill".
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: a plain view that stays empty. */
public class MaxAdView extends FrameLayout {

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setExtraParameter(String key, String value) {
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
