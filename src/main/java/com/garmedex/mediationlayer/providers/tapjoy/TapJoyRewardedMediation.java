/*
 * Requests, shows and rewards a Tapjoy rewarded placement and reports its lifecycle as ad events.
 * load calls the base load, then either starts the shared SDK connection through the
 * TapJoyMediation singleton or, when connected, requests content with a placement listener and
 * attaches this object as the video listener. Placement callbacks set contentReady, which gates
 * show, and loaded, which backs isLoaded. Showing clears both flags. A finished video sends the
 * Reward event; the other video callbacks do nothing.
 */
package com.garmedex.mediationlayer.providers.tapjoy;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.garmedex.mediationlayer.mediationadapters.base.MediationEventsHandler;
import com.garmedex.mediationlayer.mediationadapters.interfaces.GeneralInterface;
import com.garmedex.mediationlayer.mediationadapters.interfaces.NotifyingInterface;
import com.garmedex.mediationlayer.mediationadapters.models.Config;
import com.garmedex.mediationlayer.providers.RewardedProvider;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

public class TapJoyRewardedMediation extends RewardedProvider implements GeneralInterface, NotifyingInterface, TJPlacementVideoListener {

    /**
     * Set by onContentReady and cleared by onContentShow; isLoaded returns it.
     */
    private boolean loaded = false;
    /**
     * Taken from isContentAvailable on request success; show only displays content while it is
     * true.
     */
    private boolean contentReady = false;

    private TJPlacement placement;

    @Override
    public void setUp(@NonNull Config config, boolean debug, MediationEventsHandler eventsHandler) {
        // Set before the base setup so the shared manager is in place when that setup runs.
        providerManager = TapJoyMediation.getInstance();
        super.setUp(config, debug, eventsHandler);
    }

    @Override
    public int getName() {
        // Matches the name string given to the shared TapJoyMediation instance.
        return 1025;
    }

    @Override
    public boolean hasDependencies() {
        return TapJoyMediation.getInstance().hasDependencies();
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void load(@NonNull Activity context) {
        // Runs before the connection check, so the base load happens on both branches and again on
        // any later load call.
        super.load(context);
        if (!Tapjoy.isConnected()) {
            // No content is requested here, and this class does not register itself before
            // connecting, so it is reloaded after the connection only if it is already among the
            // manager's providers.
            TapJoyMediation.getInstance().init(context);
        } else {
            Tapjoy.setActivity(context);
            TJPlacementListener listener = new TJPlacementListener() {
                // Callback for handling success from content request
                @Override
                public void onRequestSuccess(final TJPlacement placement) {
                    // Set only when the placement has content; a request with no fill is reported.
                    contentReady = placement.isContentAvailable();
                    if (!contentReady)
                        sendAdEvent("NoAd", "No content available");
                }

                // Callback for handling errors from content request
                @Override
                public void onRequestFailure(final TJPlacement placement, final TJError error) {
                    // String concatenation turns the error into text, giving the text null when
                    // error is null.
                    sendAdEvent("Error", "" + error);
                }

                // Callback for successful content receipt.
                @Override
                public void onContentReady(final TJPlacement placement) {
                    loaded = true;
                    sendAdEvent("Loaded");
                }

                @Override
                public void onContentShow(final TJPlacement placement) {
                    // Clearing both flags makes isLoaded false and makes show do nothing until a
                    // new load completes.
                    loaded = false;
                    contentReady = false;
                    sendAdEvent("Showed");
                }

                @Override
                public void onContentDismiss(final TJPlacement placement) {
                    sendAdEvent("Closed");
                }

                @Override
                public void onPurchaseRequest(final TJPlacement placement, final TJActionRequest request,
                                              final String productId) {
                }

                @Override
                public void onRewardRequest(final TJPlacement placement, final TJActionRequest request,
                                            final String itemId, final int quantity) {
                }

                @Override
                public void onClick(final TJPlacement placement) {
                    sendAdEvent("Clicked");
                }
            };
            // Cleared before the new request so show cannot display the previous placement while
            // this request is pending.
            contentReady = false;
            placement = Tapjoy.getPlacement(String.valueOf(getConfig().get(TapJoyMediation.PLACEMENT_NAME)), listener);
            placement.requestContent();
            // This object becomes the video listener, so a completed video on this placement sends
            // the Reward event.
            placement.setVideoListener(this);
        }
    }

    @Override
    public void show(@NonNull Activity context, @NonNull String adLocation) {
        setAdLocation(adLocation);
        // If content is not ready the call sends no event; only the ad location is stored.
        if (contentReady) {
            placement.showContent();
        }
    }

    @Override
    public void onVideoStart(TJPlacement placement) {

    }

    @Override
    public void onVideoError(TJPlacement placement, String errorMessage) {

    }

    @Override
    public void onVideoComplete(TJPlacement placement) {
        // The reward is reported only here on video completion; onRewardRequest in the placement
        // listener does nothing.
        sendAdEvent("Reward");
    }

    @Override
    public void providerClicked() {
    }

    @Override
    public void providerClosed(boolean appPaused) {
    }

    @Override
    public void providerShowed(String adLocation) {
    }

    @Override
    public void providerLoaded(boolean loaded, String error) {
        // TapJoyMediation calls this with false and a connection-failure message when the SDK
        // fails to connect.
        if (!loaded) {
            sendAdEvent("Error", error);
        }
    }
}
