// Stand-in for the StartApp SDK, which no registry here serves: not the real SDK.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * The SDK's entry point. The stand-in has no ad network to set up.
 */
public final class StartAppSDK {
    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
