/*
 * onCreate sets up the toolbar, creates and loads the interstitial, runs the refresh task once,
 * adds the app-list fragment on first creation, wires the drawer and loads the banner, in that
 * order. The refresh task is a Runnable holding this activity and is removed from handler in
 * onStop. The drawer's row taps go to OurAppItemClickListener, and the banner's load results go to
 * AdVisibilityListener together with the ad panel.
 */
package com.zentetro.IslamPics.OurApp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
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
import java.util.List;

/**
 * Lists the publisher's apps in a grid, with a drawer, a banner ad and a two-minute interstitial.
 */
public class OurAppActivity extends AppCompatActivity {
    /**
     * Set in setupNavigation; the home button's lambda reads it when tapped.
     */
    DrawerLayout drawerLayout;
    /**
     * Built with no looper argument on the thread that creates the activity, the main thread, so
     * posted work runs on the UI thread.
     */
    Handler handler = new Handler();
    /** removeCallbacks in onStop matches this same instance. */
    Runnable refreshRunnable = new AdRefreshTask(this);
    /**
     * Created and first loaded in onCreate; showInterstitialAd reads it without a null check, so
     * it must not be called before that.
     */
    private InterstitialAd interstitialAd;

    /**
     * Shows the interstitial only when one is loaded, then at once starts loading the next so a
     * later call has one to show; when none is loaded nothing is shown and no new load is
     * requested.
     */
    public void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.loadAd(new AdRequest.Builder().build());
            Log.e("Ads 1 Display ", "Ads 1 Display");
        }
        // Written on every call, shown or not; only the first log marks a shown ad.
        Log.e("Ads 2 Display ", "Ads 2 Display");
    }

    /**
     * Rates the app: the market scheme first, the web page when no installed app handles it.
     */
    public void rateApp() {
        // getPackageName gives this app's own id, so both links open this app's own store page.
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Rows 1, 2 and 5 act in OurAppItemClickListener; rows 3 and 4 are blank spacers.
     */
    private void setupNavigation() {
        // Must run after setContentView, since findViewById looks in the layout set there.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ImageButton homeButton = (ImageButton) findViewById(R.id.btn_home);
        // Gravity.END opens the drawer from the trailing edge, the right one in left-to-right
        // layouts.
        homeButton.setOnClickListener(v -> drawerLayout.openDrawer(Gravity.END));
        List<NavItem> list = new ArrayList<NavItem>();
        // Only this row carries a badge, "+20"; every other row passes "0".
        list.add(new NavItem("برامجنا", R.drawable.ic_menu, "+20"));
        list.add(new NavItem("تقييم التطبيق", R.drawable.ic_action_rate, "0"));
        list.add(new NavItem("مشاركة التطبيق", R.drawable.ic_action_share2, "0"));
        // Taps are handled by row position, so removing or reordering rows shifts which action
        // each tap runs.
        list.add(new NavItem("", 0, "0"));
        list.add(new NavItem("", 0, "0"));
        list.add(new NavItem("المزيد من التطبيقات", R.drawable.ic_action_fbook, "0"));
        ListView navList = (ListView) findViewById(R.id.listView);
        // NavListAdapter draws each NavItem from nav_list_item and sets its badge.
        navList.setAdapter(new NavListAdapter(this, R.layout.nav_list_item, list));
        // The listener receives the row position, which is the index into the list built above.
        navList.setOnItemClickListener(new OurAppItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Cleared after setSupportActionBar, which would otherwise show the activity's label.
        toolbar.setTitle("");
        getSupportActionBar().setTitle("");
        // This screen does not use the layout's share button, so it is removed from view and from
        // the layout.
        findViewById(R.id.btn_share).setVisibility(View.GONE);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.full_Ads));
        // Loading starts here so an ad may be ready by the time one is asked for;
        // showInterstitialAd shows nothing until it is.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Starts the refresh cycle by running the task once directly, after the interstitial
        // exists.
        refreshRunnable.run();

        // A recreated screen gets its restored fragment back, so the list is built only the first time.
        if (savedInstanceState == null) {
            // Each entry holds a logo drawable, a one-space name and its store link.
            ArrayList<ourAppData> apps = new ArrayList<ourAppData>();
            apps.add(new ourAppData(R.drawable.logo9, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.tfserinquran"));
            apps.add(new ourAppData(R.drawable.logo10, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.stories"));
            Bundle b = new Bundle();
            // The fragment gets the list through its arguments under this key, so reader and
            // writer must use the same key.
            b.putParcelableArrayList("apps_Data", apps);
            fragment_app_list fragment = new fragment_app_list();
            fragment.setArguments(b);
            // commit schedules the transaction on the main thread rather than running it at once.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_MainContent, fragment).commit();
        }

        // Runs after setContentView, as it looks up the drawer and list views.
        setupNavigation();

        LinearLayout panel = (LinearLayout) findViewById(R.id.adsPanel);
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        // Ad loads finish asynchronously, so the listener set just after loadAd still receives the
        // result.
        adView.setAdListener(new AdVisibilityListener(this, panel));
    }

    @Override
    protected void onStop() {
        // Drops any pending refresh so no interstitial is asked for while the screen is hidden;
        // nothing happens when none is pending.
        handler.removeCallbacks(refreshRunnable);
        super.onStop();
    }
}
