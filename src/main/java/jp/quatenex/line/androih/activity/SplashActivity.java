package jp.quatenex.line.androih.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.upgrade.UpgradeTaskRunner;
import jp.quatenex.line.androih.activity.main.MainActivity;

/**
 * The launcher: runs the upgrade tasks when the app was upgraded, then opens the main screen and
 * finishes.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpgradeTaskRunner.runIfUpgraded(this);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
