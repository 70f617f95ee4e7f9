/*
 * Stand-in for the ad service's AdListener: no ad is served here, so only onAdFailedToLoad is
 * ever called by AdView.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
