package com.linecorp.line.ladsdk.ui.inventory.timeline.video;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import fendedex.MultiActionFunction;
import jp.quatenex.line.androih.R;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for the ads SDK's video link landing page: a plain activity whose layout holds the
 * WebView R.id.ad_video_landing_web, which shows the landing page the intent's data names.
 */
public class LadVideoLinkActivity extends Activity {
    private final Lazy<Object> webView = LazyKt.lazy(new MultiActionFunction(this, 2));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lad_video_link_activity);
        ((WebView) webView.getValue()).loadUrl(getIntent().getDataString());
    }
}
