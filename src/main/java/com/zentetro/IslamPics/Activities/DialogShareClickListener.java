package com.zentetro.IslamPics.Activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Sends the picture file that showShareDialog wrote, with a store link, through a chooser; the
 * subclasses send it straight to one app instead.
 */
class DialogShareClickListener implements View.OnClickListener {
    final activity_image_info activity;
    final Dialog dialog;
    final String appPackage;
    final String fileName;
    /** The app to send to, or null for the chooser. */
    String targetPackage;

    DialogShareClickListener(activity_image_info activity, Dialog dialog, String appPackage, String fileName) {
        this.activity = activity;
        this.dialog = dialog;
        this.appPackage = appPackage;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.getFilesDir(), fileName)));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + appPackage);
        if (targetPackage == null) {
            activity.startActivity(Intent.createChooser(intent, "المشاركة مع "));
        } else {
            intent.setPackage(targetPackage);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "التطبيق غير مثبت", Toast.LENGTH_SHORT).show();
            }
        }
        dialog.dismiss();
    }
}
