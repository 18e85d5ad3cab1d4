package jp.quatenex.line.androih.activity.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import component.ComponentProvider;
import processor.OperationProcessor;

/**
 * The main screen: a row of tabs. Starting it sets the program's background parts going.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout tabs = new LinearLayout(this);
        setContentView(tabs);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ComponentProvider.get(this, OperationProcessor.KEY).start();
    }
}
