/*
 * Stand-in for the Huawei Ads SDK, which no registry serves. It shows no real ads: it keeps the
 * request options the app hands it, and answers ad requests from an inventory that the caller
 * fills, standing for the ad units the publisher set up on the ad network.
 */
package com.huawei.hms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.IntConsumer;

public class HwAds {

    /**
     * The error code for an ad id the network doesn't know: invalid ad slot ID.
     */
    public static final int INVALID_AD_SLOT_ID = 1;

    /**
     * Ad id to the error code the network answers for it, or to null where it holds an ad.
     */
    private static final Map<String, Integer> inventory = new HashMap<>();
    private static RequestOptions requestOptions;

    public static void init(Context context) {
    }

    public static void setRequestOptions(RequestOptions options) {
        requestOptions = options;
    }

    public static RequestOptions getRequestOptions() {
        return requestOptions;
    }

    /**
     * Sets up the ad unit on the network: its requests get an ad.
     */
    public static void putAd(String adId) {
        inventory.put(adId, null);
    }

    /**
     * Sets up the ad unit on the network: its requests get the error code.
     */
    public static void putError(String adId, int errorCode) {
        inventory.put(adId, errorCode);
    }

    /**
     * Answers a request for the ad unit later on the main looper, as the network's answer comes.
     */
    public static void answer(String adId, Runnable loaded, IntConsumer failed) {
        final Integer error = inventory.containsKey(adId) ? inventory.get(adId) : Integer.valueOf(INVALID_AD_SLOT_ID);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null)
                loaded.run();
            else
                failed.accept(error);
        });
    }
}
