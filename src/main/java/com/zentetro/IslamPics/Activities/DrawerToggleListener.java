/*
 * Opens the MainCatActivity navigation drawer from its end edge when the view is clicked; that
 * edge is the right one in left-to-right layouts.
 */
package com.zentetro.IslamPics.Activities;

import android.view.Gravity;
import android.view.View;

class DrawerToggleListener implements View.OnClickListener
{
    DrawerToggleListener(MainCatActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.drawer.openDrawer(Gravity.END);
    }
    final MainCatActivity activity;
}
