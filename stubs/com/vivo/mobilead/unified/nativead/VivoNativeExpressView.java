// Stand-in for the vivo native express ad's view: a placeholder of the requested size with a small
// close mark. It reports its showing, a tap and a close to the listener.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UnifiedVivoNativeExpressAdListener listener;

    VivoNativeExpressView(Context context, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        this.listener = listener;
        setMinimumWidth(params.nativeExpressWidth);
        setMinimumHeight(params.nativeExpressHeight);
        addView(VivoAdManager.placeholder(context, "Ad", 0xFFE65100),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView close = VivoAdManager.placeholder(context, "×", 0xFF424242);
        close.setOnClickListener(v -> listener.onAdClose(this));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(v -> listener.onAdClick(this));
    }

    /** The placeholder plays no video, so it has nothing to report here. */
    public void setMediaListener(MediaListener mediaListener) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(() -> listener.onAdShow(this));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
