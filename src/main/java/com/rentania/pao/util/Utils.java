/*
 * Closes the soft keyboard by passing the window token of the activity's decor view to the input
 * method service; flag 0 adds no conditions.
 */
package com.rentania.pao.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class Utils {

    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
