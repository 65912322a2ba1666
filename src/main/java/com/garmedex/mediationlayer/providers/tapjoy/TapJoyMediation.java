/*
 * Holds the single shared Tapjoy manager that connects the SDK once and then drives every
 * registered Tapjoy ad provider. Providers call init when the SDK is not connected. The connect
 * listener then either calls load on each registered provider again or notifies each one of the
 * failure. It also reports the SDK version and forwards user consent.
 */
package com.garmedex.mediationlayer.providers.tapjoy;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.garmedex.mediationlayer.mediationadapters.interfaces.DependencyInterface;
import com.garmedex.mediationlayer.mediationadapters.interfaces.NotifyingInterface;
import com.garmedex.mediationlayer.mediationadapters.interfaces.VersionInterface;
import com.garmedex.mediationlayer.providers.base.Provider;
import com.garmedex.mediationlayer.providers.base.ProviderManager;
import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class TapJoyMediation extends ProviderManager implements DependencyInterface, VersionInterface {

    /**
     * Created on the first getInstance call and reused on every later call.
     */
    private static TapJoyMediation sharedInstance;
    public static final String PLACEMENT_NAME = "placement_name";
    public static final String SDK_KEY_ID = "sdk_key";

    public static TapJoyMediation getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new TapJoyMediation();
            sharedInstance.name = "1025";
        }
        return sharedInstance;
    }

    @Override
    @NonNull
    public String getVersion(@NonNull Context context) {
        if (hasDependencies()) {
            // hasDependencies returns true here, so callers get this fixed version string.
            return "12.4.2";
        } else {
            return "Unresolved dependencies";
        }
    }

    @Override
    public boolean hasDependencies() {
        return true;
    }

    @Override
    public void setUserConsent(boolean consent) {
        // Consent is sent as "1"/"0". A user asked for consent is subject to GDPR either way.
        Tapjoy.setUserConsent(consent ? "1" : "0");
        Tapjoy.subjectToGDPR(true);
    }

    public void init(@NonNull Activity context) {
        Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
        // Logging is switched off by passing the option as the string false.
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");
        // The SDK key comes from the manager config; the listener captures the calling activity
        // for the later provider loads.
        Tapjoy.connect(context, String.valueOf(config.get(SDK_KEY_ID)), connectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                // Each provider is reloaded with the activity that started the connection; the SDK
                // is now connected, so these load calls request content instead of connecting
                // again.
                for (Provider p : providers)
                    p.load(context);
            }

            @Override
            public void onConnectFailure() {
                // Every Tapjoy adapter implements NotifyingInterface, so each registered provider
                // is told of the failure.
                for (Provider p : providers)
                    ((NotifyingInterface)p).providerLoaded(false, "Tapjoy connection fail");
            }
        });
    }
}
