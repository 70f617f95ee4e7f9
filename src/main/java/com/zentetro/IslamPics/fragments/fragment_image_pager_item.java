/*
 * Each page is a plain ImageView built in code with no layout file, filled by decoding the asset
 * stream at full size. The path joins pictures/, FolderName and imageName from the fragment's
 * arguments.
 */
package com.zentetro.IslamPics.fragments;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One page of the viewer: the picture assets/pictures/<FolderName>/<imageName>.
 */
public class fragment_image_pager_item extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        Bundle args = getArguments();
        try {
            // A missing key puts the text null into the path, the open fails and the page stays
            // empty.
            InputStream in = getActivity().getAssets().open("pictures/" + args.getString("FolderName") + "/" + args.getString("imageName"));
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageView;
    }
}
