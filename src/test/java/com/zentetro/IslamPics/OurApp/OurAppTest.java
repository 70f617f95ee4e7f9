/*
 * Robolectric tests of the "our apps" screen: its grid of app tiles opening store pages, its
 * end-side drawer whose rows launch intents and close it, a periodic refresh that polls the
 * interstitial ad and is removed on stop, ourAppData surviving a Parcel, and a grid span count
 * that follows orientation. TestSupport helpers drain the main looper, draw frames so drawer
 * slides finish, and pop the next started activity.
 */
package com.zentetro.IslamPics.OurApp;

import static com.zentetro.IslamPics.TestSupport.idle;
import static com.zentetro.IslamPics.TestSupport.nextStarted;
import static com.zentetro.IslamPics.TestSupport.plantAd;
import static com.zentetro.IslamPics.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zentetro.IslamPics.R;
import com.zentetro.IslamPics.TestSupport.CountingAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OurAppTest {

    /**
     * Assumes the content container's first child is the app grid.
     */
    static RecyclerView grid(OurAppActivity screen) {
        return (RecyclerView) ((ViewGroup) screen.findViewById(R.id.fragment_MainContent)).getChildAt(0);
    }

    @Test
    public void ourAppsGridOpensLinksAndItsDrawerActs() {
        // Building then recreating makes the next assertion check that recreation leaves exactly
        // one child in the content container.
        OurAppActivity screen = Robolectric.buildActivity(OurAppActivity.class).setup().recreate().get();
        // Runs posted main-thread tasks, such as the banner's load-failure callback, before the
        // ads panel's visibility is checked.
        idle();
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.fragment_MainContent)).getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.adsPanel).getVisibility());
        RecyclerView grid = grid(screen);
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(1).performClick();
        Intent open = nextStarted();
        assertEquals("https://play.google.com/store/apps/details?id=com.examplepublisher.stories", open.getDataString());
        // Masking isolates the NEW_TASK bit so other flags on the intent don't fail the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        ListView rows = screen.findViewById(R.id.listView);
        int[] positions = {1, 2, 5};
        // Expected data for each clicked row, by index; null marks the row whose intent is a
        // chooser carrying no data.
        String[] opened = {"market://details?id=com.zentetro.IslamPics", null, "https://apps.example/home"};
        for (int i = 0; i < 3; i++) {
            screen.findViewById(R.id.btn_home).performClick();
            // The drawer moves only as frames are drawn, so without settling it would not yet
            // report open.
            settle(screen);
            assertTrue(drawer.isDrawerOpen(Gravity.END));
            // The view is null; position and id both carry the row index.
            rows.performItemClick(null, positions[i], positions[i]);
            settle(screen);
            assertFalse(drawer.isDrawerOpen(Gravity.END));
            Intent next = nextStarted();
            assertEquals(opened[i] == null ? Intent.ACTION_CHOOSER : Intent.ACTION_VIEW, next.getAction());
            assertEquals(opened[i], next.getDataString());
        }
    }

    @Test
    public void refreshTimerRepostsUntilStopped() throws Exception {
        ActivityController<OurAppActivity> controller = Robolectric.buildActivity(OurAppActivity.class).setup();
        OurAppActivity screen = controller.get();
        CountingAd ad = plantAd(screen);
        // Two minutes of looper time give exactly one isLoaded call, and the callback still being
        // queued afterwards shows the runnable reposts itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(1, ad.asked);
        assertTrue(screen.handler.hasCallbacks(screen.refreshRunnable));
        // Pausing and stopping must take the pending refresh off the handler.
        controller.pause().stop();
        assertFalse(screen.handler.hasCallbacks(screen.refreshRunnable));
    }

    @Test
    public void appDataSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        new ourAppData(R.drawable.logo7, "name", "https://example.org/app").writeToParcel(parcel, 0);
        // Rewinds to the start, since writing left the position at the end of the data.
        parcel.setDataPosition(0);
        ourAppData copy = ourAppData.CREATOR.createFromParcel(parcel);
        assertEquals(R.drawable.logo7, copy.getImage());
        assertEquals("name", copy.getName());
        assertEquals("https://example.org/app", copy.getLink());
    }

    @Test
    public void appGridHasTwoColumnsInPortraitAndThreeOtherwise() {
        OurAppActivity portrait = Robolectric.buildActivity(OurAppActivity.class).setup().get();
        assertEquals(2, ((GridLayoutManager) grid(portrait).getLayoutManager()).getSpanCount());
        // Adds the landscape qualifier to the current configuration, so activities built after
        // this get the three-column layout.
        RuntimeEnvironment.setQualifiers("+land");
        OurAppActivity landscape = Robolectric.buildActivity(OurAppActivity.class).setup().get();
        assertEquals(3, ((GridLayoutManager) grid(landscape).getLayoutManager()).getSpanCount());
    }
}
