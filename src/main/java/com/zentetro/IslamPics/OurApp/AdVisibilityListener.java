package com.zentetro.IslamPics.OurApp;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class AdVisibilityListener extends AdListener
{
    final OurAppActivity activity;
    final LinearLayout adLay;
    AdVisibilityListener(OurAppActivity ourAppActivity, LinearLayout linearLayout) {
        this.activity = ourAppActivity;
        adLay = linearLayout;
    }
    /**
     * Hides the ad container on load failure so it takes no space, and shows it again once an ad
     * arrives.
     */
    public void onAdFailedToLoad(int i) {
        adLay.setVisibility(View.GONE);
    }

    public void onAdLoaded() {
        adLay.setVisibility(View.VISIBLE);
    }
}
