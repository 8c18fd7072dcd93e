// Stand-in for the vivo ad SDK's entry point: no ad server. A load succeeds once init had a media
// id and the position id is not empty; the ads show plain placeholders.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.ad.model.AdError;

import java.util.function.Consumer;

public class VivoAdManager {
    private static final int ERROR_NO_MEDIA_ID = 101;
    private static final int ERROR_NO_POSITION_ID = 102;
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private String mediaId;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String mediaId) {
        this.mediaId = mediaId;
    }

    /** Answers a load through the handler: onReady, or onFailed with the reason. */
    public void load(Handler handler, String positionId, Runnable onReady, Consumer<AdError> onFailed) {
        final AdError error;
        if (TextUtils.isEmpty(mediaId)) {
            error = new AdError(ERROR_NO_MEDIA_ID, "the ad SDK was not set up with a media id");
        } else if (TextUtils.isEmpty(positionId)) {
            error = new AdError(ERROR_NO_POSITION_ID, "the position id is empty");
        } else {
            error = null;
        }
        handler.post(() -> {
            if (error == null) {
                onReady.run();
            } else {
                onFailed.accept(error);
            }
        });
    }

    /** A solid block of colour with a white word on it. */
    public static TextView placeholder(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 8, 24, 8);
        return view;
    }
}
