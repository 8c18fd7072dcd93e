/*
 * Each test starts the app from the launcher through Host, with the ad SDK and Unity player
 * classes in place of the real ones. It then checks the shadow log, the view tree, settings or
 * static fields. Time is simulated, so delays such as the splash's 5000 ms or the banner's 30 s
 * are reached exactly. Many checks match exact log text, so changing those strings breaks the
 * tests.
 */
package com.rentania.pao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentania.pao.util.Constants;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One test a job of shared/JOBS.md, each started from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own Host.
     */
    private final Host host = new Host();

    @Test
    public void startSetsUpTheAdSdkWithTheMediaIdSetting() throws Exception {
        // The application was created before the test and read the setting then, so onCreate runs
        // again to pass on the empty id. VivoAdManager.load then fails with code 101.
        Host.setting(Constants.ConfigureKey.MEDIA_ID, "");
        ((App) Host.app()).onCreate();
        Activity splash = host.launch();
        assertTrue(splash instanceof BaseSplashActivity);
        // run(0) lets the posted failure arrive; the splash logs it under zzz and moves on without
        // waiting for the 5000 ms.
        Host.run(0);
        assertTrue(Host.logged("zzz", "没有广告：AdError{code=101, msg=the ad SDK was not set up with a media id}"));
        assertTrue(host.follow() instanceof LoadSoActivity);
    }

    @Test
    public void splashShowsItsAdThenOpensLoadSoActivity() throws Exception {
        // The splash placeholder's text is the title, a newline, then the description.
        Host.setting(Constants.ConfigureKey.APP_TITLE, "Title");
        Activity splash = host.launch();
        Host.run(0);
        assertTrue(Host.logged("SplashActivity", "onADPresent"));
        assertTrue(((TextView) Host.last(Host.content(splash))).getText().toString().startsWith("Title\n"));
        // Back returns true; the checks below show it neither starts the next screen early nor
        // stops the dismissal.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // 4900 + 100 = 5000 ms. One step short nothing has started; at 5000 the dismiss callback
        // runs, and the splash logs and finishes. peekNextStartedActivity leaves the start for
        // follow.
        Host.run(4900);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Host.run(100);
        assertTrue(Host.logged("zzz", "广告消失"));
        assertTrue(splash.isFinishing());
        assertTrue(host.follow() instanceof LoadSoActivity);
    }

    @Test
    public void loadSoActivityOpensTheGameScreenAndLeaves() throws Exception {
        // An empty splash position id makes load fail with code 102, so the splash moves on right
        // after run(0).
        Host.setting(Constants.ConfigureKey.SPLASH_POSITION_ID, "");
        host.launch();
        Host.run(0);
        // LoadSoActivity has already finished in its own onCreate; the next follow pauses, stops
        // and destroys it once the game screen is up.
        Activity loadSo = host.follow();
        assertTrue(loadSo.isFinishing());
        assertTrue(host.follow() instanceof UnityPlayerActivity);
    }

    @Test
    public void gameScreenHandsItsLifeAndEventsToUnity() throws Exception {
        UnityPlayerActivity game = host.toGame();
        // The player must be the first content child, under the ad views added later, and must
        // hold focus to get keys.
        assertSame(game.mUnityPlayer, Host.content(game).getChildAt(0));
        assertTrue(game.mUnityPlayer.isFocused());
        // The list at the end keeps only the first word of each Unity line, so
        // configurationChanged and windowFocusChanged are matched without their argument.
        game.onLowMemory();
        game.onConfigurationChanged(new Configuration());
        game.onWindowFocusChanged(false);
        // Four injectEvent lines are expected: from the multi-character key event, key up, touch
        // and hover. Key down of A returns false and adds none.
        assertTrue(game.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "ab", 0, 0)));
        assertTrue(game.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertFalse(game.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(game.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0)));
        // getIntent must return the intent handed to onNewIntent.
        Intent newer = new Intent("newer");
        host.controller().newIntent(newer);
        assertSame(newer, game.getIntent());
        // These end the list with pause, stop and quit; start and resume came from setup in
        // toGame.
        host.controller().pause().stop().destroy();
        List<String> unity = new ArrayList<>();
        ShadowLog.getLogsForTag("Unity").forEach(item -> unity.add(item.msg.split(" ")[0]));
        assertEquals(Arrays.asList("start", "resume", "lowMemory", "configurationChanged", "windowFocusChanged",
                "injectEvent", "injectEvent", "injectEvent", "injectEvent", "pause", "stop", "quit"), unity);
    }

    @Test
    public void analyticsStartThreeSecondsAfterTheGameScreen() throws Exception {
        // Cleared first so the null check below can pass only if nothing in this test has set it
        // yet.
        UMConfigure.sAppkey = null;
        host.toGame();
        // Measured from when the game screen opens: at 2900 ms nothing is set, and at 3000 the key
        // and channel are the ones UnityPlayerActivity declares.
        Host.run(2900);
        assertNull(UMConfigure.sAppkey);
        Host.run(100);
        assertEquals(UnityPlayerActivity.Umkey, UMConfigure.sAppkey);
        assertEquals(UnityPlayerActivity.QuDao, UMConfigure.sChannel);
    }

    @Test
    public void gameScreenLogsInToTheVivoAccount() throws Exception {
        host.toGame();
        // Only the log shows the login result, so the message text must stay as the app writes it.
        assertTrue(Host.logged("zzz", "登录成功"));
    }

    @Test
    public void bannerShowsWhenReadyAndIsRebuiltEveryThirtySeconds() throws Exception {
        UnityPlayerActivity game = host.toGame();
        // The banner container is the last content child: 120 px high, visible and holding one
        // view.
        ViewGroup first = (ViewGroup) Host.last(Host.content(game));
        assertEquals(120, first.getLayoutParams().height);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(1, first.getChildCount());
        // At 30000 ms the old container is emptied and a new one holding one view becomes the last
        // child.
        Host.run(30000);
        ViewGroup second = (ViewGroup) Host.last(Host.content(game));
        assertEquals(0, first.getChildCount());
        assertEquals(1, second.getChildCount());
    }

    @Test
    public void nativeAdWaitsNinetySecondsThenShowsCentredUntilClosed() throws Exception {
        UnityPlayerActivity game = host.toGame();
        // Thirty seconds back passes the gap check, which loads only after more than 20 s.
        game.LastTime = ShadowSystem.currentTimeMillis() - 30000;
        long last = game.LastTime;
        // ADShowTable starts a 90 s wait. At 89 s, ADShowNative leaves LastTime as it was.
        game.ADShowTable();
        Host.run(89000);
        game.ADShowNative();
        assertEquals(last, game.LastTime);
        // At 90 s the wait has passed; LastTime is moved back again so the gap check passes too.
        Host.run(1000);
        game.LastTime = ShadowSystem.currentTimeMillis() - 30000;
        game.ADShowNative();
        Host.run(0);
        ViewGroup container = (ViewGroup) Host.last(Host.content(game));
        assertEquals(View.VISIBLE, container.getVisibility());
        VivoNativeExpressView ad = (VivoNativeExpressView) container.getChildAt(0);
        assertTrue(Host.logged("InterstitialActivity", "onAdShow................"));
        // Clicking the express view's second child must empty the container.
        ad.getChildAt(1).performClick();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void rewardVideoPlaysAndRewardsTheGame() throws Exception {
        UnityPlayerActivity game = host.toGame();
        // run(0) lets the posted ad callbacks run; the Coins index must send CoinsCall_Back to
        // MainCanvas.
        game.ADShowAward("Coins");
        Host.run(0);
        assertTrue(Host.logged("Unity", "MainCanvas.CoinsCall_Back()"));
    }

    @Test
    public void interstitialShowsWhenReadyAndStampsLastTime() throws Exception {
        UnityPlayerActivity game = host.toGame();
        long before = ShadowSystem.currentTimeMillis();
        // LastTime must be stamped no earlier than just before the call, so the interstitial
        // counts as the last ad.
        game.ShowChaPing();
        Host.run(0);
        assertTrue(Host.logged("InterstitialActivity", "onAdShow广告展示成功"));
        assertTrue(game.LastTime >= before);
    }

    @Test
    public void interstitialVideoShowsWhenReady() throws Exception {
        UnityPlayerActivity game = host.toGame();
        // ShowChapingVideoAd is private and reached by reflection, so renaming it breaks this test
        // only when it runs.
        java.lang.reflect.Method show = UnityPlayerActivity.class.getDeclaredMethod("ShowChapingVideoAd");
        show.setAccessible(true);
        show.invoke(game);
        Host.run(0);
        assertTrue(Host.logged("InterstitialActivity", "onAdShow"));
        assertTrue(Host.logged("InterstitialActivity", "onAdClose"));
    }

    @Test
    public void backOnTheGameScreenAsksBeforeQuitting() throws Exception {
        UnityPlayerActivity game = host.toGame();
        // Back returns true and opens a dialog. The negative button keeps the game running and the
        // positive one finishes it.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.run(0);
        assertFalse(game.isFinishing());
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.run(0);
        assertTrue(game.isFinishing());
    }
}
