/*
 * Stand-in for the Huawei Ads SDK's interstitial ad, which no registry serves: it loads from
 * HwAds' inventory, and the ad on screen can be clicked and closed as the user would.
 */
package com.huawei.hms.ads;

import android.content.Context;

public class InterstitialAd {

    private static InterstitialAd onScreen;

    private String adId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The interstitial the user sees now, or null.
     */
    public static InterstitialAd onScreen() {
        return onScreen;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        HwAds.answer(adId, () -> {
            loaded = true;
            adListener.onAdLoaded();
        }, errorCode -> adListener.onAdFailed(errorCode));
    }

    /**
     * True from a successful load until the ad is shown.
     */
    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        onScreen = this;
        adListener.onAdOpened();
    }

    public void click() {
        adListener.onAdClicked();
    }

    public void close() {
        onScreen = null;
        adListener.onAdClosed();
    }
}
