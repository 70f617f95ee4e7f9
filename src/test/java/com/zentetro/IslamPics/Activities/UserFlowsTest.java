/*
 * Robolectric tests that walk each screen the way a user does: the splash listing the four
 * folders, the home screen's play button, app row and exit dialog, the category buttons, the
 * folder grid, the picture pager, saving, sharing, the drawer, the options menu and the banner
 * panels. Each test builds an activity, clicks its real views and checks the intent started next,
 * read through TestSupport.nextStarted. idle and settle drain the main looper so posted work,
 * fragments and drawer animations finish before any assertion. viewerIntent and checkDrawer serve
 * several tests here, and RulesTest reuses viewerIntent.
 */
package com.zentetro.IslamPics.Activities;

import static com.zentetro.IslamPics.TestSupport.homeIntent;
import static com.zentetro.IslamPics.TestSupport.idle;
import static com.zentetro.IslamPics.TestSupport.nextStarted;
import static com.zentetro.IslamPics.TestSupport.pictures;
import static com.zentetro.IslamPics.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentetro.IslamPics.OurApp.OurAppActivity;
import com.zentetro.IslamPics.R;
import com.zentetro.IslamPics.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** One test for each thing a user does in the app, started where the user stands and run through its views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserFlowsTest {

    /**
     * Intent the picture viewer reads: the folder name, the folder's picture list under Image_List
     * and the index to open first.
     */
    static Intent viewerIntent(String folder, int index) throws Exception {
        return new Intent().putExtra("FolderName", folder)
                .putStringArrayListExtra("Image_List", pictures(folder))
                .putExtra("Selected_Image_Index", index);
    }

    /** Also the README's start command: it prints what the home screen shows. */
    @Test
    @SuppressWarnings("unchecked")
    public void launcherSpinsThenOpensHomeWithTheFourFolders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so the test follows whichever activity the
        // app declares as its launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // The splash's loading image is animating while the folders are listed in the background.
        assertNotNull(splash.findViewById(R.id.loading_Image).getAnimation());
        Intent home = null;
        // Polls up to 400 times 25 ms apart, about ten seconds, because the listing runs on a
        // background thread and the next screen starts only from onPostExecute on the main looper.
        for (int i = 0; i < 400 && home == null; i++) {
            Thread.sleep(25);
            // Lets onPostExecute run on the main looper once the background work has ended.
            idle();
            home = nextStarted();
        }
        assertEquals(StartActivity.class.getName(), home.getComponent().getClassName());
        for (int i = 1; i <= 4; i++) {
            // Each ImagesN extra equals the listing of asset folder pN, compared in order.
            assertEquals(pictures("p" + i), home.getStringArrayListExtra("Images" + i));
        }
        // The home screen is built from the very intent the splash started.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, home).setup().get();
        idle();
        System.out.println("Started " + launcher.getSimpleName() + ", then " + start.getClass().getSimpleName() + " shows:");
        System.out.println("  play text: " + ((TextView) start.findViewById(R.id.play)).getText());
        // The card count comes from the app row's adapter, not from the laid-out children.
        System.out.println("  app cards: " + ((RecyclerView) start.findViewById(R.id.ourApps)).getAdapter().getItemCount());
        for (int i = 1; i <= 4; i++) {
            System.out.println("  folder p" + i + ": " + home.getStringArrayListExtra("Images" + i));
        }
    }

    @Test
    public void homePlayOpensTheFoldersWithTheFourLists() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class, homeIntent()).setup().get();
        // The play view's click must start MainCatActivity with the same four lists the home
        // intent carried.
        start.findViewById(R.id.play).performClick();
        Intent cat = nextStarted();
        assertEquals(MainCatActivity.class.getName(), cat.getComponent().getClassName());
        for (int i = 1; i <= 4; i++) {
            assertEquals(pictures("p" + i), cat.getStringArrayListExtra("Images" + i));
        }
    }

    @Test
    public void homeAppRowHoldsTenCardsThatOpenTheirLinks() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class, homeIntent()).setup().get();
        // Lets the RecyclerView lay out its cards so its children can be read.
        idle();
        RecyclerView row = start.findViewById(R.id.ourApps);
        // Ten cards in the adapter, though only the first two are clicked, as children exist only
        // for laid-out cards.
        assertEquals(10, row.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            row.getChildAt(i).performClick();
            Intent open = nextStarted();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            // Each card opens its store page with a view intent.
            assertTrue(open.getDataString().startsWith("https://play.google.com/store/apps/details?id=com.examplepublisher."));
        }
    }

    @Test
    public void homeBackKeyAsksBeforeLeaving() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class, homeIntent()).setup().get();
        // Each pass presses back to show the exit dialog again and closes it with one button,
        // negative, then neutral, then positive.
        int[] buttons = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE};
        for (int button : buttons) {
            start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(button).performClick();
            idle();
            // Whichever button is pressed, the dialog is closed afterwards.
            assertFalse(dialog.isShowing());
        }
        // Keys other than back are not handled, so onKeyDown returns false.
        assertFalse(start.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // One button rated the app, starting the market link for this app's package.
        Intent rate = nextStarted();
        assertEquals("market://details?id=com.zentetro.IslamPics", rate.getDataString());
        // Another button finished the screen.
        assertTrue(start.isFinishing());
    }

    @Test
    public void eachFolderButtonOpensItsGrid() throws Exception {
        // homeIntent also carries the four lists the category screen needs.
        MainCatActivity cat = Robolectric.buildActivity(MainCatActivity.class, homeIntent()).setup().get();
        int[] buttons = {R.id.img1, R.id.img2, R.id.img3, R.id.img4};
        for (int i = 0; i < 4; i++) {
            cat.findViewById(buttons[i]).performClick();
            Intent grid = nextStarted();
            assertEquals(MainActivity.class.getName(), grid.getComponent().getClassName());
            // Button i opens folder p(i+1); img3, for example, opens p3.
            assertEquals("p" + (i + 1), grid.getStringExtra("FolderName"));
            ArrayList<String> shown = grid.getStringArrayListExtra("Images");
            // Only contents and size are compared, so the grid may get the names in another order
            // than the folder listing.
            assertTrue(shown.containsAll(pictures("p" + (i + 1))) && shown.size() == pictures("p" + (i + 1)).size());
        }
    }

    @Test
    public void folderGridShowsThumbnailsThatOpenTheViewer() throws Exception {
        Intent intent = new Intent().putStringArrayListExtra("Images", pictures("p2")).putExtra("FolderName", "p2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        // The grid is the first child of the fragment container, the RecyclerView the fragment
        // returns.
        RecyclerView grid = (RecyclerView) ((ViewGroup) main.findViewById(R.id.fragment_MainContent)).getChildAt(0);
        // One cell per picture of p2.
        assertEquals(3, grid.getChildCount());
        View second = grid.getChildAt(1);
        // A decoded thumbnail leaves a drawable on the cell's image view.
        assertNotNull(((ImageView) second.findViewById(R.id.meal_img)).getDrawable());
        second.performClick();
        Intent viewer = nextStarted();
        assertEquals(activity_image_info.class.getName(), viewer.getComponent().getClassName());
        assertEquals(pictures("p2"), viewer.getStringArrayListExtra("Image_List"));
        // The tapped cell's position, 1, becomes the viewer's starting index.
        assertEquals(1, viewer.getIntExtra("Selected_Image_Index", -1));
        assertEquals("p2", viewer.getStringExtra("FolderName"));

        // A recreated screen keeps one grid, and a picture that cannot be read leaves its cell empty.
        intent.getStringArrayListExtra("Images").add("missing.png");
        // The list changed just above is the one stored in the intent's extras; recreate destroys
        // and rebuilds the activity with its saved state, so the grid fragment must not be added a
        // second time.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, intent).setup().recreate();
        idle();
        ViewGroup content = again.get().findViewById(R.id.fragment_MainContent);
        // A single child shows the fragment was restored rather than added again.
        assertEquals(1, content.getChildCount());
        // Four cells: the unreadable name still gets a cell, only without a picture.
        assertEquals(4, ((RecyclerView) content.getChildAt(0)).getChildCount());
    }

    @Test
    public void viewerPagesFromThePickedPicture() throws Exception {
        activity_image_info viewer = Robolectric.buildActivity(activity_image_info.class, viewerIntent("p3", 1)).setup().get();
        TextView counter = viewer.findViewById(R.id.total_imgs);
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        // The counter shows the one-based position before the total: index 1 of three pictures
        // gives 2 then 3.
        assertEquals("2 من 3", counter.getText().toString());
        assertEquals(pictures("p3").get(1), viewer.currentName);
        // Paging updates both the counter and currentName, which saving and sharing read.
        pager.setCurrentItem(2);
        idle();
        assertEquals("3 من 3", counter.getText().toString());
        assertEquals(pictures("p3").get(2), viewer.currentName);
        // The page fragment at index 2 has decoded its picture into its view.
        assertNotNull(((ImageView) ((PagerFragmentAdapter) pager.getAdapter()).getItem(2).getView()).getDrawable());
    }

    @Test
    public void saveWritesThePictureUnderDcim() throws Exception {
        // Granted before the screen is built, so the save click writes at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity_image_info viewer = Robolectric.buildActivity(activity_image_info.class, viewerIntent("p1", 0)).setup().get();
        viewer.findViewById(R.id.btn_save).performClick();
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "WhatsAppPic").listFiles();
        assertEquals(1, saved.length);
        // The name is WhatsAppPic_, eight digits, an underscore, six digits and .png.
        assertTrue(saved[0].getName().matches("WhatsAppPic_\\d{8}_\\d{6}\\.png"));
        // Starts with the PNG signature, as p1's first picture is a PNG.
        assertTrue(TestSupport.startsWith(saved[0], 0x89, 'P', 'N', 'G'));
    }

    @Test
    public void shareDialogSendsThePictureFile() throws Exception {
        activity_image_info viewer = Robolectric.buildActivity(activity_image_info.class, viewerIntent("p1", 0)).setup().get();
        // The share click writes image.png into the app's files folder and opens the dialog.
        viewer.findViewById(R.id.btn_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        File written = new File(viewer.getFilesDir(), "image.png");
        assertTrue(written.length() > 0);
        // Each dialog button is paired with the package its intent must target; null means the
        // general chooser.
        int[] buttons = {R.id.btn_share, R.id.btn_facebook_messanger, R.id.btn_whatsapp, R.id.btn_facebook};
        String[] targets = {null, "com.facebook.orca", "com.whatsapp", "com.facebook.katana"};
        for (int i = 0; i < 4; i++) {
            dialog.findViewById(buttons[i]).performClick();
            idle();
            // Every share button dismisses the dialog.
            assertFalse(dialog.isShowing());
            Intent sent = nextStarted();
            if (i == 0) {
                // The chooser wraps the send intent, which is taken out to be checked.
                assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
                sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(targets[i], sent.getPackage());
            // Every target gets the same file, the one written when the dialog opened.
            assertEquals(Uri.fromFile(written), sent.getParcelableExtra(Intent.EXTRA_STREAM));
            // Shown again so the next button can be clicked.
            dialog.show();
        }
        // Where the app is not installed, a toast says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checks on, startActivity throws when nothing matches the intent, as on a
        // device without that app.
        dialog.findViewById(R.id.btn_whatsapp).performClick();
        // The toast comes from the catch in DialogShareClickListener.
        assertEquals("التطبيق غير مثبت", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the drawer with the home button, then taps rows 0 to 3, each closing it. */
    static void checkDrawer(Activity screen) {
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        ListView rows = screen.findViewById(R.id.listView);
        // Expected per row: row 0 opens OurAppActivity, row 1 the rating link, row 2 a chooser,
        // row 3 a web page.
        String[] opened = {OurAppActivity.class.getName(), "market://details?id=com.zentetro.IslamPics",
                Intent.ACTION_CHOOSER, "https://privacy-policy.example/home"};
        for (int i = 0; i < 4; i++) {
            screen.findViewById(R.id.btn_home).performClick();
            // Lets the drawer finish opening before it is checked.
            settle(screen);
            assertTrue(drawer.isDrawerOpen(Gravity.END));
            // A real row view is passed so the listener gets what a tap would give it.
            rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
            settle(screen);
            assertFalse(drawer.isDrawerOpen(Gravity.END));
            Intent next = nextStarted();
            // Row 0 is checked by class, row 2 by action, rows 1 and 3 by their data link.
            String got = i == 0 ? next.getComponent().getClassName() : i == 2 ? next.getAction() : next.getDataString();
            assertEquals(opened[i], got);
        }
    }

    @Test
    public void drawerRowsOnEveryScreen() throws Exception {
        checkDrawer(Robolectric.buildActivity(MainCatActivity.class, homeIntent()).setup().get());
        Intent grid = new Intent().putStringArrayListExtra("Images", pictures("p1")).putExtra("FolderName", "p1");
        checkDrawer(Robolectric.buildActivity(MainActivity.class, grid).setup().get());
        // The same drawer rows must act alike on the category, grid and viewer screens.
        checkDrawer(Robolectric.buildActivity(activity_image_info.class, viewerIntent("p4", 2)).setup().get());
    }

    @Test
    public void optionsMenuSharesRatesAndGoesBack() throws Exception {
        Intent grid = new Intent().putStringArrayListExtra("Images", pictures("p1")).putExtra("FolderName", "p1");
        Activity[] screens = {Robolectric.buildActivity(MainCatActivity.class, homeIntent()).setup().get(),
                Robolectric.buildActivity(MainActivity.class, grid).setup().get()};
        for (Activity screen : screens) {
            shadowOf(screen).clickMenuItem(R.id.action_share);
            // Share opens a chooser.
            assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
            // And nothing else was started after it.
            assertNull(nextStarted());
            shadowOf(screen).clickMenuItem(R.id.action_rate);
            assertEquals("market://details?id=com.zentetro.IslamPics", nextStarted().getDataString());
            shadowOf(screen).clickMenuItem(R.id.action_more);
            // More opens the store search page.
            assertEquals("https://play.google.com/store/search?q=examplepublisher", nextStarted().getDataString());
            shadowOf(screen).clickMenuItem(android.R.id.home);
            // The up arrow finishes the screen.
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void bannerPanelsHideWhenNoAdLoadsAndShowWhenOneDoes() throws Exception {
        Intent grid = new Intent().putStringArrayListExtra("Images", pictures("p1")).putExtra("FolderName", "p1");
        Activity[] screens = {Robolectric.buildActivity(StartActivity.class, homeIntent()).setup().get(),
                Robolectric.buildActivity(MainCatActivity.class, homeIntent()).setup().get(),
                Robolectric.buildActivity(MainActivity.class, grid).setup().get(),
                Robolectric.buildActivity(activity_image_info.class, viewerIntent("p1", 0)).setup().get()};
        // With no ad loaded, every panel is still GONE after idling.
        idle();
        LinearLayout[] panels = new LinearLayout[4];
        for (int i = 0; i < 4; i++) {
            panels[i] = screens[i].findViewById(R.id.adsPanel);
            assertEquals(View.GONE, panels[i].getVisibility());
        }
        // Each screen's own listener gets onAdLoaded directly, which must make its panel visible.
        new StartAdListener((StartActivity) screens[0], panels[0]).onAdLoaded();
        new CatAdListener((MainCatActivity) screens[1], panels[1]).onAdLoaded();
        new MainAdListener((MainActivity) screens[2], panels[2]).onAdLoaded();
        new ImageInfoAdListener((activity_image_info) screens[3], panels[3]).onAdLoaded();
        for (LinearLayout panel : panels) {
            assertEquals(View.VISIBLE, panel.getVisibility());
        }
    }
}
