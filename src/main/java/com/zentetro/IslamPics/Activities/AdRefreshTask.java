package com.zentetro.IslamPics.Activities;

class AdRefreshTask implements Runnable
{
    AdRefreshTask(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reschedules refreshRunnable 120000 ms (two minutes) ahead before showing the interstitial.
        activity.handler.postDelayed(activity.refreshRunnable, 120000L);
        activity.showInterstitial();

    }
    final MainActivity activity;
}
