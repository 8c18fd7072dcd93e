// Stand-in for the vivo reward video ad: no ad server. Showing it plays through start, completion,
// the reward and close.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        VivoAdManager.getInstance().load(handler, params.positionId,
                listener::onAdReady, error -> listener.onAdFailed(new VivoAdError(error)));
    }

    public void showAd(Activity activity) {
        handler.post(() -> {
            listener.onAdShow();
            mediaListener.onVideoStart();
            mediaListener.onVideoCompletion();
            listener.onRewardVerify();
            listener.onAdClose();
        });
    }
}
