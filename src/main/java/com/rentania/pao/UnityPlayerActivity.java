/*
 * Hosts the Unity player as the whole content view and passes lifecycle, memory, configuration,
 * key and touch events on to it, while ad views are stacked on top with addContentView. Startup
 * runs the account login, shows a banner and rebuilds it every 30 s, sets up analytics after 3 s
 * and opens the isClick gate after 90 s. ADShowTable and ADShowNative pass through
 * ShowCpJianGeAd's interval check into loadNativeExpress. A failed native ad falls back to
 * showVideo, whose completion turns Vindex into a UnitySendMessage call. The flow is tied together
 * by the shared fields LastTime, Vindex, limit and isClick, which all change on the UI thread
 * except CurrentTime and Vindex's first write.
 */
package com.rentania.pao;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rentania.pao.util.Constants;
import com.rentania.pao.util.SettingSp;
import com.rentania.pao.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class UnityPlayerActivity extends Activity {
    /**
     * Umkey and QuDao are passed to UMConfigure.init as the app key and the channel, in the task
     * that runs 3000 ms after onCreate.
     */
    public static  String  Umkey="YOUR_UMENG_APP_KEY";
    public static  String  QuDao="Vivo";
    /**
     * act is this same activity, set in onCreate. The Runnables, listeners and ad containers use
     * it as their Context and for runOnUiThread.
     */
    public UnityPlayerActivity act;
    protected UnityPlayer mUnityPlayer;
    /**
     * ADShowAward sets limit to "1" only for the "Double1" index. rewardAdListener.onAdFailed
     * reads it to choose between the native-ad fallback and the toast. Nothing else resets it, so
     * it keeps its value through later calls that use other indices.
     */
    public String limit;
    /**
     * time starts at 0 and becomes 1 on the UI thread when the timer started by time() fires.
     */
    public static int time=0;
    public static int free=1;
    /**
     * isClick stays false for the first 90000 ms after onCreate. Until then, ADShowTable,
     * ADShowNative and the reward-failure fallback load no native ad.
     */
    public boolean isClick=false;
    /**
     * Vindex names the reward that the next finished reward video pays out. It is cleared when a
     * video completes, and on a failed load when limit is not "1".
     */
    public String Vindex = "";
    /**
     * LastTime holds the wall-clock ms at which the last native ad was requested or the last
     * ShowChaPing ad became ready. Its start value of 0 makes the first gap in ShowCpJianGeAd
     * equal to the full epoch seconds, well over 20, so the first allowed call loads an ad.
     */
    public  long LastTime=0,CurrentTime=0;
    @Override
    protected void onCreate(Bundle bundle) {
        // The no-title feature is requested before any content is set, which requestWindowFeature
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        // The player view becomes the base content. Banner and native containers are later added
        // over it with addContentView, so they overlay the game and do not replace it.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Focus goes to the player view so it receives key input.
        mUnityPlayer.requestFocus();
        act = this;
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // The Handler is created on the main thread in onCreate, so the analytics setup runs on
        // the main thread 3000 ms after startup.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                UMConfigure.init(act,Umkey,QuDao,UMConfigure.DEVICE_TYPE_PHONE, null);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
                UMConfigure.setProcessEvent(true);
            }
        }, 3000);
        // Login is started first. Then the first banner is shown right away, and dingbanner
        // schedules the rebuilds every 30 s.
        vivoLogin();
        ShowBanner();
        dingbanner();
        // isClick is opened after 90000 ms, which keeps interval and fallback ads off during the
        // first minute and a half.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isClick=true;
            }
        }, 90000);

    }
    /**
     * Reposts itself every 30000 ms until the activity is destroyed. Each run rebuilds the banner
     * through ShowBanner, starting 30 s after onCreate.
     */
    public void dingbanner() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (isDestroyed()) return;
                ShowBanner();
                dingbanner();
            }
        }, 30000);
    }
    /**
     * The account callback is registered before login is called, so the login result reaches it.
     * Only a successful login is acted on, and only by logging.
     */
    public void vivoLogin() {
        VivoUnionSDK.registerAccountCallback(UnityPlayerActivity.this, new VivoAccountCallback() {

            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                Log.e("zzz","登录成功");
            }

            @Override
            public void onVivoAccountLoginCancel() {
            }

            @Override
            public void onVivoAccountLogout(int requestCode) {
            }
        });
        VivoUnionSDK.login(this);
    }
    public void time(){
        // Each call makes a new Timer whose single task fires after 180000 ms and moves the write
        // of time onto the UI thread.
        Timer timer=new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        time=1;
                    }
                });
            }
        },180000);
    }
    /**
     * ADShowTable and ADShowNative behave the same. Both go to the UI thread and, once isClick is
     * true, run the interval check in ShowCpJianGeAd.
     */
    public void ADShowTable() {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isClick){
                    ShowCpJianGeAd();
                }
            }
        });
    }

    public void ADShowNative(){
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isClick){
                    ShowCpJianGeAd();
                }
            }
        });
    }

    /**
     * Vindex is set on the calling thread before the post, so the listeners see the index of this
     * request. Only "Double1" sets limit to "1", which makes a failed load fall back to a native
     * ad instead of the toast.
     */
    public void ADShowAward(final String index) {
        Log.e("zzzz","ADShowAward---");
        Vindex=index;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Vindex.equals("Double1")) {
                    limit = "1";
                }
                showVideo();
            }
        });
    }

    public void ShowCpJianGeAd() {
        // CurrentTime is read on the calling thread when the call is made. LastTime is read later,
        // inside the posted Runnable.
        CurrentTime=System.currentTimeMillis();
        act.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // nowSeconds and lastSeconds are whole seconds since the epoch, so the gap holds
                // across minutes. For example, a last ad at 10:05:12 and a call at 10:05:40 give a
                // gap of 28.
                long nowSeconds=CurrentTime/1000;
                long lastSeconds=LastTime/1000;
                // A positive gap means the call comes after the last ad. A gap of 28 is over 20,
                // so an ad loads.
                long gap=nowSeconds-lastSeconds;
                if(gap>0){
                    //当前秒在 上次秒之后
                    if(gap>20){
                        //超过多少秒 弹间隔广告
                        Log.e("zzz","====1111===="+gap);
                        loadNativeExpress();
                    }else{
                        Log.e("zzz","====3333===="+gap);
                    }
                }else{
                    //当前秒在 上次秒 之前
                    if(nowSeconds==lastSeconds){
                    }else{
                        // Equal seconds load nothing. A smaller current second means the clock
                        // was set back, and 60 is added to the gap.
                        long setBackGap=60+nowSeconds - lastSeconds;
                        if(setBackGap>20){
                            Log.e("zzz","====2222===="+lastSeconds);
                            Log.e("zzz","====2222===="+nowSeconds);
                            Log.e("zzz","====2222===="+setBackGap);
                            loadNativeExpress();
                        }else{
                            Log.e("zzz","====4444===="+setBackGap);
                        }
                    }
                }

            }
        });
    }
    /**
     * Returns the second within the minute, 0 to 59, for the given ms, using the "ss" pattern. For
     * example, a time of 10:05:12 gives 12. On any parse or format exception the result stays 0.
     */
    public long GetTimes(long millis){
        long seconds = 0 ;
        try {
            SimpleDateFormat secondsFormat = new SimpleDateFormat("ss", Locale.CHINA);
            seconds = Integer.parseInt(secondsFormat.format(new Date(millis)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seconds;
    }
    /**
     * The position id comes from SettingSp, with the constant as its default. The ad shows itself
     * in onAdReady, and LastTime is set there so that ShowCpJianGeAd's 20-second gap also counts
     * from this ad.
     */
    public void ShowChaPing() {
        String positionId = SettingSp.getInstance().getStringValue(Constants.ConfigureKey.INTERSTITIAL_POSITION_ID, Constants.DefaultConfigValue.INTERSTITIAL_POSITION_ID);

        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(positionId);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        // mVivoInterstitialAd is assigned before load() is called, so onAdReady can find it and
        // call showAd.
        mVivoInterstitialAd = new VivoInterstitialAd(this, builder.build(), new IAdListener() {

            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow广告展示成功");
            }

            @Override
            public void onAdFailed(com.vivo.mobilead.model.VivoAdError error) {
                Log.e(TAG, "reason: " + error);
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, "onAdReady");
                if (mVivoInterstitialAd != null) {
                    mVivoInterstitialAd.showAd();
                }
                LastTime=System.currentTimeMillis();
            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick");
            }

            @Override
            public void onAdClosed() {
                Log.e(TAG, "onAdClosed");
            }
        });
        mVivoInterstitialAd.load();
    }
    //------------------------------------------------------Banner-----------------
    private VivoBannerAd vivoBannerAd;
    private BannerAdParams adParams;
    /**
     * The previous banner ad is destroyed and its container taken off the screen before the new one
     * is built. The new container is added at the bottom centre, 120 px high, and stays GONE until
     * onAdReady. If getAdView returns null, the container stays empty.
     */
    public void ShowBanner() {
        if (bannerAdContainer != null) {
            bannerAdContainer.removeAllViews();
            ((ViewGroup) bannerAdContainer.getParent()).removeView(bannerAdContainer);
        }
        // The banner position id and refresh interval are taken straight from the constants, not
        // from SettingSp.
        BannerAdParams.Builder builder = new BannerAdParams.Builder(Constants.DefaultConfigValue.BANNER_POSITION_ID);
        builder.setRefreshIntervalSeconds(Constants.DefaultConfigValue.BANNER_AD_TIME);
        builder.setBackUrlInfo(new BackUrlInfo("", "我是Banner的 btn_Name"));
        adParams = builder.build();
        if (vivoBannerAd != null){
            vivoBannerAd.destroy();
        }
        bannerAdContainer = new LinearLayout(act);
        bannerAdContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The container is 120 px high and wraps its content in width.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 120);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        act.addContentView(bannerAdContainer, layoutParams);
        bannerAdContainer.setVisibility(View.GONE);
        vivoBannerAd = new VivoBannerAd(this, adParams, new IAdListener() {
            @Override
            public void onAdReady() {
                bannerAdContainer.setVisibility(View.VISIBLE);
            }


            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailed(com.vivo.mobilead.model.VivoAdError error) {
            }

            @Override
            public void onAdShow() {
            }
        });
        // The ad view is added at once, but the container only becomes visible in onAdReady. A
        // banner that fails to load leaves an invisible container until the next rebuild.
        View adView = vivoBannerAd.getAdView();
        if (adView != null) {
            bannerAdContainer.addView(adView);
        }
    }
    private VivoInterstitialAd mVivoInterstitialAd;
    /**
     * TAG is the log tag for every ad listener in this activity.
     */
    private static final String TAG = "InterstitialActivity";
    /*-----------------------激励视频-----------------------*/
    public UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * Each call builds a new reward ad in place of the old field value. rewardAdListener shows it
     * when it is ready, and mediaRewardListener pays the reward from Vindex when it completes.
     */
    public void showVideo(){
        String positionId = SettingSp.getInstance().getStringValue(Constants.ConfigureKey.VIDEO_POSITION_ID, Constants.DefaultConfigValue.VIDEO_POSITION_ID);
        AdParams.Builder builder = new AdParams.Builder(positionId);
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(this,builder.build(),rewardAdListener);
        vivoRewardVideoAd.setMediaListener(mediaRewardListener);
        vivoRewardVideoAd.loadAd();
    }
    /**
     * rewardAdListener shows the video on load and handles failure. A successful close does
     * nothing here, because the reward comes from video completion.
     */
    private UnifiedVivoRewardVideoAdListener rewardAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            Log.e(TAG,"onAdReady 广告加载成功");
            if (vivoRewardVideoAd != null) {
                vivoRewardVideoAd.showAd(act);
            }
        }
        @Override
        public void onAdClick() {
            Log.e(TAG,"onAdClick 广告被点击");
        }
        @Override
        public void onAdShow() {
            Log.e(TAG,"onAdShow 广告展示成功");
        }
        @Override
        public void onAdClose() {
            Log.e(TAG,"onAdClose 广告被关闭");
        }
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG,"onAdFailed:广告加载失败" + vivoAdError.toString());
            // Trace: a "Double1" load fails with limit "1", a native ad loads if isClick is true,
            // and limit becomes "2". If that native ad also fails, expressListener calls showVideo
            // again, and a second failure then shows the toast. The fallback chain therefore runs
            // at most once for each "Double1" request, and Vindex is kept along the way.
            if("1".equals(limit)){
                if(isClick){
                    loadNativeExpress();
                }
                limit="2";
            }else{
                Toast.makeText(UnityPlayerActivity.this, "暂无广告，请稍后重试",Toast.LENGTH_SHORT).show();
                Vindex="";
            }
        }
        @Override
        public void onRewardVerify(){
        }
    };

    private MediaListener mediaRewardListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.e(TAG,"onVideoStart");
        }
        @Override
        public void onVideoPause() {
            Log.e(TAG,"onVideoPause....");
        }
        @Override
        public void onVideoPlay() {
            Log.e(TAG,"onVideoPlay....");
        }
        @Override
        public void onVideoCompletion() {
            Log.e(TAG,"onVideoCompletion");
            // "Coins" and "Diamonds" go to MainCanvas, while "Double1" and "Double" both send
            // DoubelGemCall_Back to MainCamera. Any other value, including "", sends nothing.
            if(Vindex.equals("Coins")){
                UnityPlayer.UnitySendMessage("MainCanvas", "CoinsCall_Back","");
            }
            else if(Vindex.equals("Diamonds")){
                UnityPlayer.UnitySendMessage("MainCanvas", "DiamondsCall_Back","");
            }
            else if(Vindex.equals("Double1")){
                UnityPlayer.UnitySendMessage("MainCamera", "DoubelGemCall_Back","");
            }
            else if(Vindex.equals("Double")){
                UnityPlayer.UnitySendMessage("MainCamera", "DoubelGemCall_Back","");
            }
            // The index is used up, so a later video that the player did not ask for rewards nothing.
            Vindex="";
        }
        @Override
        public void onVideoError(VivoAdError error) {
            Log.e(TAG,"onVideoError:" + error.toString());
        }
        @Override
        public void onVideoCached() {
        }
    };
    /*-----------------------插屏视频-----------------------*/
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * videoPosId is read from SettingSp once, when the activity object is constructed. SettingSp
     * must therefore be usable by then, and later changes to the setting do not reach
     * ShowChapingVideoAd.
     */
    private String videoPosId = SettingSp.getInstance().getStringValue(Constants.ConfigureKey.VIDEO_INTERSTITIAL_POSITION_ID, Constants.DefaultConfigValue.VIDEO_INTERSTITIAL_POSITION_ID);
    private AdParams videoAdParams;
    /**
     * Builds videoAdParams first, because loadVideoAd passes it to the new ad.
     */
    private void ShowChapingVideoAd(){
        AdParams.Builder builder = new AdParams.Builder(videoPosId);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com","testabcdteststststststtsst"));
        builder.setSplashOrientation(1);
        videoAdParams = builder.build();
        loadVideoAd();
    }
    /**
     * Every call replaces vivoInterstitialAd with a new ad. adListener shows it once it is ready,
     * and mediaListener only logs playback.
     */
    private void loadVideoAd(){
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(UnityPlayerActivity.this, videoAdParams, adListener);
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();
    }
    private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener(){

        @Override
        public void onAdReady() {
            Log.d(TAG,"onAdReady");
            // 只有该回调成功后，插屏视频广告才具有展示的条件
            if (vivoInterstitialAd != null){
                vivoInterstitialAd.showVideoAd(UnityPlayerActivity.this);
            }
        }

        @Override
        public void onAdClick() {
            Log.e(TAG,"onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.e(TAG,"onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.e(TAG,"onAdClose");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG,"onAdFailed:" +vivoAdError.toString());
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.e(TAG,"onVideoStart");
        }
        @Override
        public void onVideoPause() {
            Log.i(TAG,"onVideoPause....");
        }
        @Override
        public void onVideoPlay() {
            Log.i(TAG,"onVideoPlay....");
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG,"onVideoCompletion");
        }

        @Override
        public void onVideoError(VivoAdError error) {
        }

        @Override
        public void onVideoCached() {
        }
    };
    /*-----------------------原生效果广告-----------------------*/
    private LinearLayout nativeAdContainer;
    /**
     * bannerAdContainer is null until the first ShowBanner. After that it always points to the
     * container most recently attached.
     */
    private LinearLayout bannerAdContainer;
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private VivoNativeExpressView nativeExpressView;
    /**
     * refreshInterval is read from SettingSp at construction, with BANNER_AD_TIME as its default.
     */
    private int refreshInterval = SettingSp.getInstance().getInt(Constants.ConfigureKey.BANNER_AD_TIME, Constants.DefaultConfigValue.BANNER_AD_TIME);

    private String nativePositionId = "YOUR_NATIVE_EXPRESS_POSITION_ID";
    /**
     * A failed native ad falls back to a reward video. The reward that video pays is whatever
     * Vindex holds at completion, so with Vindex "" it plays without sending any message.
     */
    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.i(TAG, "onAdFailed................");
            showTip("广告加载失败:" + error.toString());
            showVideo();
        }

        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            Log.i(TAG, "onAdReady................");
            //广告素材加载成功后会回调该方法，返回相应的View对象
            showTip("广告加载成功");
            if (adView != null) {
                // The view is kept so that the next loadNativeExpress and onDestroy can destroy
                // it.
                nativeExpressView = adView;
                nativeExpressView.setMediaListener(new MediaListener() {
                    @Override
                    public void onVideoStart() {
                        Log.i(TAG, "onVideoStart................");
                    }

                    @Override
                    public void onVideoPause() {
                        Log.i(TAG, "onVideoPause................");
                    }

                    @Override
                    public void onVideoPlay() {
                        Log.i(TAG, "onVideoPlay................");
                    }

                    @Override
                    public void onVideoCompletion() {
                        Log.i(TAG, "onVideoCompletion................");

                    }

                    @Override
                    public void onVideoError(VivoAdError error) {
                        Log.i(TAG, "onVideoError:" + error.getCode() + "  " + error.toString());
                    }

                    @Override
                    public void onVideoCached() {
                        Log.i(TAG, "onVideoCached................");
                    }
                });
                // nativeAdContainer here is whichever container the latest loadNativeExpress call
                // created.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                nativeAdContainer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAdShow(VivoNativeExpressView adView) {
            //广告在曝光的时候回调该方法
            Log.i(TAG, "onAdShow................");
            showTip("广告曝光");
        }

        @Override
        public void onAdClick(VivoNativeExpressView adView) {
            //广告被点击时会回调该方法
            Log.i(TAG, "onAdClick................");
            showTip("广告被点击");
        }

        @Override
        public void onAdClose(VivoNativeExpressView adView) {
            //当广告被关闭的时候，会回调该方法
            Log.i(TAG, "onAdClose................");
            showTip("广告被关闭");
            // Closing empties the container but leaves it attached. The next loadNativeExpress
            // takes it off the screen.
            nativeAdContainer.removeAllViews();
        }

    };
    /**
     * Destroys the previous native view and takes its container off the screen before creating a
     * fresh centred container. The container stays GONE until expressListener.onAdReady fills it.
     * The requested size is 720 by 405.
     */
    public void loadNativeExpress() {
        // The old native view is destroyed before a new one is requested.
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
            nativeAdContainer.removeAllViews();
        }
        // LastTime is set when the ad is requested, not when it shows. A failed native load
        // therefore still blocks the interval ad for the next 20 seconds.
        LastTime=System.currentTimeMillis();
        if (nativeAdContainer != null) {
            ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
        }
        nativeAdContainer = new LinearLayout(act);
        nativeAdContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        act.addContentView(nativeAdContainer, layoutParams);
        nativeAdContainer.setVisibility(View.GONE);
        // The soft keyboard is hidden before the centred ad can appear over the game.
        Utils.hideSoftInput(UnityPlayerActivity.this);
        AdParams.Builder builder = new AdParams.Builder(nativePositionId);
        builder.setVideoPolicy(1);
        builder.setNativeExpressWidth(720);
        builder.setNativeExpressHegiht(405);
        nativeExpressAd = new UnifiedVivoNativeExpressAd(this, builder.build(), expressListener);
        nativeExpressAd.loadAd();

    }
    /**
     * showTip has an empty body here, so the tip messages in expressListener produce no visible
     * output.
     */
    protected void showTip(String msg){

    }
    @Override
    protected void onNewIntent(Intent intent)
    {
        // The new intent replaces the stored one, so later getIntent calls return it.
        setIntent(intent);
    }
    /**
     * Unity is shut down and the banner and native ads destroyed before the activity's own teardown.
     */
    @Override protected void onDestroy() {
        // The Unity player quits before the ad views are destroyed and before super.onDestroy.
        mUnityPlayer.quit();
        if (vivoBannerAd != null) vivoBannerAd.destroy();
        if (nativeExpressView != null) nativeExpressView.destroy();
        super.onDestroy();
    }
    @Override protected void onPause() {
        // Pause and resume are passed on to the Unity player and are also reported to
        // MobclickAgent for this activity.
        super.onPause();
        mUnityPlayer.pause();
        MobclickAgent.onPause(this);
    }
    @Override protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        MobclickAgent.onResume(this);
    }
    @Override protected void onStart() {
        // Start and stop are passed on to the Unity player after the framework call.
        super.onStart();
        mUnityPlayer.start();
    }
    @Override protected void onStop() {
        super.onStop();
        mUnityPlayer.stop();
    }
    @Override public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }
    @Override public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the TRIM_MEMORY_RUNNING_CRITICAL level is passed to the player as low memory. All
        // other trim levels only reach the framework.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }
    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }
    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }
    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE key events go straight to the player. All other key events take normal
        // dispatch, which leads to onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }
    /**
     * Every key-up event is passed to the Unity player, whatever its key code.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
    /**
     * Back opens the union SDK's exit dialog, and the activity finishes only on confirm. Back is
     * consumed by returning true, while every other key-down returns false and is not injected
     * into the player, unlike key-up.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) { if (keyCode == KeyEvent.KEYCODE_BACK) {
         VivoUnionSDK.exit(this, new VivoExitCallback() {
             @Override
             public void onExitConfirm() {
                 finish();

             }

             @Override
             public void onExitCancel() {

             }
         });
         return true;
     } else {
         return false;
     }
    }
    /**
     * Touch and generic motion events are passed to the player, and its result is returned as the
     * handled flag.
     */
    @Override public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }

}
