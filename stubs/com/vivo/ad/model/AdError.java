// Stand-in for the vivo ad SDK's error, which carries a code and a message; there is no ad server.
package com.vivo.ad.model;

public class AdError {
    private final int code;
    private final String errorMsg;

    public AdError(int code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", msg=" + errorMsg + "}";
    }
}
