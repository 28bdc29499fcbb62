// Stand-in for the AppLovin MAX SDK (an ad service, not served here): only the members this app
// calls. There is no ad server: no ad ever loads, and a native ad load fails with "no fill".
package com.applovin.mediation;

public class MaxError {

    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "MaxError{message=" + message + "}";
    }
}
