/*
 * Share button handler in the picture viewer that opens the share dialog for the picture currently
 * shown, named by currentName.
 */
package com.zentetro.IslamPics.Activities;

import android.view.View;

class ShareButtonClickListener implements View.OnClickListener {
    final activity_image_info activity;

    ShareButtonClickListener(activity_image_info activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showShareDialog(activity.currentName);
    }
}
