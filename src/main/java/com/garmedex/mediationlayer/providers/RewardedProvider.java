package com.garmedex.mediationlayer.providers;

import com.garmedex.mediationlayer.providers.base.Provider;

/**
 * Base of the rewarded adapters.
 */
public abstract class RewardedProvider extends Provider {
}
