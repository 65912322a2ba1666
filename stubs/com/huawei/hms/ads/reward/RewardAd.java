/*
 * Stand-in for the Huawei Ads SDK's rewarded ad, which no registry serves: it loads from HwAds'
 * inventory, and the ad on screen can be closed as the user would, watched to its end or not.
 */
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class RewardAd {

    private static RewardAd onScreen;

    private final String adId;
    private boolean loaded;
    private RewardAdStatusListener statusListener;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    /**
     * The rewarded ad the user sees now, or null.
     */
    public static RewardAd onScreen() {
        return onScreen;
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        HwAds.answer(adId, () -> {
            loaded = true;
            listener.onRewardedLoaded();
        }, listener::onRewardAdFailedToLoad);
    }

    /**
     * True from a successful load until the ad is shown.
     */
    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        if (!loaded)
            return;
        loaded = false;
        statusListener = listener;
        onScreen = this;
        listener.onRewardAdOpened();
    }

    /**
     * The user closes the ad; one watched to its end rewards the user first.
     */
    public void close(boolean watchedToEnd) {
        onScreen = null;
        if (watchedToEnd)
            statusListener.onRewarded(new Reward());
        statusListener.onRewardAdClosed();
    }
}
