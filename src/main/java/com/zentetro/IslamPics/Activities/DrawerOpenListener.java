/*
 * Opens MainActivity's drawer from the END edge on click, reading the drawer field only at click
 * time.
 */
package com.zentetro.IslamPics.Activities;

import android.view.Gravity;
import android.view.View;

class DrawerOpenListener implements View.OnClickListener {
    final MainActivity activity;

    DrawerOpenListener(MainActivity main) {
        activity = main;
    }

    @Override
    public void onClick(View view) {
        activity.drawer.openDrawer(Gravity.END);
    }
}
