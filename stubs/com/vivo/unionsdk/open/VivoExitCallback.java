// Stand-in for the vivo exit SDK's callback; there is no account server.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
