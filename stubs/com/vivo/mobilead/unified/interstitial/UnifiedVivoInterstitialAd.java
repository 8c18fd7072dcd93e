// Stand-in for the vivo interstitial video ad: no ad server. Showing it plays through start,
// completion and close.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadVideoAd() {
        VivoAdManager.getInstance().load(handler, params.positionId,
                listener::onAdReady, error -> listener.onAdFailed(new VivoAdError(error)));
    }

    public void showVideoAd(Activity activity) {
        handler.post(() -> {
            listener.onAdShow();
            mediaListener.onVideoStart();
            mediaListener.onVideoCompletion();
            listener.onAdClose();
        });
    }
}
