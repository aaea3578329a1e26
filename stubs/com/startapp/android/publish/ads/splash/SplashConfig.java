// Stand-in for the StartApp SDK, which no registry here serves: not the real SDK.
package com.startapp.android.publish.ads.splash;

/**
 * How the splash screen looks. With no splash shown here, each setter only returns the config, so
 * calls chain.
 */
public class SplashConfig {
    public enum Theme {
        OCEAN
    }

    public enum Orientation {
        PORTRAIT
    }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setAppName(String appName) {
        return this;
    }

    public SplashConfig setLogo(int logo) {
        return this;
    }

    public SplashConfig setOrientation(Orientation orientation) {
        return this;
    }
}
