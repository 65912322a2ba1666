/*
 * Serves banner ads from the HUAWEI Ads SDK inside the mediation layer. setUp reads the ad slot id
 * and binds the shared HuaweiMediation manager. Each load() initialises the SDK once through that
 * manager, builds a new BannerView and requests an ad, and getViewAd hands that view out. The
 * anonymous AdListener turns SDK callbacks into mediation events and keeps the loaded flag that
 * isLoaded reports, while sendError maps numeric failure codes to event name and message pairs.
 */
package com.garmedex.mediationlayer.providers.huawei;

import android.app.Activity;
import android.graphics.Color;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.garmedex.mediationlayer.GarmeDexMediationObject;
import com.garmedex.mediationlayer.mediationadapters.base.MediationEventsHandler;
import com.garmedex.mediationlayer.mediationadapters.interfaces.BannerInterface;
import com.garmedex.mediationlayer.mediationadapters.models.Config;
import com.garmedex.mediationlayer.providers.BannerProvider;

import java.util.ArrayList;
import java.util.List;

public class HuaweiBannerMediation extends BannerProvider implements BannerInterface {

    /**
     * Ad slot id read from the config under HuaweiMediation.AD_ID and given to every BannerView
     * built in load.
     */
    private String ad_id;
    /**
     * Replaced on each load and set to null when a request fails, so getViewAd can return null.
     */
    private BannerView bannerView;
    /**
     * True once the current view has had its first onAdLoaded; reset by load and by onAdFailed.
     */
    private boolean loaded = false;


    @Override
    public void setUp(@NonNull Config config, boolean debug, final MediationEventsHandler eventsHandler) {

        // Both fields are assigned before super.setUp, so they already hold values while it runs.
        providerManager = HuaweiMediation.getInstance();
        ad_id = String.valueOf(config.get(HuaweiMediation.AD_ID));

        super.setUp(config, debug, eventsHandler);
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void load(@NonNull Activity activity) {
        super.load(activity);
        // Calling this on every load is cheap, because HuaweiMediation.init only initialises the
        // SDK the first time.
        HuaweiMediation.getInstance().init(activity);

        // A new BannerView is created on each call, so the flag starts over for that view.
        loaded = false;
        bannerView = new BannerView(activity);
        bannerView.setAdId(ad_id);
        bannerView.setBannerAdSize(getBannerSize(activity));
        bannerView.setBackgroundColor(Color.TRANSPARENT);
        bannerView.loadAd(new AdParam.Builder().build());
        bannerView.setAdListener(adListener);

    }

    /**
     * With BANNER_SIZE set to BANNER, a tablet gets 320x100 and other devices get 320x50; every
     * other setting falls through to the SDK's smart size.
     */
    private BannerAdSize getBannerSize(final Activity activity){
        switch (GarmeDexMediationObject.BANNER_SIZE){

            case BANNER:
                return isTablet(activity) ? BannerAdSize.BANNER_SIZE_320_100 : BannerAdSize.BANNER_SIZE_320_50;

            default:
                return BannerAdSize.BANNER_SIZE_SMART;

        }

    }

    @Override
    public boolean hasDependencies() {
        return HuaweiMediation.getInstance().hasDependencies();
    }

    @Nullable
    @Override
    protected ViewGroup getViewAd() {
        return bannerView;
    }

    @NonNull
    @Override
    protected List<Pair<String, String>> getCustomAnalyticsParams() {
        // Returns a fresh empty list on each call, so this provider adds no custom analytics
        // parameters.
        return new ArrayList<>();
    }

    @Override
    public int getName() {
        return 1026;
    }

    /**
     * Reports a failure code as an event name and message; codes outside 0 to 7 send nothing.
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

    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            // Every callback reports Loaded, and only repeat callbacks after the same load also
            // report Showed. Example: load sets loaded to false, the first onAdLoaded sends Loaded
            // and sets it true, and a second onAdLoaded sends Loaded and then Showed.
            sendAdEvent("Loaded");
            if (loaded)
                sendAdEvent("Showed");
            loaded = true;
        }

        @Override
        public void onAdFailed(int errorCode) {
            // Dropping the view makes getViewAd return null and isLoaded false until the next
            // load.
            loaded = false;
            bannerView = null;
            sendError(errorCode);
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdLeave() {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdClicked() {
            sendAdEvent("Clicked");
        }

    };
}
