/*
 * Opens activity_image_info's drawerLayout from the END edge on click; the field is read then, so
 * it must already be set.
 */
package com.zentetro.IslamPics.Activities;

import android.view.Gravity;
import android.view.View;

class ImageDrawerOpenListener implements View.OnClickListener {
    final activity_image_info activity;

    ImageDrawerOpenListener(activity_image_info activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawerLayout.openDrawer(Gravity.END);
    }
}
