/*
 * Checks the rules behind the jobs by calling UnityPlayerActivity's ad methods directly and
 * reading LastTime, limit, toasts and the shadow log. Most tests reach the game through
 * Host.toGame; the splash test launches three times in one test. One test swaps the ad manager's
 * media id during a run to make a single load fail.
 */
package com.rentania.pao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;

import com.rentania.pao.util.Constants;
import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The rules that the jobs rest on, each group started from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Host host = new Host();

    /** Checks whether an ad loads when the last one loaded the given number of seconds ago. */
    private static boolean loadsAfter(UnityPlayerActivity game, int seconds) {
        long last = ShadowSystem.currentTimeMillis() - seconds * 1000L;
        game.LastTime = last;
        game.ShowCpJianGeAd();
        return game.LastTime != last;
    }

    @Test
    public void gapCheckLoadsOnlyWhenOverTwentySecondsSinceTheLastAd() throws Exception {
        UnityPlayerActivity game = host.toGame();
        assertTrue(loadsAfter(game, 25));
        assertFalse(loadsAfter(game, 20));
        assertFalse(loadsAfter(game, 0));
        assertTrue(loadsAfter(game, 60));
        assertTrue(loadsAfter(game, 65));
    }

    @Test
    public void rewardIndexChoosesTheMessageToUnity() throws Exception {
        UnityPlayerActivity game = host.toGame();
        // Each row pairs a reward index with the only message Unity may get. Double1 and Double
        // share one message, and an unknown index sends none.
        String[][] cases = {
                {"Diamonds", "MainCanvas.DiamondsCall_Back()"},
                {"Double1", "MainCamera.DoubelGemCall_Back()"},
                {"Double", "MainCamera.DoubelGemCall_Back()"},
                {"Unknown", null}};
        for (String[] indexAndMessage : cases) {
            // Reset so each row sees only its own messages.
            ShadowLog.reset();
            game.ADShowAward(indexAndMessage[0]);
            Host.run(0);
            List<String> sent = new ArrayList<>();
            ShadowLog.getLogsForTag("Unity").forEach(item -> sent.add(item.msg));
            // The index is the assertion message, so a failure names its row.
            assertEquals(indexAndMessage[0], indexAndMessage[1] == null ? List.of() : List.of(indexAndMessage[1]), sent);
        }
    }

    @Test
    public void rewardFailureFallsBackToANativeAdOnceThenShowsAToast() throws Exception {
        // An empty video position id makes every reward video load fail with code 102.
        Host.setting(Constants.ConfigureKey.VIDEO_POSITION_ID, "");
        UnityPlayerActivity game = host.toGame();
        // First failure: LastTime stays 0, so no native ad has shown yet, and limit reads "2".
        game.ADShowAward("Double1");
        Host.run(0);
        assertEquals(0, game.LastTime);
        assertEquals("2", game.limit);
        // After 90 s a second failure shows the native ad, which stamps LastTime, and gives no
        // toast; the third failure only shows the toast.
        Host.run(90000);
        game.ADShowAward("Double1");
        Host.run(0);
        assertTrue(game.LastTime > 0);
        assertEquals("2", game.limit);
        assertNull(ShadowToast.getLatestToast());
        game.ADShowAward("Coins");
        Host.run(0);
        assertEquals("暂无广告，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedNativeAdFallsBackToARewardVideoThatRepeatsNoEarlierReward() throws Exception {
        // Coins is asked for first, so the check below can show the fallback video does not grant
        // it again.
        UnityPlayerActivity game = host.toGame();
        game.ADShowAward("Coins");
        Host.run(90000);
        game.LastTime = ShadowSystem.currentTimeMillis() - 30000;
        // load decides its error when called, so only this call's native load fails. Restoring the
        // id before run(0) lets the fallback reward video load.
        VivoAdManager.getInstance().init((Application) Host.app(), "");
        game.ADShowTable();
        VivoAdManager.getInstance().init((Application) Host.app(), Constants.DefaultConfigValue.MEDIA_ID);
        // Reset so the checks below see only the fallback's lines, and not the earlier Coins
        // message.
        ShadowLog.reset();
        Host.run(0);
        assertTrue(Host.logged("InterstitialActivity", "onAdFailed................"));
        assertTrue(Host.logged("InterstitialActivity", "onAdShow 广告展示成功"));
        assertFalse(Host.logged("Unity", "MainCanvas.CoinsCall_Back()"));
    }

    @Test
    public void splashClickMovesOnAfter200MsOrOnResumeAfterAPause() throws Exception {
        // First pass: after a click the splash moves on at exactly 200 ms (199 is too soon). Its
        // later 5000 ms dismissal starts nothing more.
        Activity splash = host.launch();
        Host.run(0);
        Host.last(Host.content(splash)).performClick();
        Host.run(199);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Host.run(1);
        assertTrue(host.follow() instanceof LoadSoActivity);
        host.follow();
        Host.run(5000);
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Second pass: clicked, then paused, nothing starts even after 5200 ms, and resume starts
        // LoadSoActivity.
        splash = host.launch();
        Host.run(0);
        Host.last(Host.content(splash)).performClick();
        host.controller().pause();
        Host.run(5200);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        host.controller().resume();
        assertTrue(host.follow() instanceof LoadSoActivity);

        // Third pass: a pause and resume before the click leave the 200 ms rule as it was.
        splash = host.launch();
        Host.run(0);
        host.controller().pause().resume();
        Host.last(Host.content(splash)).performClick();
        Host.run(200);
        assertTrue(host.follow() instanceof LoadSoActivity);
    }

    @Test
    public void onlyCriticalTrimWhileRunningReachesUnity() throws Exception {
        UnityPlayerActivity game = host.toGame();
        // RUNNING_LOW is not passed on; RUNNING_CRITICAL reaches the player as lowMemory.
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertFalse(Host.logged("Unity", "lowMemory"));
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertTrue(Host.logged("Unity", "lowMemory"));
    }
}
