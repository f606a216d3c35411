package com.calmemex.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
    private final LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);

    @Test
    public void surfaceChangeDrawsNextImageOverWholeDisplay() {
        WallpaperService.Engine engine = WallpaperHost.show(service);
        String order = "";
        for (int i = 0; i < 11; i++) {
            if (i > 0)
                engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 320, 470);
            String frame = WallpaperHost.newestFrame(service);
            assertTrue(frame, frame.endsWith(" at (0,0) with height=470 and width=320"));
            order += frame.replaceAll(".*drawable/quran(\\d+) .*", "$1 ");
        }
        assertEquals("2 3 4 5 6 7 8 9 10 1 2 ", order);
        assertEquals(11, WallpaperHost.frames());
    }
}
