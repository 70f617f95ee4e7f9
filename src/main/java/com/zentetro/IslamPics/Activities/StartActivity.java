/*
 * Home screen: onCreate takes four image name lists from the launching Intent, then builds a
 * horizontal row of other-app entries, a play button handled by PlayClickListener, a banner ad and
 * an interstitial. The app row is chosen by shuffling a pool, keeping four entries, adding a fixed
 * six and shuffling again. A Handler and a StartAdRefreshTask made with the activity run a first
 * step at start-up, and onStop removes any pending posts. Back opens an exit dialog instead of
 * leaving at once.
 */
package com.zentetro.IslamPics.Activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zentetro.IslamPics.OurApp.AppListAdapter;
import com.zentetro.IslamPics.OurApp.ourAppData;
import com.zentetro.IslamPics.R;

import java.util.ArrayList;
import java.util.Collections;

public class StartActivity extends AppCompatActivity {
    /**
     * Placeholders only: onCreate replaces each with the Intent's list, which is null if that
     * extra is absent.
     */
    ArrayList images1=new ArrayList();
    ArrayList images2=new ArrayList();
    ArrayList images3=new ArrayList();
    ArrayList images4=new ArrayList();

    /**
     * Created with the activity on the main thread, so anything posted through it runs on the main
     * looper.
     */
    Handler handler = new Handler();
    /**
     * Built with this activity before onCreate runs. stopAdRefresh must remove this same instance,
     * because removeCallbacks matches by reference.
     */
    Runnable refreshRunnable = new StartAdRefreshTask(this);

    /**
     * Created in onCreate; showInterstitial dereferences it, so it must not be called before
     * onCreate.
     */
    private InterstitialAd interstitialAd;


