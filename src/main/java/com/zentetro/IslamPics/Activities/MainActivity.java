/*
 * Hosts the image list screen: onCreate takes the image name list and folder name from the
 * launching Intent, passes them to a fragment_Images_list as arguments, and adds that fragment
 * once. Around it the activity builds the toolbar, an END-side drawer whose items go to
 * MainItemClickListener, a banner ad, and an interstitial that the share, rate and more actions
 * try to show first. A Handler and an AdRefreshTask, both made at construction, run one refresh
 * step at start-up, and onStop removes any posts still pending.
 */
package com.zentetro.IslamPics.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zentetro.IslamPics.R;
import com.zentetro.IslamPics.adapter.NavListAdapter;
import com.zentetro.IslamPics.fragments.fragment_Images_list;
import com.zentetro.IslamPics.model.NavItem;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Null until setupNavigation runs; DrawerOpenListener reads it on each click.
     */
    DrawerLayout drawer;
    Handler handler;
    Runnable refreshRunnable;
    /**
     * Raw list from the "Images" extra; it is null when the launching Intent has no such extra,
     * and is passed on to the fragment as is.
     */
    ArrayList images;
    /**
     * Created in onCreate; showInterstitial dereferences it, so it must not be called before
     * onCreate.
     */
    private InterstitialAd interstitialAd;

    {
        // Built in the instance initializer so both exist before onCreate runs. stopAdRefresh must
        // remove the same Runnable instance that was posted, because removeCallbacks matches by
        // reference.
        handler = new Handler();
        refreshRunnable = new AdRefreshTask(this);
    }

    /**
     * Loads the banner, then hands MainAdListener this activity together with the panel that holds
     * the banner.
     */
    private void setupAds() {
        LinearLayout panel = (LinearLayout) findViewById(R.id.adsPanel);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new MainAdListener(this, panel));
    }

    /**
     * Builds the drawer: the menu button opens it, and the order of the four items fixes each
     * one's position for MainItemClickListener.
     */
    public void setupNavigation() {
        int icon = R.drawable.ic_menu;
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ImageButton homeButton = (ImageButton) findViewById(R.id.btn_home);
        homeButton.setVisibility(View.VISIBLE);
        homeButton.setOnClickListener(new DrawerOpenListener(this));
        String[] items = {"برامجنا", "تقييم التطبيق", "مشاركة التطبيق", "Privacy Policy"};
        List<NavItem> list = new ArrayList<NavItem>();
        list.add(new NavItem(items[0], icon, "+20"));
        list.add(new NavItem(items[1], R.drawable.ic_action_rate, "0"));
        list.add(new NavItem(items[2], R.drawable.ic_action_share2, "0"));
        list.add(new NavItem(items[3], R.drawable.ic_action_fbook, "0"));
        ListView navList = (ListView) findViewById(R.id.listView);
        NavListAdapter adapter = new NavListAdapter(this, R.layout.nav_list_item, list);
        navList.setAdapter(adapter);
        navList.setOnItemClickListener(new MainItemClickListener(this));
    }

    /**
     * The first step runs at once on the calling thread; stopAdRefresh can only cancel later posts
     * made through the handler.
     */
    void startAdRefresh() {
        refreshRunnable.run();
    }

    void stopAdRefresh() {
        // Drops only posts still queued on this handler; a step already running is not
        // interrupted.
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * Tries the store app's market URI first; if no activity can handle it, startActivity throws
     * ActivityNotFoundException and the web page for the same package opens instead.
     */
    public void rateApp() {
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + appPackageName)));
        }
    }

    /**
     * Shows the interstitial only when one has finished loading, then requests the next one at
     * once so a later call has one ready; when none is loaded nothing is shown and the caller's
     * action still goes ahead.
     */
    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.loadAd(new AdRequest.Builder().build());
            Log.e("Ads 1 Display ", "Ads 1 Display");
        }
        // Logged on every call, whether an ad was shown or not.
        Log.e("Ads 2 Display ", "Ads 2 Display");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("");

        // Non-null here because setSupportActionBar ran just above.
        final ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);
        // The later call replaces the first, so the up button shows the back icon.
        ab.setHomeAsUpIndicator(R.drawable.ic_action_back);

        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("");

        //Full Screen Ads

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.full_Ads));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);

        // Placed after the layout and the interstitial exist, because the first refresh step runs
        // at once on this thread.
        startAdRefresh();

        ImageButton shareButton = (ImageButton) findViewById(R.id.btn_share);
        // Hidden on this screen; sharing goes through the toolbar menu instead.
        shareButton.setVisibility(View.GONE);

        images = getIntent().getStringArrayListExtra("Images");
        String folder = getIntent().getStringExtra("FolderName");
        fragment_Images_list fragment_main_image = new fragment_Images_list();
        Bundle b = new Bundle();
        b.putStringArrayList("Images", images);
        b.putString("FolderName", folder);
        // Arguments must be set before the fragment is added, and they are kept with it across
        // recreation.
        fragment_main_image.setArguments(b);

        setupNavigation();


        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Needs the fragment_MainContent container from setContentView and the arguments set
        // above. A recreated screen gets its restored fragment back, so none is added then.
        if (savedInstanceState == null) {
            ft.add(R.id.fragment_MainContent, fragment_main_image);
            ft.commit();
        }

        setupAds();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        String appPackageName = getPackageName();

        // Share, rate and more each try the interstitial before starting their Intent; home
        // behaves like Back.
        switch (id) {
            case (R.id.action_share): {
                {
                    showInterstitial();

                    // The message combines the app name with a store link built from this package
                    // name.
                    String shareBody = " يمكنك تحميل تطبيق  "
                            + getString(R.string.app_name)
                            + " من  الرابط https://play.google.com/store/apps/details?id=" + appPackageName;
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, "المشاركة مع "));
                    break;
                }
            }
            case R.id.action_rate: {
                showInterstitial();
                rateApp();
                break;
            }
            case R.id.action_more: {
                showInterstitial();
                Uri uri = Uri.parse("https://play.google.com/store/search?q=examplepublisher");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
                break;
            }
            case android.R.id.home: {
                onBackPressed();
                break;
            }
            default:
                break;
        }
        // Every branch ends here, so the superclass still receives the item after the action has
        // run.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        // Cancels any pending ad refresh post before the activity stops.
        stopAdRefresh();
        super.onStop();
    }
}
