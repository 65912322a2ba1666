/*
 * Holds the process-wide state shared by the Huawei banner, interstitial and rewarded providers: a
 * lazily created single instance, a one-time SDK initialisation, and the request options that
 * carry the user's ad personalisation consent. Providers call init on each load, and the
 * dispatched flag lets only the first call initialise the SDK.
 */
package com.garmedex.mediationlayer.providers.huawei;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.RequestOptions;
import com.huawei.hms.ads.consent.constant.ConsentStatus;
import com.garmedex.mediationlayer.GarmeDexMediationObject;
import com.garmedex.mediationlayer.mediationadapters.interfaces.DependencyInterface;
import com.garmedex.mediationlayer.mediationadapters.interfaces.VersionInterface;
import com.garmedex.mediationlayer.providers.base.ProviderManager;

public class HuaweiMediation extends ProviderManager implements DependencyInterface, VersionInterface {

    public static final String AD_ID = "ad_unit_id";
    public boolean dispatched = false;
    private static HuaweiMediation sharedInstance = null;
    private RequestOptions requestOptions;

    /**
     * Created on the first call with the name "1026"; later calls return the same object.
     */
    public static HuaweiMediation getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new HuaweiMediation();
            sharedInstance.name = "1026";
        }

        return sharedInstance;
    }

    public void init(@NonNull Activity activity){
        if (!dispatched){
            dispatched = true;
            HwAds.init(activity);
            setHwAdsRequestOptions(GarmeDexMediationObject.INSTANCE.getUserConsent());
        }
    }

    /**
     * A consent of true maps to ConsentStatus.PERSONALIZED and false maps to NON_PERSONALIZED.
     * That status value is passed to setNonPersonalizedAd, and the options are applied globally
     * through HwAds.
     */
    private void setHwAdsRequestOptions(final boolean consent) {

        requestOptions = new RequestOptions();
        ConsentStatus consentStatus = consent ? ConsentStatus.PERSONALIZED : ConsentStatus.NON_PERSONALIZED;
        requestOptions = requestOptions.toBuilder().setNonPersonalizedAd(consentStatus.getValue()).build();
        HwAds.setRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public String getVersion(@NonNull Context context) {
        // hasDependencies is a constant true, so this always returns the version text.
        return hasDependencies() ? "13.4.30.301" : "Unresolved dependencies";
    }

    @Override
    public boolean hasDependencies() {
        return true;
    }

    @Override
    public void setUserConsent(boolean userConsent) {
        // Before init a change is ignored here, because init later reads the consent from
        // GarmeDexMediationObject itself.
        if (dispatched)
            setHwAdsRequestOptions(userConsent);
    }
}
