package com.braratra.swapp;

/**
 * Ad, store and interval settings read by HomeActivity. INTERVAL_ADS is the number of Enter taps
 * between interstitials.
 */
public interface Config {

    // ADMOB
    String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";

    // STARTAPP
    String STARTAPP_ID = "YOUR_STARTAPP_APP_ID";

    // Developer
    String DEVELOPER_ID = "sample+publisher";
    String DEVELOPER_EMAIL = "developer@mail.example";

    // Jeda Iklan berdasaran jumlah Klik Button
    Integer INTERVAL_ADS = 2;
}
