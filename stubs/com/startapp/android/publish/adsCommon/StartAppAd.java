// Stand-in for the StartApp SDK, which no registry here serves: not the real SDK.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;

/**
 * A full-screen ad and the splash screen. There is no ad network here, so nothing is shown.
 */
public class StartAppAd {
    public enum AdMode {
        VIDEO
    }

    /**
     * Uses nothing of the context: an activity builds this before it has its own base context.
     */
    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode adMode) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig splashConfig) {
    }

    public static void showAd(Context context) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }
}
