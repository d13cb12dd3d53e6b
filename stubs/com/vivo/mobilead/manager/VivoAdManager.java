/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here): logs the media ID, test server
 * and hot-splash setting that it is handed.
 */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

public class VivoAdManager {
    private static final String TAG = "VivoAdManager";
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String mediaId) {
        Log.i(TAG, "init mediaId=" + mediaId);
    }

    public void useTestServer(String server) {
        Log.i(TAG, "useTestServer " + server);
    }

    public void enableHotSplash(Application application, String splashId, int orientation) {
        Log.i(TAG, "enableHotSplash " + splashId + " orientation=" + orientation);
    }
}
