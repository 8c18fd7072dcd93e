// Stand-in for the vivo ad SDK's reward video listener; there is no ad server.
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoRewardVideoAdListener {
    void onAdReady();

    void onAdClick();

    void onAdShow();

    void onAdClose();

    void onAdFailed(VivoAdError error);

    void onRewardVerify();
}
