// Stand-in for the vivo interstitial ad: no ad server.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InterstitialAdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        VivoAdManager.getInstance().load(handler, params.positionId,
                listener::onAdReady, error -> listener.onAdFailed(new VivoAdError(error)));
    }

    public void showAd() {
        handler.post(listener::onAdShow);
    }
}
