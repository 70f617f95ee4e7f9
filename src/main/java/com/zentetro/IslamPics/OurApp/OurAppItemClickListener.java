/*
 * Handles taps in the navigation drawer list: the drawer is always closed first, then the position
 * picks the action. Position 1 rates the app, 2 shows an interstitial and opens a share chooser
 * with text that includes the store page of this package, and 5 opens a web page; other positions
 * only close the drawer.
 */
package com.zentetro.IslamPics.OurApp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class OurAppItemClickListener implements AdapterView.OnItemClickListener
{
    final OurAppActivity activity;
    OurAppItemClickListener(OurAppActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.drawerLayout.closeDrawers();
        switch (position)
        {
            case 1:

                activity.rateApp();
                break;
            case 2:
                activity.showInterstitialAd();
                // The package name is read from the running activity, so the shared store page
                // matches the installed app's id.
                String shareBody = "يمكنك الأن تحميل تطبيق وصفات رمضان من الرابط : https://play.google.com/store/apps/details?id="+activity.getPackageName();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // createChooser makes the system show the app picker each time rather than reusing
                // a saved default.
                activity.startActivity(Intent.createChooser(sharingIntent, "المشاركة مع "));

                break;

            case 5:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://apps.example/home"));
                activity.startActivity(intent);
                break;

        }

    }


}
