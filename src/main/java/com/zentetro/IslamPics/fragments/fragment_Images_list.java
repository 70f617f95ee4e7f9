package com.zentetro.IslamPics.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentetro.IslamPics.R;
import com.zentetro.IslamPics.gallery.ImageGridAdapter;

/**
 * Shows the "Images" of the asset folder "FolderName" as a grid of thumbnails.
 */
public class fragment_Images_list extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_category_list, container, false);
        Bundle args = getArguments();
        // Two columns in portrait, three in any other orientation, as in fragment_app_list.
        int columns = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 3;
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), columns));
        recyclerView.setAdapter(new ImageGridAdapter(getActivity(), args.getStringArrayList("Images"), args.getString("FolderName")));
        return recyclerView;
    }
}
