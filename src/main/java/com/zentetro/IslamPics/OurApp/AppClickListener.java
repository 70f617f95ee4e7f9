/*
 * Click handler for one card of the app list: it opens the card's link with an ACTION_VIEW intent
 * started through the adapter's context.
 */
package com.zentetro.IslamPics.OurApp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AppClickListener implements View.OnClickListener
{
    final AppListAdapter adapter;
    final ourAppData appData;
    AppClickListener(AppListAdapter adapter, ourAppData appData) {
        this.adapter = adapter;
        this.appData = appData;
    }
    public void onClick(View view) {
        // Uri.parse does not validate the link; if no installed app handles the resulting URI,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appData.getLink()));
        // A new task lets the view start from any Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
