package com.garmedex.mediationlayer.providers.base;

import androidx.annotation.NonNull;

import com.garmedex.mediationlayer.mediationadapters.models.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state of one ad network: its name, its config and the providers loaded through it.
 */
public abstract class ProviderManager {

    protected String name;
    protected Config config;
    protected final List<Provider> providers = new ArrayList<>();

    /**
     * Registers the provider once; registering it again changes nothing.
     */
    public void addProvider(@NonNull Provider provider) {
        if (!providers.contains(provider))
            providers.add(provider);
    }

    public abstract void setUserConsent(boolean userConsent);
}
