package com.zentetro.IslamPics.Activities;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class StartAdListener extends AdListener {
    final StartActivity activity;
    final LinearLayout adLayout;

    StartAdListener(StartActivity param1, LinearLayout param2)
    {
        this.activity = param1;
        this.adLayout = param2;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        adLayout.setVisibility(View.VISIBLE);
    }
}
