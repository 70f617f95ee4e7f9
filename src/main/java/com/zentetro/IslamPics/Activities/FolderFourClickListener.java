/*
 * Opens MainActivity on click for the fourth image folder. It passes images4 under "Images" and
 * "p4" under "FolderName", and it reads the list at click time.
 */
package com.zentetro.IslamPics.Activities;

import android.content.Intent;
import android.view.View;

class FolderFourClickListener implements View.OnClickListener {
    FolderFourClickListener(MainCatActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putStringArrayListExtra("Images",activity.images4);
        intent.putExtra("FolderName","p4");
        activity.startActivity(intent);

    }

    final MainCatActivity activity;
}
