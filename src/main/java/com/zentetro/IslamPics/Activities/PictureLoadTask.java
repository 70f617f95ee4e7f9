package com.zentetro.IslamPics.Activities;

import android.content.Intent;
import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Lists the four picture folders off the main thread, then opens StartActivity with them.
 */
class PictureLoadTask extends AsyncTask<Void, Void, ArrayList[]> {
    final Splash_Screen activity;

    PictureLoadTask(Splash_Screen splash) {
        activity = splash;
    }

    @Override
    protected ArrayList[] doInBackground(Void... params) {
        ArrayList[] folders = new ArrayList[4];
        for (int i = 0; i < 4; i++) {
            // listAssetFolder returns null when listing fails; pass that on as an empty list.
            folders[i] = activity.listAssetFolder("p" + (i + 1));
            if (folders[i] == null) {
                folders[i] = new ArrayList<String>();
            }
        }
        return folders;
    }

    @Override
    protected void onPostExecute(ArrayList[] folders) {
        Intent intent = new Intent(activity, StartActivity.class);
        for (int i = 0; i < 4; i++) {
            intent.putStringArrayListExtra("Images" + (i + 1), folders[i]);
        }
        activity.startActivity(intent);
    }
}
