/*
 * Loads and shows rewarded video ads from the HUAWEI Ads SDK. setUp binds the shared
 * HuaweiMediation manager and the ad slot id. load() initialises the SDK once through that
 * manager, builds a new RewardAd and requests an ad with a load listener made for that call, and
 * show() attaches a status listener for that display. The two listeners turn SDK callbacks into
 * mediation events, including the reward, and drive the loaded flag that isLoaded checks along
 * with the ad object.
 */
package com.garmedex.mediationlayer.providers.huawei;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.garmedex.mediationlayer.mediationadapters.base.MediationEventsHandler;
import com.garmedex.mediationlayer.mediationadapters.interfaces.GeneralInterface;
import com.garmedex.mediationlayer.mediationadapters.models.Config;
import com.garmedex.mediationlayer.providers.RewardedProvider;

public class HuaweiRewardedMediation extends RewardedProvider implements GeneralInterface {

    private String ad_id;
    /**
     * Cleared by load and set by onRewardedLoaded, then cleared again when the ad closes or fails
     * to show.
     */
    private boolean loaded;
    private RewardAd rewardedAd;

    @Override
    public void setUp(@NonNull Config config, boolean debug, MediationEventsHandler eventsHandler) {

        providerManager = HuaweiMediation.getInstance();
        ad_id = String.valueOf(config.get(HuaweiMediation.AD_ID));

        super.setUp(config, debug, eventsHandler);

    }

    @Override
    public boolean isLoaded() {
        // Example: after load and onRewardedLoaded this is true, and after onRewardAdClosed it is
        // false even though rewardedAd is still set.
        return rewardedAd != null && loaded;
    }

    @Override
    public boolean hasDependencies() {
        return HuaweiMediation.getInstance().hasDependencies();
    }

    @Override
    public void load(@NonNull Activity activity) {
        super.load(activity);
        HuaweiMediation.getInstance().init(activity);

        // Each call replaces the previous RewardAd, so the flag starts false for the new one.
        loaded = false;
        rewardedAd = new RewardAd(activity, ad_id);

        // A failed load only reports the error; loaded stays false from the reset above.
        final RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener(){

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                sendError(errorCode);
            }

            @Override
            public void onRewardedLoaded() {
                sendAdEvent("Loaded");
                loaded = true;
            }
        };

        rewardedAd.loadAd(new AdParam.Builder().build(), rewardAdLoadListener);
    }

    @Override
    public int getName() {
        return 1026;
    }

    /**
     * Codes 0 to 7 each send one event name and message, and other codes send nothing. Show
     * failures are reported through here as well.
     */
    private void sendError(int errorCode) {
        switch (errorCode) {
            /**
             * Internal error.
             */
            case 0:
                sendAdEvent("Error", "Internal Error");
                break;
            /**
             * Invalid request, such as invalid ad slot ID or invalid banner size.
             */
            case 1:
                sendAdEvent("Invalid Request", "Invalid ad slot ID or invalid banner size");
                break;
            /**
             * Network connection error.
             */
            case 2:
                sendAdEvent("Connection Error", "Network connection error");
                break;
            /**
             * No ad resource.
             */
            case 3:
                sendAdEvent("NoAd", "No available ads");
                break;
            /**
             * A request for an ad has been sent and cannot be sent again.
             */
            case 4:
                sendAdEvent("NoAd", "Ad is being requested and cant be requested again");
                break;
            /**
             * API version is not supported by the HUAWEI Ads SDK.
             */
            case 5:
                sendAdEvent("Error", "API version not supported by the HUAWEI Ads SDK");
                break;
            /**
             * Banner ad has expired.
             */
            case 6:
                sendAdEvent("Expired", "Banner ad has expired");
                break;
            /**
             * Banner ad task is removed.
             */
            case 7:
                sendAdEvent("Error", "Banner ad task is removed");
                break;
            default:
                break;
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull String adLocation) {
        setAdLocation(adLocation);
        // Uses the SDK's isLoaded rather than this class's flag; when no ad is ready, nothing is
        // shown and no event is sent.
        if (rewardedAd != null && rewardedAd.isLoaded()){
            // A new status listener is made for each show. Unlike the interstitial provider,
            // Showed is sent from onRewardAdOpened rather than right after show().
            RewardAdStatusListener rewardAdStatusListener = new RewardAdStatusListener() {
                @Override
                public void onRewardAdClosed() {
                    sendAdEvent("Closed");
                    loaded = false;
                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    sendError(errorCode);
                    loaded = false;

                }

                @Override
                public void onRewardAdOpened() {
                    sendAdEvent("Showed");
                }

                @Override
                public void onRewarded(Reward reward) {
                    // Sent once per onRewarded callback; the contents of the Reward object are not
                    // passed on.
                    sendAdEvent("Reward");
                }
            };
            rewardedAd.show(activity, rewardAdStatusListener);
        }
    }

}
