package badge;

import android.view.View;
import android.widget.TextView;

/** One badge on the main screen's tab row: a text view that shows the badge's text, or nothing. */
public final class BadgeContext {
    public final TextView view;

    public BadgeContext(TextView view) {
        this.view = view;
        show(null);
    }

    public void show(String text) {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
