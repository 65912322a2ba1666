/*
 * Stand-in for the Tapjoy SDK and its servers, which no registry serves. It shows no real ads:
 * the caller registers the SDK keys and placements the servers know, and the stand-in answers
 * from them on the main looper, as the servers' answers come. It keeps the consent it is given.
 */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public class Tapjoy {

    private static final Set<String> sdkKeys = new HashSet<>();
    /**
     * Placement name to whether the servers have content for it.
     */
    static final Map<String, Boolean> placements = new HashMap<>();
    private static boolean connected;
    private static String userConsent;
    private static boolean subjectToGDPR;

    /**
     * Registers an SDK key with the servers: connecting with it succeeds.
     */
    public static void addSdkKey(String sdkKey) {
        sdkKeys.add(sdkKey);
    }

    /**
     * Registers a placement with the servers, with content to show or without.
     */
    public static void addPlacement(String name, boolean hasContent) {
        placements.put(name, hasContent);
    }

    /**
     * Forgets the connection and everything the servers were given.
     */
    public static void reset() {
        sdkKeys.clear();
        placements.clear();
        connected = false;
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, TJConnectListener listener) {
        post(() -> {
            if (sdkKeys.contains(sdkKey)) {
                connected = true;
                listener.onConnectSuccess();
            } else {
                listener.onConnectFailure();
            }
        });
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setActivity(Activity activity) {
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    public static void setUserConsent(String consent) {
        userConsent = consent;
    }

    public static String getUserConsent() {
        return userConsent;
    }

    public static void subjectToGDPR(boolean gdprApplicable) {
        subjectToGDPR = gdprApplicable;
    }

    public static boolean isSubjectToGDPR() {
        return subjectToGDPR;
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
