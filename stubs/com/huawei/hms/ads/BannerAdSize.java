/*
 * Stand-in for the Huawei Ads SDK's banner sizes, which no registry serves.
 */
package com.huawei.hms.ads;

public class BannerAdSize {

    public static final BannerAdSize BANNER_SIZE_320_50 = new BannerAdSize("320x50");
    public static final BannerAdSize BANNER_SIZE_320_100 = new BannerAdSize("320x100");
    /**
     * As wide as the screen, as high as the screen allows.
     */
    public static final BannerAdSize BANNER_SIZE_SMART = new BannerAdSize("smart");

    private final String size;

    private BannerAdSize(String size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return size;
    }
}
