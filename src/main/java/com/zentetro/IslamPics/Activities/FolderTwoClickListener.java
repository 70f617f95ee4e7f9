/*
 * Opens MainActivity on click for the second image folder. It passes images2 under "Images" and
 * "p2" under "FolderName", and it reads the list at click time.
 */
package com.zentetro.IslamPics.Activities;

import android.content.Intent;
import android.view.View;

class FolderTwoClickListener implements View.OnClickListener {
    FolderTwoClickListener(MainCatActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, MainActivity.class);
        intent.putStringArrayListExtra("Images",activity.images2);
        intent.putExtra("FolderName","p2");
        activity.startActivity(intent);

    }

    final MainCatActivity activity;
}
