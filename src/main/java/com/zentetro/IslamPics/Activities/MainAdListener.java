/*
 * Makes the banner container in MainActivity follow the ad load result: a failed load hides it
 * with GONE and a successful load makes it visible.
 */
package com.zentetro.IslamPics.Activities;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final MainActivity activity;
    final LinearLayout adLayout;

    MainAdListener(MainActivity activity, LinearLayout adLayout)
    {
        this.activity = activity;
        this.adLayout = adLayout;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        adLayout.setVisibility(View.VISIBLE);
    }
}
