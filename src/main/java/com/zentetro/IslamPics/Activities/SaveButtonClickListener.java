package com.zentetro.IslamPics.Activities;

import android.view.View;

class SaveButtonClickListener implements View.OnClickListener {
    final activity_image_info activity;

    SaveButtonClickListener(activity_image_info activity) {
        this.activity = activity;
    }

    /**
     * Saves at once when the permission is held; otherwise onRequestPermissionsResult saves after
     * a grant.
     */
    @Override
    public void onClick(View view) {
        if (activity.checkStoragePermission()) {
            activity.showInterstitialAd();
            activity.bitmap = activity.decodeSampledImage(activity.currentName);
            activity.saveBitmap(activity.bitmap);
        }
    }
}
