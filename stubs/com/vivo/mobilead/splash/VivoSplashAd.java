// Stand-in for the vivo splash ad: no ad server. It lays a full-screen placeholder with the title
// and description over the activity, and dismisses it after a few seconds.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoSplashAd {
    private static final long DISPLAY_MILLIS = 5000;
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView placeholder;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        VivoAdManager.getInstance().load(handler, params.positionId, () -> {
            placeholder = VivoAdManager.placeholder(activity, params.appTitle + "\n" + params.appDesc, 0xFF1565C0);
            placeholder.setTextSize(28);
            placeholder.setOnClickListener(v -> listener.onADClicked());
            activity.addContentView(placeholder, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            handler.postDelayed(() -> {
                removePlaceholder();
                listener.onADDismissed();
            }, DISPLAY_MILLIS);
        }, listener::onNoAD);
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
        removePlaceholder();
    }

    private void removePlaceholder() {
        if (placeholder != null && placeholder.getParent() != null) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
        }
    }
}
