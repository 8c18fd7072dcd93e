/*
 * Order matters in onCreate: settings first, then the ad SDK with the stored media id. Only a
 * missing key falls back to the default; a stored empty string is passed on as it is.
 */
package com.rentania.pao;

import android.app.Application;

import com.rentania.pao.util.Constants;
import com.rentania.pao.util.SettingSp;
import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Sets up the settings and the vivo ad SDK before any activity is made.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, since getInstance on the next line returns null until init has run.
        SettingSp.init(this);
        VivoAdManager.getInstance().init(this, SettingSp.getInstance().getStringValue(
                Constants.ConfigureKey.MEDIA_ID, Constants.DefaultConfigValue.MEDIA_ID));
    }
}
