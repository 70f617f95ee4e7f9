/*
 * Share button handler that sends the picture directly to one app, by setting the package the
 * parent's send intent targets.
 */
package com.zentetro.IslamPics.Activities;

import android.app.Dialog;

class FacebookShareClickListener extends DialogShareClickListener {
    FacebookShareClickListener(activity_image_info activity, Dialog dialog, String appPackage, String fileName) {
        super(activity, dialog, appPackage, fileName);
        targetPackage = "com.facebook.katana";
    }
}
