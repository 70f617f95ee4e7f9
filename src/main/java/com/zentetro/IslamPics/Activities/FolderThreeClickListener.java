/*
 * Opens MainActivity on click for the third image folder. It passes images3 under "Images" and
 * "p3" under "FolderName", and it reads the list at click time.
 */
package com.zentetro.IslamPics.Activities;

import android.content.Intent;
import android.view.View;

class FolderThreeClickListener implements View.OnClickListener {
    FolderThreeClickListener(MainCatActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putStringArrayListExtra("Images",activity.images3);
        intent.putExtra("FolderName","p3");
        activity.startActivity(intent);
    }

    final MainCatActivity activity;
}
