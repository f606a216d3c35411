/*
 * Stand-in for the Airpush ad SDK, which no package registry serves. It shows no ad and sends no
 * notification: each call only logs a line, so that the wallpaper's own code runs.
 */
package com.OVlpL.WiqPS124850;

import android.content.Context;
import android.util.Log;

public class Airpush {
    public Airpush(Context context) {
        Log.i("Airpush", "stand-in created for " + context.getPackageName());
    }

    public void startPushNotification(boolean test) {
        Log.i("Airpush", "stand-in: no push notification ad (test=" + test + ")");
    }

    public void startIconAd() {
        Log.i("Airpush", "stand-in: no icon ad");
    }
}
