/*
 * Stand-in for the ad service's AdRequest: no ad is served here. Only the members the app calls.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
