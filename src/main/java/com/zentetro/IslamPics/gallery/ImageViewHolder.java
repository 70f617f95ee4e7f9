/*
 * Holds the card and image views of one gallery cell; ImageGridAdapter.bindItem sets the thumbnail
 * into image and the click listener on card.
 */
package com.zentetro.IslamPics.gallery;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zentetro.IslamPics.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    protected CardView  card;
    protected ImageView  image;

    final ImageGridAdapter adapter;
    public ImageViewHolder(ImageGridAdapter adapter,View view) {
        super(view);
        this.adapter = adapter;
        card = (CardView) view.findViewById(R.id.category_component);
        // The image id differs from the app-list row's, matching the item_main_image_row layout
        // that createItemHolder inflates.
        image = (ImageView) view.findViewById(R.id.meal_img);

    }


}
