/*
 * Handles taps on the drawer list of the image viewer screen. It closes the drawer, counts the tap
 * toward an interstitial shown on every third tap, and then acts on the row position: 0 opens
 * OurAppActivity, 1 opens the store page, 2 shares a store link and 3 opens the privacy policy
 * page. These positions must match the row order that setupNavDrawer builds.
 */
package com.zentetro.IslamPics.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.zentetro.IslamPics.OurApp.OurAppActivity;
import com.zentetro.IslamPics.R;
import com.zentetro.IslamPics.model.Counter;

class ImageInfoItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    ImageInfoItemClickListener(activity_image_info activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.drawerLayout.closeDrawers();
        // The counter is static and shared with the other drawer listeners, so tap three, six,
        // nine and so on shows an ad, whichever screen received the earlier taps.
        Counter.counter++;
        if (Counter.counter % 3 == 0&& Counter.counter != 0 ) {
            activity.showInterstitialAd();
        }
        switch (position) {
            case 1:
                activity.openMarket();
                break;
            case 2:
                // The share row requests an interstitial by itself as well, and showInterstitialAd
                // does nothing if none is loaded.
                activity.showInterstitialAd();
                String appPackage=activity.getPackageName();
                // The shared text contains the app name and a Play Store link made from this
                // package name.
                String share = " يمكنك تحميل تطبيق  "+activity.getString(R.string.app_name)+" من  الرابط https://play.google.com/store/apps/details?id="+appPackage;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, share);
                activity.startActivity(Intent.createChooser(intent, "المشاركة مع "));
                break;
            case 3:
                Intent inte = new Intent(Intent.ACTION_VIEW);
                inte.setData(Uri.parse("https://privacy-policy.example/home"));
                activity.startActivity(inte);
                break;
            case 0:
                activity.startActivity(new Intent(activity, OurAppActivity.class));
                break;
            // No other rows exist, so any other position has no effect.
            default:
                break;
        }
    }

    final activity_image_info activity;
}
