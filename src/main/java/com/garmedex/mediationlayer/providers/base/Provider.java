package com.garmedex.mediationlayer.providers.base;

import android.app.Activity;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.garmedex.mediationlayer.mediationadapters.base.MediationEventsHandler;
import com.garmedex.mediationlayer.mediationadapters.models.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad format of one ad network. Subclasses set providerManager before calling setUp.
 */
public abstract class Provider {

    protected ProviderManager providerManager;
    protected boolean debug;
    private Config config;
    private MediationEventsHandler eventsHandler;
    private String adLocation;

    public void setUp(@NonNull Config config, boolean debug, MediationEventsHandler eventsHandler) {
        this.config = config;
        this.debug = debug;
        this.eventsHandler = eventsHandler;
        providerManager.config = config;
    }

    /**
     * Registers this provider with its manager. Subclasses request their ad after calling it.
     */
    public void load(@NonNull Activity activity) {
        providerManager.addProvider(this);
    }

    public abstract boolean isLoaded();

    /**
     * The provider's code, the same for every format of one network.
     */
    public abstract int getName();

    public abstract boolean hasDependencies();

    protected void sendAdEvent(@NonNull String event) {
        sendAdEvent(event, null);
    }

    protected void sendAdEvent(@NonNull String event, String message) {
        eventsHandler.onAdEvent(getName(), event, message, adLocation, getCustomAnalyticsParams());
    }

    protected void setAdLocation(String adLocation) {
        this.adLocation = adLocation;
    }

    protected Config getConfig() {
        return config;
    }

    @NonNull
    protected List<Pair<String, String>> getCustomAnalyticsParams() {
        return new ArrayList<>();
    }
}
