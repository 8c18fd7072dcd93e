// Stand-in for the vivo ad SDK's ad parameters: the builder keeps what it is given.
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {
    public final String positionId;
    public final BackUrlInfo backUrlInfo;
    public final int splashOrientation;
    public final int videoPolicy;
    public final int nativeExpressWidth;
    public final int nativeExpressHeight;

    protected AdParams(Builder builder) {
        positionId = builder.positionId;
        backUrlInfo = builder.backUrlInfo;
        splashOrientation = builder.splashOrientation;
        videoPolicy = builder.videoPolicy;
        nativeExpressWidth = builder.nativeExpressWidth;
        nativeExpressHeight = builder.nativeExpressHeight;
    }

    public static class Builder {
        private final String positionId;
        private BackUrlInfo backUrlInfo;
        private int splashOrientation;
        private int videoPolicy;
        private int nativeExpressWidth;
        private int nativeExpressHeight;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            this.backUrlInfo = backUrlInfo;
            return this;
        }

        public Builder setSplashOrientation(int splashOrientation) {
            this.splashOrientation = splashOrientation;
            return this;
        }

        public Builder setVideoPolicy(int videoPolicy) {
            this.videoPolicy = videoPolicy;
            return this;
        }

        public Builder setNativeExpressWidth(int nativeExpressWidth) {
            this.nativeExpressWidth = nativeExpressWidth;
            return this;
        }

        /** Spelled as the SDK spells it. */
        public Builder setNativeExpressHegiht(int nativeExpressHeight) {
            this.nativeExpressHeight = nativeExpressHeight;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
