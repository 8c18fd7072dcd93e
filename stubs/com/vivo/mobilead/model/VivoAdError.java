// Stand-in for the vivo ad SDK's error given to IAdListener; there is no ad server.
package com.vivo.mobilead.model;

import com.vivo.ad.model.AdError;

public class VivoAdError extends AdError {
    public VivoAdError(AdError error) {
        super(error.getCode(), error.getErrorMsg());
    }
}
