package com.zentetro.IslamPics.Activities;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    CancelDialogListener(StartActivity param1)
    {
        activity = param1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    final StartActivity activity;
}
