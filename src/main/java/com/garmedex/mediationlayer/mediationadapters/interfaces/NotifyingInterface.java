package com.garmedex.mediationlayer.mediationadapters.interfaces;

/**
 * What a provider manager tells the providers it holds.
 */
public interface NotifyingInterface {

    void providerClicked();

    void providerClosed(boolean appPaused);

    void providerShowed(String adLocation);

    void providerLoaded(boolean loaded, String error);
}
