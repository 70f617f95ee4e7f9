/*
 * Periodic ad trigger: each run reposts the activity's refreshRunnable on its handler 120000 ms
 * ahead, then asks the activity to show an interstitial.
 */
package com.zentetro.IslamPics.OurApp;

class AdRefreshTask implements Runnable {
    final OurAppActivity activity;
    AdRefreshTask(OurAppActivity activity) {
        this.activity = activity;
    }
    public void run() {
        // Schedule the next run in two minutes
        activity.handler.postDelayed(activity.refreshRunnable, 120000);
        activity.showInterstitialAd();
    }
}
