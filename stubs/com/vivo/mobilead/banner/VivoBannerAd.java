// Stand-in for the vivo banner ad: no ad server. Its view is a plain bar that can be tapped.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        adView = VivoAdManager.placeholder(activity, "Banner", 0xFF2E7D32);
        adView.setOnClickListener(v -> listener.onAdClick());
        VivoAdManager.getInstance().load(handler, params.positionId, () -> {
            listener.onAdReady();
            Log.i("VivoBannerAd", "banner shown: " + params.positionId);
            listener.onAdShow();
        }, error -> listener.onAdFailed(new VivoAdError(error)));
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
