package com.zentetro.IslamPics.Activities;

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
        // 8388613 is Gravity.END
        this.activity.drawer.openDrawer(8388613);
    }
    final MainCatActivity activity;
}
