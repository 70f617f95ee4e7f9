/*
 * ArrayAdapter for the navigation drawer that renders each NavItem as an icon, a title and a count
 * badge. getView reuses convertView when one is given and fills it from the item at that position.
 * The badge is hidden when the count string is exactly "0" and shown with the count otherwise.
 */
package com.zentetro.IslamPics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentetro.IslamPics.R;
import com.zentetro.IslamPics.model.NavItem;

import java.util.List;

public class NavListAdapter extends ArrayAdapter{



    public NavListAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);

    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent){

        if (convertView == null){
            // Inflating with a null root drops the layout params of the row's root element, so the
            // list view's defaults apply.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.nav_list_item, null);
        }
        // The raw ArrayAdapter returns Object, so the list given to the constructor must hold
        // NavItem objects or this cast throws.
        NavItem navItem = (NavItem) getItem(position);
        if (navItem != null){
            ImageView navImage = (ImageView) convertView.findViewById(R.id.navImage);
            TextView navTitle = (TextView) convertView.findViewById(R.id.navTitle);
            TextView navCount = (TextView) convertView.findViewById(R.id.navCount);
            LinearLayout navCountContainer = (LinearLayout) convertView.findViewById(R.id.navCountLayout);

            navImage.setImageResource(navItem.getImage());
            navTitle.setText(navItem.getTitle());
            // Both branches set visibility because a reused row may still carry the previous
            // item's state; INVISIBLE keeps the badge's space so rows stay aligned.
            if (navItem.getCount().equals("0")){
                navCountContainer.setVisibility(View.INVISIBLE);
            }else{
                navCountContainer.setVisibility(View.VISIBLE);
                navCount.setText(navItem.getCount());
            }


        }
        return convertView;
    }



}
