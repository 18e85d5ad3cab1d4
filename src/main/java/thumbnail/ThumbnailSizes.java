package thumbnail;

import android.content.Context;
import android.util.DisplayMetrics;

import imaging.ImageSize;

public final class ThumbnailSizes {
    private ThumbnailSizes() {}

    /** Shrinks a thumbnail so its longer side is at most 60% of the display's shorter side. */
    public static ImageSize fitToDisplay(Context context, int width, int height) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float scale = Math.min(1f, 0.6f * Math.min(metrics.widthPixels, metrics.heightPixels) / Math.max(width, height));
        return new ImageSize(Math.round(width * scale), Math.round(height * scale));
    }
}
