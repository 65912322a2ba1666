package com.garmedex.mediationlayer;

/**
 * Settings that the host app gives the mediation layer and that the provider adapters read.
 */
public class GarmeDexMediationObject {

    public enum BannerSize { BANNER, SMART }

    public static final GarmeDexMediationObject INSTANCE = new GarmeDexMediationObject();

    /**
     * BANNER asks for a fixed size banner, SMART for one that fits the screen's width.
     */
    public static BannerSize BANNER_SIZE = BannerSize.BANNER;

    private boolean userConsent = false;

    public boolean getUserConsent() {
        return userConsent;
    }

    public void setUserConsent(boolean userConsent) {
        this.userConsent = userConsent;
    }
}
