/*
 * Ties the ad container's visibility to the ad load result: a failed load collapses the layout
 * with GONE so it takes no space, and a successful load shows it again.
 */
package com.zentetro.IslamPics.OurApp;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class AdVisibilityListener extends AdListener
{
    final OurAppActivity activity;
    final LinearLayout adLayout;
    AdVisibilityListener(OurAppActivity activity, LinearLayout adLayout) {
        this.activity = activity;
        this.adLayout = adLayout;
    }
    /**
     * The error code is not inspected, so every failure reason hides the layout the same way.
     */
    public void onAdFailedToLoad(int errorCode) {
        adLayout.setVisibility(View.GONE);
    }

    public void onAdLoaded() {
        adLayout.setVisibility(View.VISIBLE);
    }
}
