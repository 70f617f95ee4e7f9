/*
 * RecyclerView adapter that shows ourAppData entries as cards: each cell is inflated from the
 * layout id given to the constructor, then bound with the item's name and drawable. Each card gets
 * an AppClickListener that opens the item's link. The holder and listener reach back into this
 * adapter, and the listener starts activities through its context field.
 */
package com.zentetro.IslamPics.OurApp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppViewHolder>{



    private List<ourAppData> items;

    Context context;
    int layoutId;
    public AppListAdapter(Context context, int layoutId, List<ourAppData> items){
        this.items = items;
        this.context = context;
        this.layoutId = layoutId;
    }




    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never calls bindItem and items.get is never
        // reached.
        return items != null ?items.size() : 0;
    }

    @Override
    public  AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        bindItem(holder, position);
    }
    public void bindItem( AppViewHolder holder, int position){

        final ourAppData appData = items.get(position);
        Log.e("hhhh","hhhh");

        holder.name.setText(appData.getName());
        // getImage is used as a drawable resource id; an unknown id makes getDrawable throw
        // Resources.NotFoundException.
        Drawable d = context.getResources().getDrawable(appData.getImage());
        holder.image.setImageDrawable(d);

    // A fresh listener is set on every bind, so a recycled card opens the link of the item it now
    // shows.
    holder.card.setOnClickListener(new AppClickListener(this, appData));


    }

    public AppViewHolder createItemHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(this.layoutId, parent, false);

        AppViewHolder viewHolder = new AppViewHolder(this,itemView);
        return viewHolder;

    }


}
