/*
 * Opens MainActivity on click for the first image folder. It passes images1 under "Images" and
 * "p1" under "FolderName", and it reads the list at click time.
 */
package com.zentetro.IslamPics.Activities;

import android.content.Intent;
import android.view.View;

class FolderOneClickListener implements View.OnClickListener {
    FolderOneClickListener(MainCatActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putStringArrayListExtra("Images", activity.images1);
        intent.putExtra("FolderName", "p1");
        activity.startActivity(intent);
    }

    final MainCatActivity activity;
}
