// Stand-in for the vivo ad SDK's splash listener; there is no ad server.
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {
    void onADPresent();

    void onADDismissed();

    void onNoAD(AdError error);

    void onADClicked();
}
