package com.garmedex.mediationlayer.mediationadapters.base;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Receives every event that a provider sends.
 */
public interface MediationEventsHandler {

    /**
     * @param provider   the provider's code, as its getName() gives it
     * @param event      the event's name, such as "Loaded" or "Clicked"
     * @param message    what the provider says of it, or null
     * @param adLocation the ad location last given to the provider, or null
     * @param params     the provider's own analytics parameters
     */
    void onAdEvent(int provider, @NonNull String event, @Nullable String message,
                   @Nullable String adLocation, @NonNull List<Pair<String, String>> params);
}
