/*
 * Dialog button handler that closes the home screen by calling finish on the StartActivity it was
 * given.
 */
package com.zentetro.IslamPics.Activities;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    ExitConfirmListener(StartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

    final StartActivity activity;
}
