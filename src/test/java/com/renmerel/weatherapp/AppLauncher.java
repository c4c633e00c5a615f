/*
 * Starts the app's launcher activity under Robolectric with native graphics, prints the visible
 * texts and saves a PNG of the decor view. After setup, and again after the optional search taken
 * from the "city" property, the main looper is pumped in real time. Replies from background
 * threads only reach the UI through that pumping. A final 16 s jump of the simulated clock then
 * runs delayed posts before the screen is read.
 */
package com.renmerel.weatherapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host here, Robolectric: opens the launcher activity as the launcher would,
 * lets its start run, prints the texts on the screen and saves a picture of it (target/screen.png).
 * Run with: mvn test -Dtest=AppLauncher (add -Dcity=London to type a city and press search).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Limiting the query to this package means only the app's own launcher entries come back.
        // get(0) takes the first one and throws if none is declared.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setClassName makes the intent explicit, so the built activity receives the same intent a
        // launcher would send.
        Activity activity = Robolectric.buildActivity(cls, main.setClassName(launcher.activityInfo.packageName,
                launcher.activityInfo.name)).setup().get();
        // The start's network work (keys, restored search) arrives on the main looper.
        runFor(5000);
        // With the empty default, no search is typed unless -Dcity is given.
        String city = System.getProperty("city", "");
        if (!city.isEmpty()) {
            ((TextView) activity.findViewById(R.id.cityInput)).setText(city);
            activity.findViewById(R.id.searchButton).performClick();
            runFor(5000);
        }
        // idle() only runs tasks that are already due. idleFor moves Robolectric's clock forward,
        // so posts delayed by up to 16 s also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + cls.getName() + ":");
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, so the picture matches what was
        // measured.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The folder must already exist, because FileOutputStream does not create missing
        // directories.
        File file = new File(System.getProperty("screenshot.dir", "target"), "screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Alternates main-looper idling with 50 ms sleeps until the wall-clock time is used up.
     * Sleeping gives other threads time to post replies, and the next idle() runs them. The loop
     * always lasts the full time, even if nothing is pending.
     */
    private static void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE cuts off its whole subtree, so texts inside hidden containers
        // are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Line breaks become spaces, so each view prints on one line.
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' ').trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
