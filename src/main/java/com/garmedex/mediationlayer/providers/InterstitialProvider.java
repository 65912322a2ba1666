package com.garmedex.mediationlayer.providers;

import com.garmedex.mediationlayer.providers.base.Provider;

/**
 * Base of the interstitial adapters.
 */
public abstract class InterstitialProvider extends Provider {
}
