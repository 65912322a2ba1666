package com.garmedex.mediationlayer.mediationadapters.interfaces;

public interface DependencyInterface {

    /**
     * Whether the provider's SDK is present in the app.
     */
    boolean hasDependencies();
}
