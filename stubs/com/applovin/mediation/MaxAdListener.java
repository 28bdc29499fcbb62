// Stand-in for the AppLovin MAX SDK (an ad service, not served here): only the members this app
// calls. There is no ad server: no ad ever loads, and a native ad load fails with "no fill".
package com.applovin.mediation;

public interface MaxAdListener {

    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
