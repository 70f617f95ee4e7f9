package com.zentetro.IslamPics.Activities;

class StartAdRefreshTask implements Runnable
{
    StartAdRefreshTask(StartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reschedules refreshRunnable two minutes ahead before showing the interstitial.
        activity.handler.postDelayed(activity.refreshRunnable, 120000L);
        activity.showInterstitial();
    }
    final StartActivity activity;
}
