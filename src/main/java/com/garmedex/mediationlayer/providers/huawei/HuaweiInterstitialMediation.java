/*
 * Loads and shows full-screen interstitial ads from the HUAWEI Ads SDK. setUp binds the shared
 * HuaweiMediation manager and the ad slot id. load() initialises the SDK once through that
 * manager, creates a new InterstitialAd and requests an ad, and show() displays it if the SDK
 * reports it ready. The AdListener field turns SDK callbacks into mediation events and drives the
 * loaded flag, which together with a non-null ad decides isLoaded.
 */
package com.garmedex.mediationlayer.providers.huawei;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.garmedex.mediationlayer.mediationadapters.base.MediationEventsHandler;
import com.garmedex.mediationlayer.mediationadapters.interfaces.GeneralInterface;
import com.garmedex.mediationlayer.mediationadapters.models.Config;
import com.garmedex.mediationlayer.providers.InterstitialProvider;

public class HuaweiInterstitialMediation extends InterstitialProvider implements GeneralInterface {

    private String ad_id;
    /**
     * Set by onAdLoaded and cleared by load and by onAdClosed.
     */
    private boolean loaded;
    /**
     * Set to null by onAdFailed, which makes isLoaded false and turns show into a no-op.
     */
    private InterstitialAd interstitialAd = null;

    @Override
    public void setUp(@NonNull Config config, boolean debug, MediationEventsHandler eventsHandler) {

        providerManager = HuaweiMediation.getInstance();
        ad_id = String.valueOf(config.get(HuaweiMediation.AD_ID));

        super.setUp(config, debug, eventsHandler);

    }

    @Override
    public boolean isLoaded() {
        // Both checks matter: after a failure the ad is null, and after a close the flag is false.
        // Example: load followed by onAdLoaded gives true, and a later onAdClosed gives false.
        return interstitialAd != null && loaded;
    }

    @Override
    public boolean hasDependencies() {
        return HuaweiMediation.getInstance().hasDependencies();
    }

    @Override
    public void load(@NonNull Activity activity) {
        super.load(activity);
        HuaweiMediation.getInstance().init(activity);

        loaded = false;
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdId(ad_id);
        // The listener is attached before loadAd, so it is in place when the request starts.
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd(new AdParam.Builder().build());
    }

    @Override
    public int getName() {
        return 1026;
    }

    /**
     * Uses the same code-to-event mapping as the banner and rewarded providers; codes outside 0 to
     * 7 send nothing.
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
        // Checks the SDK's own isLoaded, not this class's flag. Showed is sent right after show()
        // is called rather than from a callback, and nothing is sent when no ad is ready.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            sendAdEvent("Showed");
        }

    }

    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            sendAdEvent("Loaded");
            loaded = true;
        }

        @Override
        public void onAdFailed(int errorCode) {
            interstitialAd = null;
            sendError(errorCode);
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdClicked() {
            sendAdEvent("Clicked");
        }

        @Override
        public void onAdLeave() {
        }

        @Override
        public void onAdClosed() {
            // Clearing the flag makes isLoaded report false until the next load completes.
            sendAdEvent("Closed");
            loaded = false;
        }

        @Override
        public void onAdImpression() {
        }
    };

}