    /**
     * Loads the banner, then hands StartAdListener this activity together with the panel that
     * holds the banner.
     */
    private void setupAds() {
        LinearLayout panel = (LinearLayout) findViewById(R.id.adsPanel);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new StartAdListener(this, panel));
    }

    /**
     * The first step runs at once on the calling thread; stopAdRefresh can only cancel later posts
     * made through the handler.
     */
    void startAdRefresh() {
        refreshRunnable.run();
    }

    /**
     * Drops only posts still queued on this handler; a step already running is not interrupted.
     */
    void stopAdRefresh() {
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * Shows an ad only once one has finished loading, then requests the next right away; when none
     * is loaded nothing is shown and the caller carries on.
     */
    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.loadAd(new AdRequest.Builder().build());
            Log.e("Ads 1 Display ", "Ads 1 Display");
        }
        Log.e("Ads 2 Display ", "Ads 2 Display");
    }

    /**
     * Tries the market URI first; if no activity handles it, the ActivityNotFoundException leads
     * to the web store page for this package.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call below.
        setContentView(R.layout.activity_start);
        images1 = getIntent().getStringArrayListExtra("Images1");
        images2 = getIntent().getStringArrayListExtra("Images2");
        images3 = getIntent().getStringArrayListExtra("Images3");
        images4 = getIntent().getStringArrayListExtra("Images4");

        // Created before startAdRefresh runs, because that method's first step runs at once.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.full_Ads));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);


        TextView start = (TextView) findViewById(R.id.play);
        // PlayClickListener receives this activity, and through it the four lists read above can
        // be reached.
        start.setOnClickListener(new PlayClickListener(this));

        // Each entry holds a logo drawable, a blank label and a store page link.
        ArrayList<ourAppData> app1 = new ArrayList();

        // First pool of 26 entries, of which only four survive the trim below.
        app1.add(new ourAppData(R.drawable.logo9, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.tfserinquran"));
        app1.add(new ourAppData(R.drawable.logo10, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.stories"));
        app1.add(new ourAppData(R.drawable.logo16, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.tfserinquran"));
        app1.add(new ourAppData(R.drawable.logo1, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.stories"));
        app1.add(new ourAppData(R.drawable.logo3, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.tfserinquran"));
        app1.add(new ourAppData(R.drawable.logo4, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.stories"));
        app1.add(new ourAppData(R.drawable.logo5, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.tfserinquran"));
        app1.add(new ourAppData(R.drawable.logo6, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.tfserinquran"));
        app1.add(new ourAppData(R.drawable.logo7, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.stories"));
        app1.add(new ourAppData(R.drawable.logo8, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.tfserinquran"));
        app1.add(new ourAppData(R.drawable.logo11, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.stories"));
        app1.add(new ourAppData(R.drawable.logo12, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.tfserinquran"));
        app1.add(new ourAppData(R.drawable.logo14, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.stories"));
        app1.add(new ourAppData(R.drawable.logo17, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.tfserinquran"));


        app1.add(new ourAppData(R.drawable.logo19, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.tfserinquran"));
        app1.add(new ourAppData(R.drawable.logo20, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.stories"));
        app1.add(new ourAppData(R.drawable.logo21, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.tfserinquran"));
        app1.add(new ourAppData(R.drawable.logo23, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.stories"));
        app1.add(new ourAppData(R.drawable.logo24, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.stories"));
        app1.add(new ourAppData(R.drawable.logo25, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.tfserinquran"));
        app1.add(new ourAppData(R.drawable.logo26, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.stories"));
        app1.add(new ourAppData(R.drawable.logo28, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.tfserinquran"));
        app1.add(new ourAppData(R.drawable.logo31, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.stories"));
        app1.add(new ourAppData(R.drawable.logo32, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.tfserinquran"));
        app1.add(new ourAppData(R.drawable.logo35, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.stories"));
        app1.add(new ourAppData(R.drawable.logo36, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.tfserinquran"));
        // Shuffling before the trim makes the four kept entries a random pick from the pool.
        Collections.shuffle(app1);

        // keep only the first four shuffled entries
        for (int i = app1.size() - 1; i >= 4; i--) {
            // Removing from the highest index downward leaves the lower indices in place; with 26
            // entries, i runs from 25 down to 4, which removes 22 entries and keeps indices 0 to
            // 3.
            app1.remove(i);
        }

        // The six entries added here are always shown, which brings the list to ten.
        app1.add(new ourAppData(R.drawable.logo29, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.tfserinquran"));
        app1.add(new ourAppData(R.drawable.logo30, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.stories"));
        app1.add(new ourAppData(R.drawable.logo22, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.tfserinquran"));
        app1.add(new ourAppData(R.drawable.logo15, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.stories"));
        app1.add(new ourAppData(R.drawable.logo2, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.tfserinquran"));
        app1.add(new ourAppData(R.drawable.logo18, " ", "https://play.google.com/store/apps/details?id=com.examplepublisher.stories"));
        // The second shuffle mixes the fixed six among the four picks, so no entry keeps a set
        // position.
        Collections.shuffle(app1);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.ourApps);

        LinearLayoutManager managerLinear1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(managerLinear1);

        // The adapter receives the application context rather than this activity, along with the
        // row layout and the ten entries.
        AppListAdapter adapterText1 = new AppListAdapter(this.getApplicationContext(), R.layout.item_app_row2, app1);
        recyclerView.setAdapter(adapterText1);

        // Runs after the interstitial exists, since the first refresh step runs at once on this
        // thread.
        startAdRefresh();
        setupAds();
    }

    @Override
    protected void onStop() {
        // Cancels the pending two-minute interstitial once home is no longer shown.
        stopAdRefresh();
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent e) {

        // Only the first Back event, with repeat count 0, builds and shows the dialog.
        if (key == KeyEvent.KEYCODE_BACK && e.getRepeatCount() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("هل تريد إغلاق التطبيق ؟");
            // Cancelable, so the dialog can be dismissed without pressing any of its three
            // buttons.
            builder.setCancelable(true);
            builder.setPositiveButton("نعم", new ExitConfirmListener(this));
            builder.setNeutralButton("تقييم التطبيق", new RateDialogListener(this));
            builder.setNegativeButton("لا", new CancelDialogListener(this));
            AlertDialog alertexit = builder.create();
            alertexit.setTitle(getResources().getString(R.string.app_name));
            // The icon is set only on Lollipop and later; older releases show the title with no
            // icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alertexit.setIcon(R.drawable.logo);
            }
            alertexit.show();
            // Returning true consumes the event, so this press does not close the activity.
            return true;
        }
        // Back stays consumed, so a held key neither stacks dialogs nor leaves; other keys go on.
        return key == KeyEvent.KEYCODE_BACK || super.onKeyDown(key, e);
    }
}
