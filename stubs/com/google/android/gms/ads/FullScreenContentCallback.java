// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only the members this app
// calls. There is no ad server: every load answers "no fill" through the caller's failure callback.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
