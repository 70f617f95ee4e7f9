package com.zentetro.IslamPics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Shared steps of the tests: the pictures shipped as assets, the started Intents, the looper. */
public class TestSupport {

    /** An interstitial that counts how often the app asks whether it may be shown. */
    public static class CountingAd extends InterstitialAd {
        public int asked, shown;
        public boolean loaded;

        public CountingAd() {
            super(null);
        }

        @Override
        public boolean isLoaded() {
            asked++;
            return loaded;
        }

        @Override
        public void show() {
            shown++;
        }
    }

    /** Puts a CountingAd in the owner's interstitialAd field. */
    public static CountingAd plantAd(Object owner) throws Exception {
        Field field = owner.getClass().getDeclaredField("interstitialAd");
        field.setAccessible(true);
        CountingAd ad = new CountingAd();
        field.set(owner, ad);
        return ad;
    }

    public static ArrayList<String> pictures(String folder) throws Exception {
        return new ArrayList<>(Arrays.asList(RuntimeEnvironment.getApplication().getAssets().list("pictures/" + folder)));
    }

    /** The Intent the home screen receives from the splash. */
    public static Intent homeIntent() throws Exception {
        Intent intent = new Intent();
        for (int i = 1; i <= 4; i++) {
            intent.putStringArrayListExtra("Images" + i, pictures("p" + i));
        }
        return intent;
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets a drawer's slide run to its end: it moves as frames are drawn. */
    public static void settle(Activity screen) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.getWindow().getDecorView().draw(canvas);
        }
    }

    public static boolean startsWith(File file, int... magic) throws Exception {
        byte[] head = Arrays.copyOf(Files.readAllBytes(file.toPath()), magic.length);
        for (int i = 0; i < magic.length; i++) {
            if ((head[i] & 0xff) != magic[i]) {
                return false;
            }
        }
        return true;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
