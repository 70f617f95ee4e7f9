package com.zentetro.IslamPics.Activities;

import android.view.Gravity;
import android.view.View;

/**
 * Click handler bound to MainCatActivity's drawer; it passes the end-edge gravity value.
 */
class DrawerToggleListener implements View.OnClickListener
{
    DrawerToggleListener(MainCatActivity param1)
    {
        activity = param1;
    }

    @Override
    public void onClick(View v) {
        this.activity.drawer.openDrawer(Gravity.END);
    }
    final MainCatActivity activity;
}
