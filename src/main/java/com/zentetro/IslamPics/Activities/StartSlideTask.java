package com.zentetro.IslamPics.Activities;

class StartSlideTask implements Runnable
{
    StartSlideTask(StartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reschedules slideRunnable two minutes ahead before showing the interstitial.
        activity.handler.postDelayed(activity.slideRunnable, 120000L);
        activity.showInterstitial();
    }
    final StartActivity activity;
}
