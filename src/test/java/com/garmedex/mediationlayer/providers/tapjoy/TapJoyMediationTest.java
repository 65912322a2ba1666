/*
 * Checks the two Tapjoy adapters against an SDK set up here with the key "key" and a placement
 * "ads" that has content. setUp clears TapJoyMediation's static sharedInstance and resets Tapjoy,
 * so each test starts with a fresh manager and an unconnected SDK. Adapters are set up with a key
 * and a placement name, then loaded with the main looper idled so queued answers arrive. Events
 * are recorded without location, as provider code, event name and any message.
 */
package com.garmedex.mediationlayer.providers.tapjoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.garmedex.mediationlayer.mediationadapters.base.MediationEventsHandler;
import com.garmedex.mediationlayer.mediationadapters.models.Config;
import com.garmedex.mediationlayer.providers.base.Provider;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TapJoyMediationTest {

    private final List<String> events = new ArrayList<>();
    private final MediationEventsHandler handler = (provider, event, message, adLocation, params) ->
            events.add(provider + " " + event + (message == null ? "" : ": " + message));
    private Activity activity;

    @Before
    public void setUp() throws ReflectiveOperationException {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The field is private and static, so it is cleared by reflection. Renaming it makes every
        // test fail in setUp with NoSuchFieldException.
        Field shared = TapJoyMediation.class.getDeclaredField("sharedInstance");
        shared.setAccessible(true);
        shared.set(null, null);
        Tapjoy.reset();
        Tapjoy.addSdkKey("key");
        Tapjoy.addPlacement("ads", true);
    }

    /**
     * Kept apart from load so a test can call show between set up and load.
     */
    private <P extends Provider> P setUp(P provider, String sdkKey, String placement) {
        provider.setUp(new Config(Map.of(TapJoyMediation.SDK_KEY_ID, sdkKey, TapJoyMediation.PLACEMENT_NAME, placement)), false, handler);
        return provider;
    }

    private void load(Provider provider) {
        provider.load(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialConnectsLoadsAndShows() {
        TapJoyInterstitialMediation interstitial = setUp(new TapJoyInterstitialMediation(), "key", "ads");
        // A show before any load is expected to emit nothing. After the real show, isLoaded turns
        // false at once.
        interstitial.show(activity, "menu");
        load(interstitial);
        assertTrue(Tapjoy.isConnected());
        assertTrue(interstitial.isLoaded());
        interstitial.show(activity, "menu");
        assertFalse(interstitial.isLoaded());
        TJPlacement.onScreen().click();
        TJPlacement.onScreen().close();
        assertEquals(List.of("1025 Loaded", "1025 Showed", "1025 Clicked", "1025 Closed"), events);
    }

    @Test
    public void interstitialReportsFailedRequestsAndShowsNoMissingContent() {
        // An unknown placement is expected as an Error with code 404. A placement without content
        // gives NoAd for both formats, and showing it adds no event.
        load(setUp(new TapJoyInterstitialMediation(), "key", "missing"));
        Tapjoy.addPlacement("empty", false);
        TapJoyInterstitialMediation empty = setUp(new TapJoyInterstitialMediation(), "key", "empty");
        load(empty);
        empty.show(activity, "menu");
        assertFalse(empty.isLoaded());
        load(setUp(new TapJoyRewardedMediation(), "key", "empty"));
        assertEquals(List.of("1025 Error: No placement named missing (code 404)",
                "1025 NoAd: No content available", "1025 NoAd: No content available"), events);
    }

    @Test
    public void rewardedRewardsAWatchedVideo() {
        TapJoyRewardedMediation rewarded = setUp(new TapJoyRewardedMediation(), "key", "ads");
        load(rewarded);
        assertTrue(rewarded.isLoaded());
        rewarded.show(activity, "shop");
        TJPlacement.onScreen().watchVideoToEnd();
        TJPlacement.onScreen().close();
        assertEquals(List.of("1025 Loaded", "1025 Showed", "1025 Reward", "1025 Closed"), events);
    }

    @Test
    public void failedConnectionReachesEveryFormat() {
        TapJoyInterstitialMediation interstitial = setUp(new TapJoyInterstitialMediation(), "unknown", "ads");
        // Loaded without idling: the idle in the next load drains both adapters' answers. The test
        // expects four connection failures in all from the two adapters.
        interstitial.load(activity);
        load(setUp(new TapJoyRewardedMediation(), "unknown", "ads"));
        assertFalse(Tapjoy.isConnected());
        assertEquals(List.of("1025 Error: Tapjoy connection fail", "1025 Error: Tapjoy connection fail",
                "1025 Error: Tapjoy connection fail", "1025 Error: Tapjoy connection fail"), events);
    }

    @Test
    public void consentReachesTapjoy() {
        TapJoyMediation manager = TapJoyMediation.getInstance();
        manager.setUserConsent(true);
        // Consent is passed as "1" or "0", and the user is marked subject to GDPR for either
        // value.
        assertEquals("1", Tapjoy.getUserConsent());
        assertTrue(Tapjoy.isSubjectToGDPR());
        manager.setUserConsent(false);
        assertEquals("0", Tapjoy.getUserConsent());
        assertTrue(Tapjoy.isSubjectToGDPR());
        assertEquals("12.4.2", manager.getVersion(activity));
    }
}
