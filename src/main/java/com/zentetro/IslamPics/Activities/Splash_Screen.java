/*
 * Splash screen that spins a loading image and starts a PictureLoadTask with this activity.
 * listAssetFolder returns the file names in one folder under the pictures assets directory. The
 * screen finishes itself whenever it is paused.
 */
package com.zentetro.IslamPics.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zentetro.IslamPics.R;

import java.util.ArrayList;
import java.util.Arrays;

public class Splash_Screen extends AppCompatActivity {

    /**
     * Returns null instead of throwing when listing fails, so callers must check for null; the
     * names are copied into a new ArrayList.
     */
    public ArrayList listAssetFolder(String folder) {
        try {
            return new ArrayList<String>(Arrays.asList(getAssets().list("pictures/" + folder)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__screen);
        ImageView loadingView = (ImageView) findViewById(R.id.loading_Image);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.forwardrotate);
        loadingView.startAnimation(rotate);
        new PictureLoadTask(this).execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause keeps this screen from being returned to later.
        finish();
    }
}
