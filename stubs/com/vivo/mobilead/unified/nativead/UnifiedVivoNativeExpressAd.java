// Stand-in for the vivo native express ad: no ad server. A load gives a placeholder view.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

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
        VivoAdManager.getInstance().load(handler, params.positionId,
                () -> listener.onAdReady(new VivoNativeExpressView(activity, params, listener)), error -> listener.onAdFailed(new VivoAdError(error)));
    }
}
