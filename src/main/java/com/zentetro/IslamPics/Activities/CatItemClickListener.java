/*
 * Handles taps on the MainCatActivity drawer list. It closes the drawer, counts the tap toward an
 * interstitial shown on every third tap, and then acts on the row position: 0 opens
 * OurAppActivity, 1 calls rateApp, 2 shares a store link and 3 opens the privacy policy page in a
 * browser.
 */
package com.zentetro.IslamPics.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.zentetro.IslamPics.OurApp.OurAppActivity;
import com.zentetro.IslamPics.R;
import com.zentetro.IslamPics.model.Counter;

class CatItemClickListener  implements android.widget.AdapterView.OnItemClickListener
{
    CatItemClickListener(MainCatActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        activity.drawer.closeDrawers();
        // Counter.counter is static and the other drawer listeners also increment it, so taps on
        // every screen count toward one sequence; the third, sixth and ninth taps each show an ad.
        Counter.counter++;
        if (Counter.counter % 3 == 0 && Counter.counter != 0) {
            activity.showInterstitial();
        }
        switch (position)
        {
            case 1:
                activity.rateApp();
                break;
            case 2:
                // Sharing asks for an interstitial on its own, apart from the every-third-tap rule
                // above.
                activity.showInterstitial();
                String appPackage=activity.getPackageName();
                // The message holds the app name and a Play Store link built from this app's
                // package name.
                String share = " يمكنك تحميل تطبيق "+activity.getResources().getString(R.string.app_name)+ " من الرابط  https://play.google.com/store/apps/details?id="+appPackage;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, share);
                // The chooser makes the user pick the target app each time instead of using a
                // saved default.
                activity.startActivity(Intent.createChooser(intent, "المشاركة مع "));
                break;
            case 0:
                activity.startActivity(new Intent(activity, OurAppActivity.class));
                break;
            case 3:
                Intent inte = new Intent(Intent.ACTION_VIEW);
                inte.setData(Uri.parse("https://privacy-policy.example/home"));
                activity.startActivity(inte);
                break;
        }
    }

    final MainCatActivity activity;
}
