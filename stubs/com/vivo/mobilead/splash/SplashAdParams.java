// Stand-in for the vivo ad SDK's splash parameters: the builder keeps what it is given.
package com.vivo.mobilead.splash;

import com.vivo.mobilead.unified.base.AdParams;

public class SplashAdParams extends AdParams {
    public final int fetchTimeout;
    public final String appTitle;
    public final String appDesc;

    private SplashAdParams(Builder builder) {
        super(builder);
        fetchTimeout = builder.fetchTimeout;
        appTitle = builder.appTitle;
        appDesc = builder.appDesc;
    }

    public static class Builder extends AdParams.Builder {
        private int fetchTimeout;
        private String appTitle;
        private String appDesc;

        public Builder(String positionId) {
            super(positionId);
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            this.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            this.appDesc = appDesc;
            return this;
        }

        @Override
        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
