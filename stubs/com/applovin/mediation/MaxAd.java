// Stand-in for the AppLovin MAX SDK (an ad service, not served here): only the members this app
// calls. There is no ad server: no ad ever loads, and a native ad load fails with "no fill".
package com.applovin.mediation;

/** A loaded ad; none loads here. */
public interface MaxAd {
}
