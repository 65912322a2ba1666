/*
 * Requests, tracks and shows a Tapjoy interstitial placement and reports its lifecycle as ad
 * events. load either starts the shared SDK connection through the TapJoyMediation singleton,
 * which calls load again on connect success, or, once connected, builds a placement listener and
 * requests content. The listener callbacks drive two flags: contentReady gates show, and loaded
 * backs isLoaded. Both are cleared when content is shown, so a new load is needed before the next
 * display.
 */
package com.garmedex.mediationlayer.providers.tapjoy;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.garmedex.mediationlayer.mediationadapters.base.MediationEventsHandler;
import com.garmedex.mediationlayer.mediationadapters.interfaces.GeneralInterface;
import com.garmedex.mediationlayer.mediationadapters.interfaces.NotifyingInterface;
import com.garmedex.mediationlayer.mediationadapters.models.Config;
import com.garmedex.mediationlayer.providers.InterstitialProvider;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

public class TapJoyInterstitialMediation extends InterstitialProvider implements GeneralInterface, NotifyingInterface {


    /**
     * Set by onContentReady and cleared by onContentShow; isLoaded returns it.
     */
    private boolean loaded = false;
    /**
     * True only between a request that found available content and the next show or new request;
     * show displays nothing while it is false.
     */
    private boolean contentReady = false;
    private TJPlacement placement;

    @Override
    public void setUp(@NonNull Config config, boolean debug, MediationEventsHandler eventsHandler) {
        // Assigned before super.setUp so the shared Tapjoy manager is already in place when the
        // base setup runs.
        providerManager = TapJoyMediation.getInstance();
        super.setUp(config, debug, eventsHandler);
    }

    @Override
    public int getName() {
        // Same value as the name string the shared TapJoyMediation instance gives itself in
        // getInstance.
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
        // Registered before connecting so the connect callbacks in TapJoyMediation.init can reach
        // this provider, either to load it again or to report failure.
        providerManager.addProvider(this);
        if (!Tapjoy.isConnected()) {
            // No content is requested on this path; on connect success the manager calls load
            // again, and the else branch runs.
            TapJoyMediation.getInstance().init(context);
        } else {
            super.load(context);
            Tapjoy.setActivity(context);

            TJPlacementListener listener = new TJPlacementListener() {
                // Callback for handling success from content request
                @Override
                public void onRequestSuccess(final TJPlacement placement) {
                    contentReady = true;
                    // Reads the field assigned in load rather than the callback parameter; with no
                    // content available the flag is cleared and NoAd is sent, so show does
                    // nothing.
                    if ( !TapJoyInterstitialMediation.this.placement.isContentAvailable()) {
                        contentReady = false;
                        sendAdEvent("NoAd", "No content available");
                    }
                }

                // Callback for handling errors from content request
                @Override
                public void onRequestFailure(final TJPlacement placement, final TJError error) {
                    // String concatenation turns the error into text, so a null error gives the
                    // text null.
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
            // this one is pending.
            contentReady = false;
            placement = Tapjoy.getPlacement(String.valueOf(getConfig().get(TapJoyMediation.PLACEMENT_NAME)), listener);
            placement.requestContent();
        }
    }

    @Override
    public void show(@NonNull Activity context, @NonNull String adLocation) {
        setAdLocation(adLocation);
        // When content is not ready the call does nothing and sends no event, though the ad
        // location is still recorded.
        if (contentReady) {
            placement.showContent();
        }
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
        // TapJoyMediation calls this with false when the SDK connection fails, which turns the
        // failure into an Error event.
        if (!loaded) {
            sendAdEvent("Error", error);
        }
    }
}
