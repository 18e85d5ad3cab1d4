package com.linecorp.line.ladsdk.ui.inventory.timeline.video;

import android.app.Activity;
import android.os.Bundle;

import jp.quatenex.line.androih.R;

/**
 * Stand-in for the ads SDK's video link landing page: a plain activity whose layout holds the
 * WebView R.id.ad_video_landing_web.
 */
public class LadVideoLinkActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lad_video_link_activity);
    }
}
