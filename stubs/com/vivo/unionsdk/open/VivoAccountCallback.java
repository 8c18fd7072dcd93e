// Stand-in for the vivo account SDK's login callback; there is no account server.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String userName, String openId, String authToken);

    void onVivoAccountLoginCancel();

    void onVivoAccountLogout(int requestCode);
}
