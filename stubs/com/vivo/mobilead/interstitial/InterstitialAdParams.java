// Stand-in for the vivo ad SDK's interstitial parameters: the builder keeps what it is given.
package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.unified.base.AdParams;

public class InterstitialAdParams extends AdParams {
    private InterstitialAdParams(Builder builder) {
        super(builder);
    }

    public static class Builder extends AdParams.Builder {
        public Builder(String positionId) {
            super(positionId);
        }

        @Override
        public InterstitialAdParams build() {
            return new InterstitialAdParams(this);
        }
    }
}
