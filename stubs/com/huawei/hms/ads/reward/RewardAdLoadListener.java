/*
 * Stand-in for the Huawei Ads SDK's rewarded ad load listener, which no registry serves.
 */
package com.huawei.hms.ads.reward;

public interface RewardAdLoadListener {

    void onRewardAdFailedToLoad(int errorCode);

    void onRewardedLoaded();
}
