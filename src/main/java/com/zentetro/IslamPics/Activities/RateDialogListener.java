/*
 * Dialog button handler that calls StartActivity.rateApp so the user can rate the app from a
 * dialog.
 */
package com.zentetro.IslamPics.Activities;

import android.content.DialogInterface;

class RateDialogListener implements DialogInterface.OnClickListener {
    RateDialogListener(StartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.rateApp();
    }

    final StartActivity activity;
}
