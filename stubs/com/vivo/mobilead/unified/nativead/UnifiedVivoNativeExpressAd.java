// Stand-in for the vivo native express ad: no ad server. A load gives a placeholder view.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        final AdError error = VivoAdManager.getInstance().loadError(params.positionId);
        handler.post(() -> {
            if (error != null) {
                listener.onAdFailed(new VivoAdError(error));
            } else {
                listener.onAdReady(new VivoNativeExpressView(activity, params, listener));
            }
        });
    }
}
