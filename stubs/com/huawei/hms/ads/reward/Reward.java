/*
 * Stand-in for the Huawei Ads SDK's reward, which no registry serves: the adapters read none of
 * its details.
 */
package com.huawei.hms.ads.reward;

public class Reward {
}
