/*
 * Stand-in for the Huawei Ads SDK's rewarded ad status listener, which no registry serves.
 */
package com.huawei.hms.ads.reward;

public interface RewardAdStatusListener {

    void onRewardAdClosed();

    void onRewardAdFailedToShow(int errorCode);

    void onRewardAdOpened();

    void onRewarded(Reward reward);
}
