/*
 * Stand-in for the Huawei Ads SDK's banner view, which no registry serves: an empty view that
 * keeps its ad id and size, loads from HwAds' inventory and reports a tap as a click.
 */
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;

public class BannerView extends FrameLayout {

    private String adId;
    private BannerAdSize bannerAdSize;
    private AdListener adListener;

    public BannerView(Context context) {
        super(context);
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public BannerAdSize getBannerAdSize() {
        return bannerAdSize;
    }

    public void setBannerAdSize(BannerAdSize bannerAdSize) {
        this.bannerAdSize = bannerAdSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        HwAds.answer(adId, () -> adListener.onAdLoaded(), errorCode -> adListener.onAdFailed(errorCode));
    }

    @Override
    public boolean performClick() {
        adListener.onAdClicked();
        return super.performClick();
    }
}
