/*
 * Robolectric test that opens LadVideoLinkActivity with a VIEW intent carrying a landing-page URI.
 * It checks that MultiActionFunction, built with that activity and 2, returns the activity's
 * landing web view, which has loaded the intent's URI.
 */
package fendedex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.linecorp.line.ladsdk.ui.inventory.timeline.video.LadVideoLinkActivity;
import jp.quatenex.line.androih.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdVideoLandingTest {
    @Test
    public void landingPageFindsItsWebViewThroughMultiActionFunction() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ads.example/landing"));
        LadVideoLinkActivity activity = Robolectric.buildActivity(LadVideoLinkActivity.class, intent).setup().get();
        WebView web = (WebView) new MultiActionFunction(activity, 2).invoke();
        assertEquals(R.id.ad_video_landing_web, web.getId());
        // The shadow records the last URL the web view was asked to load, which must be the
        // intent's data unchanged.
        assertEquals("https://ads.example/landing", shadowOf(web).getLastLoadedUrl());
    }
}
