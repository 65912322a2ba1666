/*
 * Stand-in for the Huawei Ads SDK's request options, which no registry serves: it holds the
 * consent it is given.
 */
package com.huawei.hms.ads;

public class RequestOptions {

    private Integer nonPersonalizedAd;

    public Integer getNonPersonalizedAd() {
        return nonPersonalizedAd;
    }

    public Builder toBuilder() {
        return new Builder().setNonPersonalizedAd(nonPersonalizedAd);
    }

    public static class Builder {

        private Integer nonPersonalizedAd;

        /**
         * A ConsentStatus value: 0 for personalized ads, 1 for non-personalized ones.
         */
        public Builder setNonPersonalizedAd(Integer nonPersonalizedAd) {
            this.nonPersonalizedAd = nonPersonalizedAd;
            return this;
        }

        public RequestOptions build() {
            final RequestOptions options = new RequestOptions();
            options.nonPersonalizedAd = nonPersonalizedAd;
            return options;
        }
    }
}
