/*
 * Dialog button handler that closes its dialog by cancelling it, and does nothing with the
 * StartActivity it holds.
 */
package com.zentetro.IslamPics.Activities;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    CancelDialogListener(StartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    final StartActivity activity;
}
