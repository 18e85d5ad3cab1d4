/*
 * Robolectric tests of app start. A launcher activity is built, must start MainActivity and finish
 * itself, and its started intent is then used to build the main screen. The first test prints the
 * visible text of the landed screen as produced by describe. The last test checks that each
 * OnboardingPage's string and drawable resources resolve.
 */
package jp.quatenex.line.androih;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import calendar.onboarding.OnboardingPage;
import com.linecorp.line.settings.customappicon.CustomAppIconSplashActivity;
import jp.quatenex.line.androih.activity.SplashActivity;
import jp.quatenex.line.androih.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher lands on the main screen. The README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    @Test
    public void launcherLandsOnMainScreen() {
        MainActivity main = land(SplashActivity.class);
        // Output only; the test passes once the assertions in land hold.
        System.out.println("Landed on " + main.getClass().getSimpleName() + ": " + describe(main.getWindow().getDecorView()));
    }

    @Test
    public void customIconEntryLandsOnMainScreen() {
        land(CustomAppIconSplashActivity.Design7SplashActivity.class);
    }

    @Test
    public void onboardingPagesResolve() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        for (OnboardingPage page : OnboardingPage.values()) {
            assertTrue(context.getString(page.getTitleTextResId()).length() > 0);
            assertTrue(context.getString(page.getDescriptionTextResId()).length() > 0);
            // The image entry is a file-name string, which must end in .png.
            assertTrue(context.getString(page.getImageFileNameTextResId()).endsWith(".png"));
            assertTrue(context.getDrawable(page.getPlaceholderImageResId()) != null);
        }
    }

    /**
     * Returns the main screen built from the splash's own intent, so any extras the splash put
     * there reach MainActivity.
     */
    private static MainActivity land(Class<? extends Activity> launcher) {
        Activity splash = Robolectric.buildActivity(launcher).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Walks the view tree depth first and wraps each shown TextView's non-empty text in brackets.
     * A screen with the shown texts Home and Chats, in that order, gives [Home][Chats].
     */
    private static String describe(View view) {
        // isShown also requires every ancestor to be visible, so text inside hidden containers is
        // left out.
        boolean shown = view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0;
        StringBuilder text = new StringBuilder(shown ? "[" + ((TextView) view).getText() + "]" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(describe(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
