/*
 * Play button handler on the home screen that opens the category screen, MainCatActivity, passing
 * on the four picture lists StartActivity was started with.
 */
package com.zentetro.IslamPics.Activities;

import android.content.Intent;
import android.view.View;

class PlayClickListener implements View.OnClickListener {
    PlayClickListener(StartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hands the four folder lists on to the category screen.
        Intent intent = new Intent(activity, MainCatActivity.class);
        // Images1 to Images4 are the same keys PictureLoadTask used to hand the lists to
        // StartActivity.
        intent.putStringArrayListExtra("Images1", activity.images1);
        intent.putStringArrayListExtra("Images2", activity.images2);
        intent.putStringArrayListExtra("Images3", activity.images3);
        intent.putStringArrayListExtra("Images4", activity.images4);
        activity.startActivity(intent);
    }

    final StartActivity activity;
}
