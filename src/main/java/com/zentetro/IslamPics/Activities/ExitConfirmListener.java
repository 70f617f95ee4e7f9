package com.zentetro.IslamPics.Activities;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    ExitConfirmListener(StartActivity param1)
    {
        activity = param1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

    final StartActivity activity;
}
