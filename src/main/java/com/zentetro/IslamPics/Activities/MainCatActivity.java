/*
 * Category screen with four image buttons, one per folder: onCreate reads four image name lists
 * from the launching Intent, shuffles each in place, and wires each button to its own folder click
 * listener holding this activity. It also sets up the toolbar with no up button, an END-side
 * drawer whose items go to CatItemClickListener, a banner ad, and an interstitial that the share,
 * rate and more actions try to show first.
 */
package com.zentetro.IslamPics.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.zentetro.IslamPics.model.NavItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainCatActivity extends AppCompatActivity {
    /**
     * Null until setupNavigation runs.
     */
    DrawerLayout drawer;
    /**
     * One list per folder button, filled and shuffled in onCreate; anything that reads them later
     * sees the shuffled order.
     */
    ArrayList images1, images2, images3, images4;
    /**
     * Created in onCreate; showInterstitial dereferences it, so it must not be called before
     * onCreate.
     */
    private InterstitialAd interstitialAd;

    /**
     * Loads the banner, then hands CatAdListener this activity together with the panel that holds
     * the banner.
     */
    private void setupAds() {
        LinearLayout panel = (LinearLayout) findViewById(R.id.adsPanel);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new CatAdListener(this, panel));
    }

    /**
     * Builds the drawer: the menu button gets DrawerToggleListener, and the order of the four
     * items fixes each one's position for CatItemClickListener.
     */
    public void setupNavigation() {
        int icon = R.drawable.ic_menu;
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ImageButton homeButton = (ImageButton) findViewById(R.id.btn_home);
        homeButton.setVisibility(View.VISIBLE);
        homeButton.setOnClickListener(new DrawerToggleListener(this));
        String[] items = {"برامجنا", "تقييم التطبيق", "مشاركة التطبيق", "Privacy Policy"};
        List<NavItem> list = new ArrayList<NavItem>();
        list.add(new NavItem(items[0], icon, "+20"));
        list.add(new NavItem(items[1], R.drawable.ic_action_rate, "0"));
        list.add(new NavItem(items[2], R.drawable.ic_action_share2, "0"));
        list.add(new NavItem(items[3], R.drawable.ic_action_fbook, "0"));
        ListView navList = (ListView) findViewById(R.id.listView);
        NavListAdapter adapter = new NavListAdapter(this, R.layout.nav_list_item, list);
        navList.setAdapter(adapter);
        navList.setOnItemClickListener(new CatItemClickListener(this));
    }

    /**
     * Tries the store app's market URI first; if no activity handles it, the
     * ActivityNotFoundException leads to the web page for the same package.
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
     * Shows an ad only once one has loaded and then requests the next; otherwise nothing is shown
     * and the caller carries on.
     */
    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.loadAd(new AdRequest.Builder().build());
            Log.e("Ads 1 Display ", "Ads 1 Display");
        }
        Log.e("Ads 2 Display ", "Ads 2 Display");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_cat);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("");

        final ActionBar ab = getSupportActionBar();
        // With up display turned off below, this icon is not drawn.
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);

        // With no up button, the android.R.id.home case below is not reached from the toolbar.
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setTitle("");

        //Full Screen Ads

        interstitialAd = new InterstitialAd(this);
        // Loading starts in onCreate so that an ad may be ready when a menu action asks for one.
        interstitialAd.setAdUnitId(getString(R.string.full_Ads));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);

        ImageButton shareButton = (ImageButton) findViewById(R.id.btn_share);
        // Hidden here; sharing is offered through the toolbar menu.
        shareButton.setVisibility(View.GONE);


        // All four extras must be present: a missing one gives null, and Collections.shuffle below
        // would then throw.
        images1 = getIntent().getStringArrayListExtra("Images1");
        images2 = getIntent().getStringArrayListExtra("Images2");
        images3 = getIntent().getStringArrayListExtra("Images3");
        images4 = getIntent().getStringArrayListExtra("Images4");

        // Shuffled on every create, so each visit can give a new order; for example a, b, c may
        // come out as c, a, b.
        Collections.shuffle(images1);
        Collections.shuffle(images2);
        Collections.shuffle(images3);
        Collections.shuffle(images4);

        ImageButton img1 = (ImageButton) findViewById(R.id.img1);
        ImageButton img2 = (ImageButton) findViewById(R.id.img2);
        ImageButton img3 = (ImageButton) findViewById(R.id.img3);
        ImageButton img4 = (ImageButton) findViewById(R.id.img4);

        // Each button gets its own listener class, and each listener holds this activity.
        img1.setOnClickListener(new FolderOneClickListener(this));
        img2.setOnClickListener(new FolderTwoClickListener(this));
        img3.setOnClickListener(new FolderThreeClickListener(this));
        img4.setOnClickListener(new FolderFourClickListener(this));

        setupNavigation();

        // Runs last, after setContentView has made adsPanel and adView available.
        setupAds();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        String appPackageName = getPackageName();

        // Share, rate and more each try the interstitial before starting their Intent.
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
        // Every branch ends here, so the superclass still receives the item.
        return super.onOptionsItemSelected(item);
    }
}
