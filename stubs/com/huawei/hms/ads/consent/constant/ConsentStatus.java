/*
 * Stand-in for the Huawei Ads SDK's consent status, which no registry serves.
 */
package com.huawei.hms.ads.consent.constant;

public enum ConsentStatus {
    PERSONALIZED(0),
    NON_PERSONALIZED(1);

    private final int value;

    ConsentStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
