package com.rentania.pao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.rentania.pao.util.Constants;
import com.rentania.pao.util.SettingSp;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

/**
 * Shows a vivo splash ad, then opens LoadSoActivity when the ad is dismissed, when no ad is
 * available, or after the ad is clicked.
 */
public class BaseSplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    protected SplashAdParams.Builder builder;
    protected VivoSplashAd vivoSplashAd;
    public   boolean clicked = false;
    public   boolean paused = false;
    private  int mStartedCount = 0;
    private Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doInit();
    }

    protected void doInit() {
        // Must run first: loadAd builds its params from the builder set here.
        fetchSplashAd();
        loadAd(this,mSplashAdListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ++mStartedCount;
    }

    protected void fetchSplashAd() {
        String positionId = SettingSp.getInstance().getStringValue(Constants.ConfigureKey.SPLASH_POSITION_ID, Constants.DefaultConfigValue.SPLASH_POSITION_ID);
        builder = new SplashAdParams.Builder(positionId);
        builder.setFetchTimeout(SettingSp.getInstance().getInt(Constants.ConfigureKey.SPLASH_AD_TIME,Constants.DefaultConfigValue.SPLASH_AD_TIME));
        builder.setAppTitle(SettingSp.getInstance().getStringValue(Constants.ConfigureKey.APP_TITLE, Constants.DefaultConfigValue.APP_TITLE));
        builder.setAppDesc(SettingSp.getInstance().getStringValue(Constants.ConfigureKey.APP_DESC,Constants.DefaultConfigValue.APP_DESC));
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        builder.setSplashOrientation(1);
    }

    protected void loadAd(Activity activity,SplashAdListener listener ) {
        vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());
        vivoSplashAd.loadAd();
    }

    private   SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADPresent() {
            Log.d(TAG, "onADPresent");
            Log.e("zzz","广告展示成功");
        }

        @Override
        public void onADDismissed() {
            Log.e("zzz","广告消失");
            next();
        }

        @Override
        public void onNoAD(AdError error) {
            Log.d(TAG, "onNoAD:" + error.getErrorMsg());
            Log.e("zzz","没有广告："+error.toString());
            if (null != vivoSplashAd) {
                vivoSplashAd.close();
            }
            toNextActivity();
        }

        @Override
        public void onADClicked() {
            Log.d(TAG, "onADClicked");
            Log.e("zzz","广告被点击");
            clicked = true;
            // If the click did not leave this activity, move on shortly afterwards
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A pause within 200 ms means the click opened another screen, so onResume
                    // handles navigation on return.
                    if (!paused){
                        toNextActivity();
                    }
                }
            },200);


        }
    };

    /**
     * After a click, dismissal does not navigate; onResume or the delayed click check moves on
     * instead.
     */
    private void next() {
        if (!clicked){
            toNextActivity();
         }
    }

    private void toNextActivity() {
        Intent intent = new Intent(this, LoadSoActivity.class);
        startActivity(intent);
        // Finishing keeps the splash out of the back stack.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the page opened by an ad click continues to the next activity. Any other
        // return clears the pause, so a later click's delayed check can move on.
        if (clicked){
            toNextActivity();
        } else {
            paused = false;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home are consumed so the splash cannot be left while the ad is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
