/*
 * Drives LiveWallpaper engines through WallpaperHost under Robolectric's paused main looper. By
 * counting drawn frames against simulated time, it checks which image each redraw shows, when
 * redraws are scheduled, and how a picked interval reaches running and new engines.
 */
package com.calmemex.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
    private final LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);

    /** Lets the clock run for seconds and asserts how many frames were drawn meanwhile. */
    private static void framesWithin(int seconds, int frames) {
        int before = WallpaperHost.frames();
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        assertEquals(frames, WallpaperHost.frames() - before);
    }

    /** Asserts that the next frame comes seconds from now, and none sooner. */
    private static void nextFrameAfter(int seconds) {
        // With seconds = 5, 4 s must pass with no frame and then exactly one frame must come in
        // the fifth second, so the frame lands in (4 s, 5 s].
        framesWithin(seconds - 1, 0);
        framesWithin(1, 1);
    }

    @Test
    public void surfaceChangeDrawsNextImageOverWholeDisplay() {
        WallpaperService.Engine engine = WallpaperHost.show(service);
        String order = "";
        for (int i = 0; i < 11; i++) {
            if (i > 0)
                engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 320, 470);
            String frame = WallpaperHost.newestFrame(service);
            // At i = 0 this checks the frame that show() drew at the display's size, so
            // Robolectric's display must also be 320 by 470.
            assertTrue(frame, frame.endsWith(" at (0,0) with height=470 and width=320"));
            order += frame.replaceAll(".*drawable/quran(\\d+) .*", "$1 ");
        }
        // show() draws image 2, each surface change steps to the next, and 1 follows 10; one frame
        // from show() plus 10 changes gives 11.
        assertEquals("2 3 4 5 6 7 8 9 10 1 2 ", order);
        assertEquals(11, WallpaperHost.frames());
    }

    @Test
    public void visibleWallpaperRedrawsEveryDelayUntilHiddenOrSurfaceDestroyed() {
        WallpaperService.Engine engine = WallpaperHost.show(service);
        nextFrameAfter(5);
        nextFrameAfter(5);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // This scroll comes 3 s into a 5 s wait, yet the next frame comes 5 s after the scroll
        // rather than 2 s, so a scroll restarts the wait.
        engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, -160, 0);
        nextFrameAfter(5);
        engine.onVisibilityChanged(false);
        framesWithin(60, 0);
        engine.onVisibilityChanged(true);
        nextFrameAfter(5);
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        framesWithin(60, 0);
    }

    @Test
    public void intervalPickedOnSettingsScreenSetsRedrawWait() {
        WallpaperService.Engine running = WallpaperHost.show(service);
        WallpaperHost.pick("10");
        // A frame already scheduled keeps its 5 s wait, and 10 s applies from the next one on.
        nextFrameAfter(5);
        nextFrameAfter(10);
        running.onVisibilityChanged(false);
        WallpaperHost.show(Robolectric.setupService(LiveWallpaper.class));
        nextFrameAfter(10);
        running.onDestroy();
        WallpaperHost.pick("30");
        // After onDestroy the engine no longer copies picks into its service's delay, which stays
        // at 10.
        assertEquals(10, service.delay);
    }
}
