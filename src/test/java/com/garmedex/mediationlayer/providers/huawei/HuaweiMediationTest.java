/*
 * Checks the three Huawei adapters against the ad inventory HwAds answers from, recording each
 * event as a string such as "1026 Clicked @home". setUp resets the state that outlives a test: the
 * manager's dispatched flag, the SDK request options, the global consent and banner size. It also
 * puts an ad under "ad". The load helper sets up and requests an ad, then idles the main looper so
 * the posted answer is delivered before any assertion runs. Each test compares the whole ordered
 * event list, so an extra, missing or reordered event fails it.
 */
package com.garmedex.mediationlayer.providers.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.garmedex.mediationlayer.GarmeDexMediationObject;
import com.garmedex.mediationlayer.mediationadapters.base.MediationEventsHandler;
import com.garmedex.mediationlayer.mediationadapters.models.Config;
import com.garmedex.mediationlayer.providers.base.Provider;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.reward.RewardAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HuaweiMediationTest {

    private final List<String> events = new ArrayList<>();
    /**
     * The location is appended only when it is non-null, so events before the first show carry
     * none.
     */
    private final MediationEventsHandler handler = (provider, event, message, adLocation, params) ->
            events.add(provider + " " + event + (message == null ? "" : ": " + message) + (adLocation == null ? "" : " @" + adLocation));
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The manager is a shared instance, so its flag would otherwise carry over from an earlier
        // test.
        HuaweiMediation.getInstance().dispatched = false;
        // Cleared so that a test can tell whether a load sets options at all.
        HwAds.setRequestOptions(null);
        GarmeDexMediationObject.INSTANCE.setUserConsent(false);
        GarmeDexMediationObject.BANNER_SIZE = GarmeDexMediationObject.BannerSize.BANNER;
        HwAds.putAd("ad");
    }

    /**
     * A provider may be loaded more than once. ProviderManager.addProvider registers it only once,
     * so reloading adds no second entry.
     */
    private <P extends Provider> P load(P provider, String adId) {
        provider.setUp(new Config(Map.of(HuaweiMediation.AD_ID, adId)), false, handler);
        provider.load(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return provider;
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void bannerLoadsShowsAndReportsClicks() {
        HuaweiBannerMediation banner = load(new HuaweiBannerMediation(), "ad");
        assertTrue(banner.isLoaded());
        banner.show(activity, "home");
        BannerView first = (BannerView) content().getChildAt(0);
        assertEquals("ad", first.getAdId());
        assertSame(BannerAdSize.BANNER_SIZE_320_50, first.getBannerAdSize());
        first.performClick();
        load(banner, "ad");
        banner.show(activity, "home");
        assertEquals(1, content().getChildCount());
        assertSame(banner.getViewAd(), content().getChildAt(0));
        // The first Loaded has no location because none was given yet. After show("home"), the
        // reload reports "Loaded @home" because the location persists. The second show replaces
        // the first view, so only one child remains.
        assertEquals(List.of("1026 Loaded", "1026 Clicked @home", "1026 Loaded @home"), events);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw600dp")
    public void bannerSizeFollowsTheSettingAndTheScreen() {
        // The sw600dp qualifier gives smallestScreenWidthDp 600, which isTablet counts as a tablet
        // (600 >= 600), so BANNER yields 320x100. SMART then takes precedence on the same screen.
        assertSame(BannerAdSize.BANNER_SIZE_320_100, ((BannerView) load(new HuaweiBannerMediation(), "ad").getViewAd()).getBannerAdSize());
        GarmeDexMediationObject.BANNER_SIZE = GarmeDexMediationObject.BannerSize.SMART;
        assertSame(BannerAdSize.BANNER_SIZE_SMART, ((BannerView) load(new HuaweiBannerMediation(), "ad").getViewAd()).getBannerAdSize());
    }

    @Test
    public void failedBannerIsDroppedAndNotShown() {
        // Error code 3 is expected to map to NoAd "No available ads". The failed banner is then
        // neither loaded nor added to the content.
        HwAds.putError("empty", 3);
        HuaweiBannerMediation banner = load(new HuaweiBannerMediation(), "empty");
        banner.show(activity, "home");
        assertFalse(banner.isLoaded());
        assertEquals(0, content().getChildCount());
        assertEquals(List.of("1026 NoAd: No available ads"), events);
    }

    @Test
    public void interstitialShowsOnceLoadedAndClosesUnloaded() {
        HuaweiInterstitialMediation interstitial = new HuaweiInterstitialMediation();
        interstitial.setUp(new Config(Map.of(HuaweiMediation.AD_ID, "ad")), false, handler);
        // A show before any load is expected to emit nothing. It still records "menu", which is
        // why the later Loaded carries "@menu".
        interstitial.show(activity, "menu");
        assertTrue(events.isEmpty());
        load(interstitial, "ad");
        assertTrue(interstitial.isLoaded());
        interstitial.show(activity, "menu");
        InterstitialAd.onScreen().click();
        InterstitialAd.onScreen().close();
        assertFalse(interstitial.isLoaded());
        assertEquals(List.of("1026 Loaded @menu", "1026 Showed @menu", "1026 Clicked @menu", "1026 Closed @menu"), events);
    }

    @Test
    public void rewardedRewardsAWatchedAd() {
        HuaweiRewardedMediation rewarded = load(new HuaweiRewardedMediation(), "ad");
        assertTrue(rewarded.isLoaded());
        rewarded.show(activity, "shop");
        RewardAd.onScreen().close(true);
        assertFalse(rewarded.isLoaded());
        HwAds.putError("offline", 2);
        // Reloading after the close fails with code 2, reported as Connection Error. It still
        // carries "@shop" from the earlier show.
        load(rewarded, "offline");
        assertEquals(List.of("1026 Loaded", "1026 Showed @shop", "1026 Reward @shop", "1026 Closed @shop",
                "1026 Connection Error: Network connection error @shop"), events);
    }

    @Test
    public void sdkIsInitialisedOnceWithTheUsersConsent() {
        HuaweiMediation manager = HuaweiMediation.getInstance();
        manager.setUserConsent(true);
        assertNull(HwAds.getRequestOptions());
        load(new HuaweiInterstitialMediation(), "ad");
        // Consent was set on the manager before the SDK was ready, so it had no effect. The first
        // load then read the global consent, false, and stored 1 (non-personalized).
        assertEquals(Integer.valueOf(1), HwAds.getRequestOptions().getNonPersonalizedAd());
        GarmeDexMediationObject.INSTANCE.setUserConsent(true);
        load(new HuaweiRewardedMediation(), "ad");
        // A second load keeps 1 even though the global consent is now true, so the SDK takes
        // consent only once.
        assertEquals(Integer.valueOf(1), HwAds.getRequestOptions().getNonPersonalizedAd());
        manager.setUserConsent(true);
        // Setting consent on the manager after the first load rewrites the options to 0.
        assertEquals(Integer.valueOf(0), HwAds.getRequestOptions().getNonPersonalizedAd());
        assertEquals("13.4.30.301", manager.getVersion(activity));
    }

    @Test
    public void errorCodesMapToEvents() {
        for (int code : new int[]{0, 4, 6, 7, 99})
            HwAds.putError("error" + code, code);
        HuaweiInterstitialMediation interstitial = new HuaweiInterstitialMediation();
        for (int code : new int[]{0, 4, 6, 7, 99})
            load(interstitial, "error" + code);
        // "unknown" is absent from the inventory, so HwAds answers INVALID_AD_SLOT_ID (1),
        // expected as Invalid Request. Code 99 is expected to add no event, which is why six loads
        // give five events.
        load(interstitial, "unknown");
        assertFalse(interstitial.isLoaded());
        assertEquals(List.of("1026 Error: Internal Error", "1026 NoAd: Ad is being requested and cant be requested again",
                "1026 Expired: Banner ad has expired", "1026 Error: Banner ad task is removed",
                "1026 Invalid Request: Invalid ad slot ID or invalid banner size"), events);
    }
}
