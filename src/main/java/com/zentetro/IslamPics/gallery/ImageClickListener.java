/*
 * Opens the full image screen for a gallery cell. The cell's bitmap, the adapter's image name
 * list, the tapped position and the folder name go in as intent extras. The open is then counted
 * in the shared Counter, and the adapter is asked to show an interstitial on every even count.
 */
package com.zentetro.IslamPics.gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.zentetro.IslamPics.Activities.activity_image_info;
import com.zentetro.IslamPics.model.Counter;

class ImageClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final Bitmap  bitmap;
    final int position;
    ImageClickListener(ImageGridAdapter adapter, Bitmap bitmap, int position) {
        this.adapter = adapter;
        this.bitmap = bitmap;
        this.position = position;
    }
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, activity_image_info.class);
        // This is the thumbnail bound to the cell, null when its asset could not be read.
        intent.putExtra("meal_info", bitmap);
        intent.putStringArrayListExtra("Image_List", adapter.images);
        intent.putExtra("Selected_Image_Index", position);
        intent.putExtra("FolderName", adapter.folder);
        adapter.context.startActivity(intent);
        // Show an interstitial ad on every second opened image
        Counter.counter++;
        // After the increment, a count of 1 shows nothing and 2 calls showInterstitialAd, which
        // does nothing unless an ad has finished loading.
        if (Counter.counter % 2 == 0 && Counter.counter != 0) {
            adapter.showInterstitialAd();
        }
    }
}
