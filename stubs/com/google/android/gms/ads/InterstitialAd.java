// Stand-in for the Google Mobile Ads SDK, which no registry here serves: not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. There is no ad network here: a load fails with a network error when the device
 * has no active connection, and otherwise serves a blank interstitial. Either answer reaches the
 * listener on the main thread a moment after loadAd.
 */
public final class InterstitialAd {
    private static final long ANSWER_DELAY_MILLIS = 500;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        this.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager connectivity = (ConnectivityManager) InterstitialAd.this.context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivity.getActiveNetwork() == null) {
                    // 2: a network error
                    InterstitialAd.this.adListener.onAdFailedToLoad(2);
                } else {
                    InterstitialAd.this.loaded = true;
                    InterstitialAd.this.adListener.onAdLoaded();
                }
            }
        }, ANSWER_DELAY_MILLIS);
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void show() {
        if (!this.loaded) {
            return;
        }
        this.loaded = false;
        this.adListener.onAdOpened();
        this.adListener.onAdClosed();
    }
}
