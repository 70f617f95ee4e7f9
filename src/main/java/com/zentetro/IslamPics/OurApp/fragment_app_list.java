/*
 * Shows the ourAppData list passed in the fragment arguments under the key apps_Data as a grid of
 * cards. onCreateView inflates a RecyclerView, reads the parcelable list into apps, and only then
 * calls setupRecycler, which needs apps filled to build the AppListAdapter.
 */
package com.zentetro.IslamPics.OurApp;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentetro.IslamPics.R;

import java.util.ArrayList;

public class fragment_app_list extends Fragment {
    ArrayList apps;




    private void setupRecycler(RecyclerView recyclerView) {
        // Orientation is read only when the view is created; any value other than portrait,
        // landscape included, gets 3 columns instead of 2.
        if (getActivity().getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        }else{
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        }
        AppListAdapter adapter = new AppListAdapter(getActivity(),R.layout.item_app_row,apps);
        recyclerView.setAdapter(adapter);
    }


    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        RecyclerView recyclerView = (RecyclerView) layoutInflater.inflate(R.layout.fragment_category_list, viewGroup,false);

        // getArguments returns null when the fragment was created without arguments, so they must
        // be set before the view is made.
        apps = getArguments().getParcelableArrayList("apps_Data");
        setupRecycler(recyclerView);
        return recyclerView;
    }



}
