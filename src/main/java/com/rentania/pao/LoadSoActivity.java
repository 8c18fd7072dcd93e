/*
 * Starts the game screen from onCreate and finishes in the same call, so this screen never sets a
 * layout of its own.
 */
package com.rentania.pao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the game screen and finishes, so it stays out of the back stack as the splash does.
 */
public class LoadSoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, UnityPlayerActivity.class));
        finish();
    }
}
