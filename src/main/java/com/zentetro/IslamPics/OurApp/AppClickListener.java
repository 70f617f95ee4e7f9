package com.zentetro.IslamPics.OurApp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AppClickListener implements View.OnClickListener
{
    final AppListAdapter adapter;
    final ourAppData appData;
    AppClickListener(AppListAdapter appListAdapter, ourAppData ourAppData) {
        this.adapter = appListAdapter;
        this.appData = ourAppData;
    }
    /**
     * getLink() must give a URI some installed app can view.
     */
    public void onClick(View view) {
        Uri parse = Uri.parse(appData.getLink());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the view start from any Context.
        intent.setFlags(268435456);
        adapter.context.startActivity(intent);
    }
}
