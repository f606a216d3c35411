/*
 * Plays the wallpaper system's part for the tests. show() attaches an engine, pick() sets the
 * interval through the real settings screen, and frames() and newestFrame() read back what was
 * drawn from Robolectric's log and canvas shadows. Time passes only when a caller idles the main
 * looper, so timing is read after each idle.
 */
package com.calmemex.livewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: Robolectric stands in for Android's wallpaper system, which binds LiveWallpaper,
 * takes an engine from onCreateEngine() and shows it. Not run by `mvn test`; run it with
 * `mvn -q test -Dtest=WallpaperHost [-Dseconds=30] [-Dscroll=7,12] [-Dinterval=10]`.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperHost {
    /** Takes an engine from the service and shows it, as the system does once it attaches one. */
    static WallpaperService.Engine show(LiveWallpaper service) {
        WallpaperService.Engine engine = service.onCreateEngine();
        // The engine's surface holder lets a canvas be locked only while this private flag is set,
        // which the system does on attaching the engine; without it nothing could be drawn.
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        SurfaceHolder holder = engine.getSurfaceHolder();
        DisplayMetrics display = service.getResources().getDisplayMetrics();
        // Follows the system's order: create, surface created, surface sized to the display, then
        // visible.
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, display.widthPixels, display.heightPixels);
        engine.onVisibilityChanged(true);
        return engine;
    }

    /** Opens the settings screen and picks value in its list, as a user would; returns the list. */
    static ListPreference pick(String value) {
        LiveWallpaperSettings settings = Robolectric.buildActivity(LiveWallpaperSettings.class).setup().get();
        ListPreference list = (ListPreference) settings.findPreference("livewallpaper_testpattern");
        // Row 0 of the screen must be this list; clicking it opens its choice dialog.
        settings.getListView().performItemClick(null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // value must be one of the list's entry values, such as "10" or "30", to have an index.
        dialog.getListView().performItemClick(null, list.findIndexOfValue(value), 0);
        // The list posts its dismissal to the dialog's window, which Robolectric never attaches.
        dialog.dismiss();
        // Runs what the click and the dismissal posted to the main looper before the caller goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Frames drawn so far: drawPattern logs one line under the tag "count" for each. */
    static int frames() {
        // Counts every line logged under the tag since the test began, across all engines, so
        // callers compare differences.
        return ShadowLog.getLogsForTag("count").size();
    }

    /** The newest frame on the service's canvas: which image, drawn into which rectangle. */
    static String newestFrame(LiveWallpaper service) {
        // The shadow canvas describes each draw call on its own line, so the last line is the
        // latest.
        String[] lines = shadowOf(service.canvas).getDescription().split("\n");
        return lines[lines.length - 1];
    }

    @Test
    public void run() {
        int seconds = Integer.getInteger("seconds", 30);
        // With no -Dscroll the list is [""], which matches no second.
        List<String> scroll = Arrays.asList(System.getProperty("scroll", "").split(","));
        String interval = System.getProperty("interval");
        if (interval != null) {
            // The interval is picked before the service starts, so its engine reads the chosen
            // interval from the start.
            ListPreference list = pick(interval);
            System.out.println(list.getTitle() + ": " + Arrays.toString(list.getEntries()) + ", picked " + list.getEntry());
        }
        ShadowLog.stream = System.out;
        LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
        WallpaperService.Engine engine = show(service);
        int drawn = 0;
        for (int second = 0; second <= seconds; second++) {
            if (second > 0)
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Frames are checked once per simulated second, so only the newest frame of each
            // second is printed.
            if (frames() > drawn) {
                drawn = frames();
                System.out.println(second + " s: " + newestFrame(service));
            }
            if (scroll.contains(String.valueOf(second))) {
                System.out.println(second + " s: home screen scrolled");
                engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, -160, 0);
            }
        }
        engine.onVisibilityChanged(false);
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        engine.onDestroy();
        // Sixty more seconds after teardown; any frame counted here was drawn after everything was
        // destroyed.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        System.out.println("hidden, surface and engine destroyed: " + (frames() - drawn) + " frames in the next 60 s");
    }
}
