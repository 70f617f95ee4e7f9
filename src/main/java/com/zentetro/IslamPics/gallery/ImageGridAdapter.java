package com.zentetro.IslamPics.gallery;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zentetro.IslamPics.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Grid of images read from assets under "pictures/<folder>/". It also holds one interstitial,
 * loaded when the adapter is built.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageViewHolder> {

    ArrayList images;
    Context context;
    String folder;
    private InterstitialAd interstitialAd;
    public ImageGridAdapter(Context context, ArrayList images, String folder){
        this.images = images;
        this.context = context;
        this.folder = folder;
        // Loading starts here so an ad may be ready by the time showInterstitialAd runs.
        this.interstitialAd = new InterstitialAd(this.context);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.setAdUnitId(context.getString(R.string.full_Ads));  //change the ads id
        this.interstitialAd.loadAd(adRequest);

    }



    private void copyStream(InputStream input,OutputStream output)throws IOException
    {
        byte[] buffer = new byte[1024]; // Adjust if you want
        int bytesRead;
        // read returns -1 at end of stream; only bytesRead bytes are written because the last
        // chunk may be partial.
        while ((bytesRead = input.read(buffer)) != -1)
        {
            output.write(buffer, 0, bytesRead);
        }
    }

    @Override
    public int getItemCount() {
        return images != null ?images.size() : 0;
    }

    /**
     * Copies the asset to the app's external files dir, then decodes a downsampled bitmap from the
     * copy. Returns null on any IOException.
     */
    public Bitmap loadThumbnail(String imageString){

        Bitmap thumbnail = null;

        AssetManager am = context.getAssets();
        InputStream istr;

        try{
            Log.e("Image ID = ",""+imageString);
            /* Open the image from the assets */
            istr = am.open("pictures/"+folder+"/" + imageString);

            /* Directory that receives the copied image */
            File localFile = new File( context.getExternalFilesDir(null) +"/ANY FOLDER NAME/");

            Log.e("Image ID22 = ",""+imageString);
            /* If the directory doesn't exist create it */
            localFile.mkdirs();

            /* Create the local image file in the new directory */
            File file = new File(localFile, imageString);
            // An existing file with this name is overwritten on every call.
            OutputStream out = new FileOutputStream(file);

            /* Use the convenience function defined above */
            copyStream(istr, out);

            istr.close();
            out.flush();
            out.close();

            /* The local image file is full filled with the stream from assets */

            /** second step: load and resize the thumbnail image */

            int reqWidth = 0, reqHeight = 0;

            /* Get the size of the image */
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode returns no bitmap; it only fills outWidth and outHeight.
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            /* Get width and height and begin with sample size 1 */
            InputStream inputStream =  new FileInputStream(file.getAbsolutePath());
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            reqWidth = options.outWidth;
            reqHeight = options.outHeight;
            // Example: for 1200x800, the loop halves to 600x400, then 300x200, and stops because
            // 100 < 150. That gives inSampleSize 4 and a 300x200 bitmap.
            int inSampleSize = 1;

            /* Calculate the largest inSampleSize value that is a power of 2 and keeps both
             * height and width at least 150 pixels.
             */
            while (reqWidth / 2 >= 150 && reqHeight / 2 >= 150) {
                reqWidth /= 2;
                reqHeight /= 2;
                inSampleSize *= 2;

            }

            /* Decode bitmap with inSampleSize set */
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;

            inputStream =    new FileInputStream(file.getAbsolutePath());
            thumbnail = BitmapFactory.decodeStream(inputStream, null, options);

            inputStream.close();

        }catch(IOException e){
            // Any copy or read failure gives a null thumbnail.
            thumbnail = null;
        }



        return thumbnail;

    }

    @Override
    public  ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        bindItem(holder, position);
    }
    public void bindItem(ImageViewHolder holder, final int position){

         // images must hold asset file names as Strings.
         String imageString = (String) images.get(position);
        Bitmap bitmap = loadThumbnail(imageString);
        // loadThumbnail returns null for an asset it cannot read, and the cell then stays empty.
        if (bitmap != null) {
            Log.e("Item"+bitmap.getHeight(),"hhhh");
        }

         holder.image.setImageBitmap(bitmap);




        // The listener keeps this bitmap and index for the detail screen.
        holder.card.setOnClickListener(new ImageClickListener(this,bitmap,position));

    }

    public ImageViewHolder createItemHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_image_row, parent, false);

        ImageViewHolder viewHolder = new ImageViewHolder(this,itemView);
        return viewHolder;

    }
    public void showInterstitialAd(){
        // When no ad has loaded yet, nothing is shown and the call just returns.
        if (this.interstitialAd.isLoaded()){
            this.interstitialAd.show();
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
            Log.e("Ads 1 Display ", "Ads 1 Display");
        }
        Log.e("Ads 2 Display ", "Ads 2 Display");
    }



}
