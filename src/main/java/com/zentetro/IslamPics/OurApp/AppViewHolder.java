/*
 * Caches the card, image and name views of one app-list row so AppListAdapter.bindItem can fill
 * them without repeated lookups.
 */
package com.zentetro.IslamPics.OurApp;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentetro.IslamPics.R;

public class AppViewHolder extends RecyclerView.ViewHolder {
    protected CardView  card;
    protected ImageView  image;
    protected TextView  name;
    final AppListAdapter adapter;
    public AppViewHolder(AppListAdapter adapter,View view) {
        super(view);
        this.adapter = adapter;
        // findViewById returns null when the inflated layout lacks an id; the cast still succeeds
        // and the failure only shows up at bind time.
        card = (CardView) view.findViewById(R.id.category_component);
        image = (ImageView) view.findViewById(R.id.app_img);
        name = (TextView) view.findViewById(R.id.app_name);

    }
}
