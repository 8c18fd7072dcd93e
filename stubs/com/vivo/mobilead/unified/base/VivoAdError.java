// Stand-in for the vivo ad SDK's error given to the unified ad listeners; there is no ad server.
package com.vivo.mobilead.unified.base;

import com.vivo.ad.model.AdError;

public class VivoAdError extends AdError {
    public VivoAdError(AdError error) {
        super(error.getCode(), error.getErrorMsg());
    }
}
