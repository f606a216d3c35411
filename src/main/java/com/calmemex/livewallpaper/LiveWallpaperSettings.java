/*
 * Shows the wallpaper's settings screen, whose preferences read and write the same shared
 * preferences file the engines read.
 */
package com.calmemex.livewallpaper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen of the wallpaper, opened from the wallpaper chooser: the redraw interval is
 * picked here and stored in the shared preferences that the engines read.
 */
public class LiveWallpaperSettings extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	// The name is set before the XML is added, because each preference loads its stored value
    	// as it is added.
    	getPreferenceManager().setSharedPreferencesName(LiveWallpaper.SHARED_PREFS_NAME);
    	addPreferencesFromResource(R.xml.livewallpaper_settings);
    }
}
