// Stand-in for the Unity engine's player view: no engine. It shows a plain placeholder and logs
// each call, and each message sent to the game, under the tag "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.InputEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "Unity";

    public UnityPlayer(Activity activity) {
        super(activity);
        TextView placeholder = new TextView(activity);
        placeholder.setText("Unity");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(0xFF263238);
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Only logs here; in Unity this delivers the call to the named method of the named GameObject
     * in the running game.
     */
    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i(TAG, gameObject + "." + method + "(" + arg + ")");
    }

    public void quit() {
        Log.i(TAG, "quit");
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void start() {
        Log.i(TAG, "start");
    }

    public void stop() {
        Log.i(TAG, "stop");
    }

    public void lowMemory() {
        Log.i(TAG, "lowMemory");
    }

    public void configurationChanged(Configuration newConfig) {
        Log.i(TAG, "configurationChanged " + newConfig);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged " + hasFocus);
    }

    public boolean injectEvent(InputEvent event) {
        Log.i(TAG, "injectEvent " + event);
        return true;
    }
}
