/*
 * Robolectric tests that pin the rules the screens rest on: the two-minute interstitial timers,
 * when the shared tap counter asks for an interstitial, bitmap sampling sizes, the drawer badge
 * and saving under the storage permission. TestSupport builds intents and picture lists from the
 * assets, and plantAd gives back a CountingAd for a screen or adapter, whose asked and shown
 * counts the tests check and whose loaded flag they set. Counter.counter is static and shared by
 * every screen, so the tests that count taps zero it first.
 */
package com.zentetro.IslamPics.Activities;

import static com.zentetro.IslamPics.TestSupport.homeIntent;
import static com.zentetro.IslamPics.TestSupport.idle;
import static com.zentetro.IslamPics.TestSupport.pictures;
import static com.zentetro.IslamPics.TestSupport.plantAd;
import static com.zentetro.IslamPics.TestSupport.startsWith;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zentetro.IslamPics.R;
import com.zentetro.IslamPics.TestSupport.CountingAd;
import com.zentetro.IslamPics.adapter.NavListAdapter;
import com.zentetro.IslamPics.gallery.ImageGridAdapter;
import com.zentetro.IslamPics.model.Counter;
import com.zentetro.IslamPics.model.NavItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

/** The rules the user flows rest on: timers, interstitial counts, sample sizes, badges and saving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {

    /**
     * Intent the folder grid, MainActivity, reads: the folder's picture names under Images and the
     * folder under FolderName.
     */
    static Intent gridIntent(String folder) throws Exception {
        return new Intent().putStringArrayListExtra("Images", pictures(folder)).putExtra("FolderName", folder);
    }

    /** The timer asks for an interstitial every two minutes until the screen stops. */
    static void checkTimer(ActivityController<?> controller, Object screen, Handler handler, Runnable timer) throws Exception {
        // Planted right after setup, so only asks made from here on are counted.
        CountingAd ad = plantAd(screen);
        // idleFor moves the main looper's clock; 119 seconds leaves the 120000 ms post one second
        // short, so nothing has asked yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertEquals(0, ad.asked);
        // One more second reaches 120 seconds, the timer runs once and asks once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ad.asked);
        // The timer posted itself again as it ran, so one run is still pending.
        assertTrue(handler.hasCallbacks(timer));
        // pause then stop follows the lifecycle order; onStop removes the pending timer.
        controller.pause().stop();
        assertFalse(handler.hasCallbacks(timer));
    }

    @Test
    public void twoMinuteTimersRepostUntilStopped() throws Exception {
        ActivityController<StartActivity> home = Robolectric.buildActivity(StartActivity.class, homeIntent()).setup();
        // Both the home screen and the folder grid expose handler and refreshRunnable, so one
        // check covers both.
        checkTimer(home, home.get(), home.get().handler, home.get().refreshRunnable);
        ActivityController<MainActivity> grid = Robolectric.buildActivity(MainActivity.class, gridIntent("p1")).setup();
        checkTimer(grid, grid.get(), grid.get().handler, grid.get().refreshRunnable);
    }

    @Test
    public void everyThirdDrawerTapAsksForTheInterstitialAndShowsItOnlyWhenLoaded() throws Exception {
        activity_image_info viewer = Robolectric.buildActivity(activity_image_info.class,
                UserFlowsTest.viewerIntent("p2", 0)).setup().get();
        CountingAd ad = plantAd(viewer);
        ListView rows = viewer.findViewById(R.id.listView);
        // The counter is static and keeps its value from earlier tests, so it is zeroed before the
        // taps are counted.
        Counter.counter = 0;
        // Expected asks after each tap: the third tap brings the counter to 3 and asks once, the
        // sixth brings it to 6 and asks again.
        int[] askedAfter = {0, 0, 1, 1, 1, 2};
        for (int tap = 0; tap < 6; tap++) {
            // The ad reports loaded only from the fourth tap on, so the ask on the third tap shows
            // nothing and the one on the sixth shows it, leaving shown at 1.
            ad.loaded = tap >= 3;
            // Row 3 is tapped with a null view; its own action runs too, but only the ad counts
            // are checked.
            rows.performItemClick(null, 3, 3);
            assertEquals(askedAfter[tap], ad.asked);
        }
        assertEquals(1, ad.shown);
    }

    @Test
    public void everySecondOpenedPictureAsksForTheInterstitial() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, gridIntent("p3")).setup().get();
        // Lets the fragment be added and the grid laid out so its cells exist.
        idle();
        RecyclerView grid = (RecyclerView) ((ViewGroup) main.findViewById(R.id.fragment_MainContent)).getChildAt(0);
        // Planted on the grid's adapter, which is what asks when a picture is opened.
        CountingAd ad = plantAd(grid.getAdapter());
        Counter.counter = 0;
        // First open: the counter goes from 0 to 1 and nothing is asked.
        grid.getChildAt(0).performClick();
        assertEquals(0, ad.asked);
        // The second open makes the counter 2, even, so the adapter asks once; which cell is
        // tapped does not matter.
        grid.getChildAt(2).performClick();
        assertEquals(1, ad.asked);
    }

    @Test
    public void thumbnailsAndSharedCopiesAreSampledDown() throws Exception {
        // The pictures are 800x600: thumbnails halve while both sides stay 150 or more, shared
        // copies while they stay 200 or more.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, gridIntent("p1")).setup().get();
        // 800x600 halves to 400x300 and then 200x150; one more halving would give 100x75, under
        // 150, so a sample size of 4 gives 200x150.
        Bitmap thumbnail = new ImageGridAdapter(main, pictures("p1"), "p1").loadThumbnail("p1_1.png");
        assertEquals(200, thumbnail.getWidth());
        assertEquals(150, thumbnail.getHeight());
        activity_image_info viewer = Robolectric.buildActivity(activity_image_info.class,
                UserFlowsTest.viewerIntent("p1", 0)).setup().get();
        // For the shared copy 400x300 keeps both sides at 200 or more but 200x150 does not, so the
        // sample size stays 2.
        Bitmap shared = viewer.decodeSampledImage("p1_1.png");
        assertEquals(400, shared.getWidth());
        assertEquals(300, shared.getHeight());
        // A name that is not in the folder decodes to null rather than throwing.
        assertNull(viewer.decodeSampledImage("missing.png"));
    }

    @Test
    public void drawerBadgeHidesAZeroCount() throws Exception {
        // The grid screen only supplies a Context for inflating the rows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, gridIntent("p1")).setup().get();
        NavListAdapter adapter = new NavListAdapter(main, R.layout.nav_list_item, Arrays.asList(
                new NavItem("a", R.drawable.ic_menu, "+20"), new NavItem("b", R.drawable.ic_menu, "0")));
        // A null convertView makes the adapter inflate a fresh row.
        View shown = adapter.getView(0, null, null);
        assertEquals("+20", ((TextView) shown.findViewById(R.id.navCount)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.navCountLayout).getVisibility());
        View hidden = adapter.getView(1, null, null);
        // INVISIBLE, not GONE, so a hidden badge still keeps its space in the row.
        assertEquals(View.INVISIBLE, hidden.findViewById(R.id.navCountLayout).getVisibility());
        // Reusing the hidden row for a "+20" item must turn the badge visible again, so recycled
        // rows do not stay hidden.
        assertEquals(View.VISIBLE, adapter.getView(0, hidden, null).findViewById(R.id.navCountLayout).getVisibility());
    }

    @Test
    public void saveWaitsForThePermissionAndKeepsTheFormat() throws Exception {
        // No permission is granted here, so the save click must ask for it instead of writing.
        activity_image_info viewer = Robolectric.buildActivity(activity_image_info.class,
                UserFlowsTest.viewerIntent("p1", 1)).setup().get();
        // Saves go to the WhatsAppPic folder under the public DCIM directory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "WhatsAppPic");
        viewer.findViewById(R.id.btn_save).performClick();
        // Passes whether the folder is missing or present but empty.
        assertFalse(dir.exists() && dir.list().length > 0);
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(asked, shadowOf(viewer).getLastRequestedPermission().requestedPermissions);
        // A denial for request code 1 leaves nothing written.
        viewer.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(dir.exists() && dir.list().length > 0);
        // A grant for request code 1 runs the deferred save, which writes exactly one file.
        viewer.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        // Picture 1 of p1 is kept as JPEG, with a .jpg name and the FF D8 start, while picture 0
        // is saved as PNG in the other test.
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertTrue(startsWith(saved[0], 0xFF, 0xD8));
    }
}
