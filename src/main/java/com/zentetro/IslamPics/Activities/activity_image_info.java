/*
 * Shows a swipeable viewer for images bundled in the app's assets. It is opened with a folder
 * name, a list of image names and a start index taken from the intent. onCreate builds the
 * toolbar, an interstitial ad, the save and share buttons, one pager fragment per image, the
 * drawer and a banner. Both sharing and saving go through decodeSampledImage, which copies the
 * asset to app-specific external storage and decodes a downsampled bitmap. Sharing writes that
 * bitmap to a private file for the dialog's listeners; saving, once write permission is granted,
 * writes it to a timestamped DCIM file named after currentName's format.
 */
package com.zentetro.IslamPics.Activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zentetro.IslamPics.R;
import com.zentetro.IslamPics.adapter.NavListAdapter;
import com.zentetro.IslamPics.fragments.fragment_image_pager_item;
import com.zentetro.IslamPics.model.NavItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class activity_image_info extends AppCompatActivity {
    /**
     * Asset file names in the folder, taken from the Image_List extra; each entry gets one pager
     * page, and selectedIndex must be a valid index into this list.
     */
    ArrayList imageNames;
    /**
     * Holds the latest bitmap from decodeSampledImage; showShareDialog recycles it after writing
     * it out, so it must not be drawn afterwards.
     */
    Bitmap bitmap;
    String folderName;
    /**
     * The image name used when saving; setupPager sets it to the starting image, and its .png
     * suffix chooses PNG over JPEG.
     */
    String currentName;
    TextView counterText;
    int selectedIndex;
    DrawerLayout drawerLayout;
    /**
     * Created and first loaded in onCreate; showInterstitialAd dereferences it, so no ad method
     * may run before onCreate.
     */
    private InterstitialAd interstitialAd;
    ProgressBar progressBar;
    /**
     * Writes the bitmap to a new timestamped file under DCIM and asks the media scanner to index
     * it. On any exception the partial file is removed and a toast tells that the save failed.
     */
    void saveBitmap(Bitmap bitmap)
    {
        // buildSavePath also creates the DCIM folder and takes its extension from currentName, so
        // the file name matches the format chosen below.
        File file = new File(buildSavePath());
        // A null bitmap from a failed decode throws NullPointerException at compress, and the
        // catch turns that into the failure toast.
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless and ignores the quality value of 100; JPEG uses it as its highest
            // quality.
            if (currentName.toLowerCase().endsWith(".png"))
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            else
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            if(file.exists())
            {
                Log.e("1","1");
            }else
            {
                Log.e("2","2");
            }
            mediaScanIntent.setData(Uri.fromFile(file));
            // The scan broadcast for the file URI lets the gallery index the new image without a
            // full rescan.
            this.sendBroadcast(mediaScanIntent);
            Toast.makeText(getApplicationContext(), " يتم حفظ الصورة بنجاح , خلال دقيقة ستجدها في الاستديو", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            Toast.makeText(getApplicationContext(), "تعذر حفظ الصورة", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds one fragment per image name and passes the image and folder through arguments. It
     * then moves to selectedIndex and shows a 1-based position counter.
     */
    private void setupPager(ViewPager viewPager) {
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(getSupportFragmentManager());
        for (int i=0;i<imageNames.size();i++) {
            fragment_image_pager_item fragment1 = new fragment_image_pager_item();
            Bundle bundle = new Bundle();
            bundle.putString("imageName", (String) imageNames.get(i));
            bundle.putString("FolderName", folderName);
            // With arguments instead of constructor parameters, the fragment manager can recreate
            // the fragment with the same image after a configuration change.
            fragment1.setArguments(bundle);
            adapter.addFragment(fragment1, "");
        }

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(selectedIndex);
        counterText = (TextView)findViewById(R.id.total_imgs);
        // The counter is 1-based: selectedIndex 2 with 10 images shows "3 من 10".
        counterText.setText((selectedIndex + 1) + " من " + imageNames.size());
        // Only the starting image is recorded here.
        currentName = (String) imageNames.get(selectedIndex);
        viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Copies every byte in 1024-byte chunks until read returns -1; neither stream is closed here,
     * so the caller must close both.
     */
    private void copyStream(InputStream input, OutputStream output)
            throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Returns an absolute path of the form DCIM/WhatsAppPic/WhatsAppPic_yyyyMMdd_HHmmss plus .png
     * or .jpg. The timestamp has one-second resolution, so two saves within the same second get
     * the same path and the second one overwrites the first.
     */
    private String buildSavePath()
    {
        String IMAGE_SAVEPATH;
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date now = new Date();
        String timestamp = timeStampFormat.format(now);
        String folder = "WhatsAppPic";
        IMAGE_SAVEPATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();

        String path;
        IMAGE_SAVEPATH = IMAGE_SAVEPATH + "/"+folder;
        File dir = new File(IMAGE_SAVEPATH);
        // mkdir creates only this last folder and its result is ignored; when the folder already
        // exists it just returns false.
        dir.mkdir();
        // Any name that does not end in .png, in any letter case, gets .jpg, which matches the
        // JPEG encoding that saveBitmap picks for it.
        if (currentName.toLowerCase().endsWith(".png"))
            path = IMAGE_SAVEPATH + "/WhatsAppPic"+"_" + timestamp + ".png";
        else
            path = IMAGE_SAVEPATH + "/WhatsAppPic"+"_"+ timestamp + ".jpg";

        String filepath =new File(path).getAbsolutePath();
        Log.e("file created",""+filepath);
        return filepath;
    }

    private void loadBannerAd()
    {
        final LinearLayout adLayout = (LinearLayout) findViewById(R.id.adsPanel);
        final AdView mAd = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAd.loadAd(adRequest);
        // ImageInfoAdListener receives the adsPanel container so it can react when this
        // asynchronous load finishes.
        mAd.setAdListener(new ImageInfoAdListener(this,adLayout));
    }

    /**
     * Shows an untitled share dialog with a transparent background for the named asset image. It
     * first writes a downsampled copy to an app-private file, then hands that file name, the
     * dialog and the package name to four button listeners.
     */
    public void showShareDialog(String imgUri)
    {
        showInterstitialAd();
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.share_dialog);
        final ImageView btn_facebook = (ImageView) dialog.findViewById(R.id.btn_facebook);
        final ImageView btn_share = (ImageView) dialog.findViewById(R.id.btn_share);
        final ImageView btn_whatsapp = (ImageView) dialog.findViewById(R.id.btn_whatsapp);
        final ImageView btn_messenger = (ImageView) dialog.findViewById(R.id.btn_facebook_messanger);
        final String appPackage = this.getPackageName();
        bitmap = decodeSampledImage(imgUri);
        String fileName;
        // The fixed name is reused on every share, so each share overwrites the previous file; the
        // extension follows the source image name.
        if (imgUri.toLowerCase().endsWith(".png"))
            fileName = "image.png";
        else
            fileName = "image.jpg";
        try
        {
            FileOutputStream out = openFileOutput(fileName, Context.MODE_WORLD_READABLE);
            if (imgUri.toLowerCase().endsWith(".png"))
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            else
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            // The pixels are freed once written; only the file name goes to the listeners below.
            bitmap.recycle();
        } catch (Exception e) {
            // If decoding failed, compress throws on the null bitmap and this catch only prints
            // the trace, so the dialog still opens.
            e.printStackTrace();
        }
        btn_messenger.setOnClickListener(new MessengerShareClickListener(this,dialog,appPackage,fileName));

        btn_share.setOnClickListener(new DialogShareClickListener(this,dialog, appPackage, fileName));

        btn_whatsapp.setOnClickListener(new WhatsappShareClickListener(this,dialog, appPackage, fileName));


        btn_facebook.setOnClickListener(new FacebookShareClickListener(this,dialog, appPackage, fileName));
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Copies pictures/folder/name from assets into an app-specific external folder and reads the
     * image size without decoding pixels. It then decodes with a power-of-two inSampleSize chosen
     * to keep both sides at or above 200 pixels. It returns null on IOException, and callers must
     * handle that.
     */
    public Bitmap decodeSampledImage(String imgUri) {
        Bitmap bitmap;
        AssetManager am = getAssets();
        InputStream is = null;
        OutputStream os;
        try {
            Log.e("Image ID = ",""+imgUri);
            is = am.open("pictures/" + this.folderName + "/" + imgUri);
            File cachePath = new File(this.getExternalFilesDir(null) + "/ANY FOLDER NAME/");
            Log.e("Image ID22 = ",""+imgUri);
            cachePath.mkdirs(); // don't forget to make the directory
            // The cached copy has the same name as the asset, so each call for an image overwrites
            // the earlier copy.
            File file = new File(cachePath, imgUri);
            os = new FileOutputStream(file);
            copyStream(is, os);

            is.close();
            os.flush();
            os.close();
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // This first pass fills only outWidth and outHeight and allocates no pixel memory; the
            // second pass opens a new stream because this one has been consumed.
            FileInputStream fis = new FileInputStream(file.getAbsolutePath());
            BitmapFactory.decodeStream(fis, null, options);
            fis.close();

            int REQUIRED_SIZE = 200;

            int width_tmp = options.outWidth;
            int height_tmp = options.outHeight;
            int scale = 1;
            // Halves while both halves stay at least 200. For 1000x800: 500 and 400 pass, so scale
            // becomes 2; 250 and 200 pass, so scale becomes 4; 125 fails, so the image decodes at
            // about 250x200. If the bounds were unreadable, outWidth is -1 and scale stays 1.
            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE
                        || height_tmp / 2 < REQUIRED_SIZE) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            // decode with inSampleSize
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = scale;
            FileInputStream fis2 = new FileInputStream(file.getAbsolutePath());
            bitmap = BitmapFactory.decodeStream(fis2, null, options2);
            fis2.close();
        } catch (IOException e1) {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Returns true when no runtime request is needed, either below API 23 or when permission is
     * already granted. Otherwise it starts a request with code 1 and returns false, and the answer
     * arrives later in onRequestPermissionsResult.
     */
    public boolean checkStoragePermission()
    {
        boolean isPermissionGranted = true;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                isPermissionGranted = false;
            }
        }
        return  isPermissionGranted;
    }

    /**
     * Ignores requestCode and checks only the first result. On a grant it shows a ready
     * interstitial, then decodes and saves the currentName image, which completes the save that
     * was waiting. A denial, or a cancelled request with an empty array, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,grantResults);
        if(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED)
        {
            showInterstitialAd();
            bitmap=decodeSampledImage(currentName);
            saveBitmap(bitmap);
        }

    }

    /** The method decides what action to perform when
     *  an Item in the Option Menu is selected. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        //Create switch cases to identify the item using its id.
        switch (item.getItemId()) {
            case android.R.id.home:
                // onCreate enables the toolbar's up arrow, and the arrow behaves like the back
                // button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens this package's store page through the market scheme; if no app handles that scheme, it
     * falls back to the web store address.
     */
    public void openMarket()
    {
        final String appPackage = this.getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
        }
    }

    public void setupNavDrawer() {
        this.drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        // Locked closed, so swiping cannot open the drawer.
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ImageButton btnDrawer = (ImageButton)findViewById(R.id.btn_home);
        // While the button is GONE its open listener cannot be reached by tapping.
        btnDrawer.setVisibility(View.GONE);
        btnDrawer.setOnClickListener(new ImageDrawerOpenListener(this));
        List<NavItem> listNavItem = new ArrayList<NavItem>();
        // Row order must match the switch in ImageInfoItemClickListener: 0 other apps, 1 rating, 2
        // share and 3 privacy policy.
        listNavItem.add(new NavItem("برامجنا", R.drawable.ic_menu,"+20"));
        listNavItem.add(new NavItem("تقييم التطبيق", R.drawable.ic_action_rate,"0"));
        listNavItem.add(new NavItem("مشاركة التطبيق", R.drawable.ic_action_share2,"0"));
        listNavItem.add(new NavItem("Privacy Policy", R.drawable.ic_action_fbook,"0"));
        ((ListView)findViewById(R.id.listView)).setAdapter(new NavListAdapter(this, R.layout.nav_list_item, listNavItem));
        ((ListView)findViewById(R.id.listView)).setOnItemClickListener(new ImageInfoItemClickListener(this));
    }

    /**
     * Shows the interstitial only if it has finished loading; otherwise nothing is shown. A shown
     * ad is spent, so the next one is requested at once.
     */
    public void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.loadAd(new AdRequest.Builder().build());
            Log.e("Ads 1 Display ", "Ads 1 Display");
        }
        Log.e("Ads 2 Display ", "Ads 2 Display");

    }

    /**
     * Order matters: setupPager needs folderName, imageNames and selectedIndex from the intent,
     * and the interstitial must exist before any button or drawer tap can reach
     * showInterstitialAd.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_info);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) findViewById(R.id.Title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        toolbar.setTitle("");
        actionBar.setTitle("");
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        title.setVisibility(View.GONE);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.full_Ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        ImageButton btnShare = (ImageButton)findViewById(R.id.btn_share);
        ImageButton btnSave = (ImageButton)findViewById(R.id.btn_save);
        btnSave.setVisibility(View.VISIBLE);
        btnSave.setOnClickListener(new SaveButtonClickListener(this));
        btnShare.setOnClickListener(new ShareButtonClickListener(this));
        Intent i = getIntent();
        // FolderName selects the asset subfolder and Selected_Image_Index the start page,
        // defaulting to 0. Image_List must be present because setupPager calls size() on it.
        folderName = i.getStringExtra("FolderName");
        imageNames = i.getStringArrayListExtra("Image_List");
        selectedIndex = i.getIntExtra("Selected_Image_Index", 0);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // Without a pager view, setupPager is skipped and currentName stays null.
        if (viewPager != null) {
            setupPager(viewPager);
        }
        setupNavDrawer();
        loadBannerAd();
    }
    }
