/*
 * The home screen: it starts the StartApp and AdMob SDKs, shows a StartApp splash, and keeps a
 * click counter under key "showads" in the "MyPref" SharedPreferences. The Enter, More and Rate
 * buttons stay hidden behind a progress bar until the first AdMob interstitial either loads or
 * fails. Enter opens MainActivity and calls showInterstitialAd, which uses the counter to decide
 * whether to show an ad. Pressing back opens a rating dialog instead of leaving, and StartAppAd
 * state is carried through the instance-state callbacks.
 */
package com.braratra.swapp.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.braratra.swapp.Config;
import com.braratra.swapp.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class HomeActivity extends AppCompatActivity {
    /**
     * Static and assigned at the end of onCreate, so it stays null until a HomeActivity has been
     * created.
     */
    public static String PACKAGE_NAME;
    ArrayList<HashMap<String, String>> arraylist;
    JSONArray jsonarray;
    private InterstitialAd mInterstitialAd;
    public NavigationView navigationView;
    SharedPreferences pref;
    ArrayList<String> url = new ArrayList<>();
    /**
     * Built with this activity as its context when the field is initialized, before onCreate runs.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the theme is in place before any view is inflated.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // The SDK is started before the StartApp video ad is loaded and the splash is shown below.
        StartAppSDK.init(this, Config.STARTAPP_ID, false);
        this.startAppAd.loadAd(StartAppAd.AdMode.VIDEO);
        StartAppAd.showSplash(this, savedInstanceState, new SplashConfig().setTheme(SplashConfig.Theme.OCEAN).setAppName(getString(R.string.app_name)).setLogo(R.drawable.icon).setOrientation(SplashConfig.Orientation.PORTRAIT));
        setContentView(R.layout.activity_home);
        // Every time the screen is created, the counter is set to INTERVAL_ADS, so the first Enter
        // click already reaches the threshold: 2 becomes 3, and 3 >= 2 shows an ad.
        this.pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = this.pref.edit();
        editor.putInt("showads", Config.INTERVAL_ADS);
        editor.apply();
        setSupportActionBar(findViewById(R.id.toolbar));
        MobileAds.initialize(this, Config.ADMOB_APP_ID);
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId(Config.ADMOB_INTERSTITIAL_ID);
        this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Loaded and failed both reveal the buttons, so the screen never stays on the wait message.
        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                HomeActivity.this.findViewById(R.id.progressBar).setVisibility(View.GONE);
                HomeActivity.this.findViewById(R.id.txtPleaseWait).setVisibility(View.GONE);
                HomeActivity.this.findViewById(R.id.buttonEnter).setVisibility(View.VISIBLE);
                HomeActivity.this.findViewById(R.id.buttonMore).setVisibility(View.VISIBLE);
                HomeActivity.this.findViewById(R.id.buttonRate).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The failed ad is requested again at once, but the buttons are still revealed so
                // the user is not blocked waiting for an ad.
                HomeActivity.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                HomeActivity.this.findViewById(R.id.progressBar).setVisibility(View.GONE);
                HomeActivity.this.findViewById(R.id.txtPleaseWait).setVisibility(View.GONE);
                HomeActivity.this.findViewById(R.id.buttonEnter).setVisibility(View.VISIBLE);
                HomeActivity.this.findViewById(R.id.buttonMore).setVisibility(View.VISIBLE);
                HomeActivity.this.findViewById(R.id.buttonRate).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                // An interstitial can be shown only once, so each of these events requests a fresh
                // ad for the next showInterstitialAd call.
                HomeActivity.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClicked() {
                HomeActivity.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLeftApplication() {
                HomeActivity.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClosed() {
                HomeActivity.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        findViewById(R.id.buttonEnter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity is started before the ad call, and finish then removes this screen
                // from the back stack, so back from MainActivity does not return here.
                HomeActivity.this.startActivity(new Intent(HomeActivity.this.getApplicationContext(), MainActivity.class));
                HomeActivity.this.showInterstitialAd();
                HomeActivity.this.finish();
            }
        });
        findViewById(R.id.buttonMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    HomeActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://developer?id=" + Config.DEVELOPER_ID)));
                } catch (ActivityNotFoundException unused) {
                    HomeActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=" + Config.DEVELOPER_ID)));
                }
            }
        });
        findViewById(R.id.buttonRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + HomeActivity.this.getApplicationContext().getPackageName())));
            }
        });
        PACKAGE_NAME = getApplicationContext().getPackageName();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back only opens this dialog and the activity
        // closes only through "Later".
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Cancelable, so back or a tap outside dismisses the dialog and leaves the activity open.
        builder.setCancelable(true);
        builder.setIcon(R.drawable.icon);
        builder.setTitle(R.string.app_name);
        builder.setMessage("If You like this Application, Please take the time to Leave Comment & Share to Your Friends. It would be Fun!");
        builder.setPositiveButton("Comment", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Same market-then-web fallback as the More button, here aimed at this app's
                    // details page.
                    HomeActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + HomeActivity.this.getPackageName())));
                } catch (ActivityNotFoundException unused) {
                    HomeActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + HomeActivity.this.getPackageName())));
                }
            }
        });
        builder.setNeutralButton("More Apps", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    HomeActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://developer?id=" + Config.DEVELOPER_ID)));
                } catch (ActivityNotFoundException unused) {
                    HomeActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=" + Config.DEVELOPER_ID)));
                }
            }
        });
        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HomeActivity.this.finish();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After super has written its state, StartAppAd adds its own entries to the same bundle.
        this.startAppAd.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // StartAppAd reads its entries back before the framework restores the views.
        this.startAppAd.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Adds one to the stored counter; at or above INTERVAL_ADS it shows an ad and sets the counter
     * back to zero. Example, with the counter at 0 after a reset: the first call stores 1 and
     * shows nothing, and the second stores 2, which meets 2, so an ad shows and the counter
     * returns to 0.
     */
    public void showInterstitialAd() {
        Log.d("MyCheck@HOME", "Call Insterstitial Ads");
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        pref.edit().putInt("showads", pref.getInt("showads", 0) + 1).apply();
        // apply() changes the in-memory preferences at once, so this read already sees the new
        // value even though the disk write is asynchronous.
        int show_ads = pref.getInt("showads", 0);
        Log.d("MyCheck_Showads", String.valueOf(show_ads));
        if (show_ads >= Config.INTERVAL_ADS) {
            // AdMob is shown if its interstitial is ready; otherwise a StartApp ad is shown, so
            // reaching the threshold always shows something.
            if (this.mInterstitialAd.isLoaded()) {
                this.mInterstitialAd.show();
                Log.d("MyCheck@HOME", "The Interstitial Ads is showing.");
            } else {
                StartAppAd.showAd(this);
                Log.d("MyCheck@HOME", "The Interstitial Ads wasn't loaded yet.");
            }
            // The counter is reset on both branches, whichever network showed the ad.
            pref.edit().putInt("showads", 0).apply();
            // Both networks request a new ad, ready for the next time the threshold is reached.
            this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            this.startAppAd.loadAd(StartAppAd.AdMode.VIDEO);
            return;
        }
        Log.d("MyCheck@HOME", "Belum Waktunya");
    }

    /**
     * The dialog is posted through runOnUiThread, so this method may be called from a background
     * thread.
     */
    public void Alert(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null listener on OK means the button only closes the dialog.
                androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(HomeActivity.this).setNeutralButton("OK", null).create();
                dialog.setMessage(msg);
                dialog.show();
            }
        });
    }
}
