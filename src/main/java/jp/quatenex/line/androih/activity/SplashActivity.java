package jp.quatenex.line.androih.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import jp.quatenex.line.androih.activity.main.MainActivity;

/**
 * The launcher: opens the main screen and finishes.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
