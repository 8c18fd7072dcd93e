// Stand-in for the vivo account and exit SDK: no account server. Login answers for a local guest
// account, and exit asks in a dialog whether to quit.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class VivoUnionSDK {
    private static VivoAccountCallback accountCallback;

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        final String openId = UUID.randomUUID().toString().replace("-", "");
        final String authToken = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(
                () -> accountCallback.onVivoAccountLogin("guest_" + openId.substring(0, 8), openId, authToken));
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
