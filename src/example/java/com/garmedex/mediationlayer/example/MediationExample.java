/*
 * Runs each of the five adapters once under Robolectric and prints what happens. The test first
 * fills the shared settings and the SDKs' inventories so that every request it makes can succeed.
 * It then passes each adapter in turn through loadAndShow: set up with a config map, load, drain
 * the main looper so the queued answer arrives, then show. After each show it plays the user
 * through the SDK's on-screen ad, and the printing handler reports each event this causes. Last,
 * it turns consent off on both network managers and prints what each SDK then holds.
 */
package com.garmedex.mediationlayer.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.garmedex.mediationlayer.GarmeDexMediationObject;
import com.garmedex.mediationlayer.mediationadapters.base.MediationEventsHandler;
import com.garmedex.mediationlayer.mediationadapters.interfaces.GeneralInterface;
import com.garmedex.mediationlayer.mediationadapters.models.Config;
import com.garmedex.mediationlayer.providers.base.Provider;
import com.garmedex.mediationlayer.providers.huawei.HuaweiBannerMediation;
import com.garmedex.mediationlayer.providers.huawei.HuaweiInterstitialMediation;
import com.garmedex.mediationlayer.providers.huawei.HuaweiMediation;
import com.garmedex.mediationlayer.providers.huawei.HuaweiRewardedMediation;
import com.garmedex.mediationlayer.providers.tapjoy.TapJoyInterstitialMediation;
import com.garmedex.mediationlayer.providers.tapjoy.TapJoyMediation;
import com.garmedex.mediationlayer.providers.tapjoy.TapJoyRewardedMediation;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.reward.RewardAd;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Does the mediation layer's part for the five adapters, against the SDK stand-ins in stubs/:
 * sets them up, loads and shows their ads, acts as the user and prints every event.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {

    /**
     * One handler serves all five adapters. It ignores params and prints the message only when it
     * is non-null: provider 1026, event "Clicked" and location "home" print as "  event from 1026:
     * Clicked at home". A null location prints as "null".
     */
    private final MediationEventsHandler handler = (provider, event, message, adLocation, params) ->
            System.out.println("  event from " + provider + ": " + event + (message == null ? "" : " (" + message + ")")
                    + " at " + adLocation);
    /**
     * Built at the start of run(), before any adapter is loaded; loadAndShow needs it.
     */
    private Activity activity;

    /**
     * The order is required. setUp writes the config into the adapter's manager before load
     * registers the adapter and requests an ad.
     */
    private void loadAndShow(Provider provider, Map<String, String> config, String adLocation) {
        System.out.println(provider.getClass().getSimpleName() + ":");
        provider.setUp(new Config(config), true, handler);
        provider.load(activity);
        // Ad answers are posted to the main looper, as HwAds.answer does. Without idling, the
        // answer has not arrived yet and isLoaded would still print false.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  loaded: " + provider.isLoaded());
        // The banner adapter is shown through its own class. Every other adapter here is cast to
        // GeneralInterface, which throws ClassCastException for one that does not implement it.
        if (provider instanceof HuaweiBannerMediation)
            ((HuaweiBannerMediation) provider).show(activity, adLocation);
        else
            ((GeneralInterface) provider).show(activity, adLocation);
    }

    @Test
    public void run() {
        // setup() takes the activity through create, start and resume, so it has a content frame
        // for the banner to be added to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before the first load, because the Huawei test expects the SDK to take the global
        // consent only on its first load.
        GarmeDexMediationObject.INSTANCE.setUserConsent(true);
        // With BANNER on a screen narrower than 600dp, the Huawei test expects a 320x50 banner.
        GarmeDexMediationObject.BANNER_SIZE = GarmeDexMediationObject.BannerSize.BANNER;
        // These ids match the configs below. An id missing from HwAds' inventory would be answered
        // with INVALID_AD_SLOT_ID instead of an ad.
        HwAds.putAd("banner-unit");
        HwAds.putAd("interstitial-unit");
        HwAds.putAd("rewarded-unit");
        Tapjoy.addSdkKey("sdk-key");
        // The Tapjoy test's "empty" placement, added with false, answers "No content available",
        // so true gives the placement content to show.
        Tapjoy.addPlacement("interstitial", true);
        Tapjoy.addPlacement("rewarded", true);

        loadAndShow(new HuaweiBannerMediation(), Map.of(HuaweiMediation.AD_ID, "banner-unit"), "home");
        // Takes the banner as the content frame's first child; the Huawei test expects show to
        // leave exactly one banner there.
        ViewGroup content = activity.findViewById(android.R.id.content);
        BannerView banner = (BannerView) content.getChildAt(0);
        System.out.println("  shown: banner " + banner.getAdId() + ", " + banner.getBannerAdSize());
        banner.performClick();

        loadAndShow(new HuaweiInterstitialMediation(), Map.of(HuaweiMediation.AD_ID, "interstitial-unit"), "level_end");
        // onScreen is set only by a successful show, so after a failed load this call returns
        // null.
        InterstitialAd.onScreen().click();
        InterstitialAd.onScreen().close();

        loadAndShow(new HuaweiRewardedMediation(), Map.of(HuaweiMediation.AD_ID, "rewarded-unit"), "shop");
        // Per the Huawei test, closing with true reports Reward before Closed.
        RewardAd.onScreen().close(true);

        loadAndShow(new TapJoyInterstitialMediation(),
                Map.of(TapJoyMediation.SDK_KEY_ID, "sdk-key", TapJoyMediation.PLACEMENT_NAME, "interstitial"), "level_end");
        TJPlacement.onScreen().click();
        TJPlacement.onScreen().close();

        loadAndShow(new TapJoyRewardedMediation(),
                Map.of(TapJoyMediation.SDK_KEY_ID, "sdk-key", TapJoyMediation.PLACEMENT_NAME, "rewarded"), "shop");
        // Per the Tapjoy test, this order reports Reward and then Closed.
        TJPlacement.onScreen().watchVideoToEnd();
        TJPlacement.onScreen().close();

        HuaweiMediation.getInstance().setUserConsent(false);
        // Prints the SDK's nonPersonalizedAd value, where 0 means personalized and 1
        // non-personalized, as in ConsentStatus.
        System.out.println("Huawei " + HuaweiMediation.getInstance().getVersion(activity)
                + ": non-personalized ads " + HwAds.getRequestOptions().getNonPersonalizedAd());
        // The Tapjoy test expects false to leave the user consent at "0" while subject to GDPR
        // stays true.
        TapJoyMediation.getInstance().setUserConsent(false);
        System.out.println("Tapjoy " + TapJoyMediation.getInstance().getVersion(activity)
                + ": user consent " + Tapjoy.getUserConsent() + ", subject to GDPR " + Tapjoy.isSubjectToGDPR());
    }
}
