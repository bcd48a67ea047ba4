/*
 * Renders the custom views into bitmaps and reads alpha values, which needs Robolectric's native
 * graphics mode for real pixels. centreAndCornerAlpha lays a view out as an exact square and
 * samples its centre and a point two pixels in from the top left corner. HoleView is clear at the
 * centre and opaque at the corner, and CustomGradientView is the reverse.
 * RoundedRectangeProgressBar keeps its progress within 0 to 1.
 */
package com.lordevo.android.utils.customviews;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The alpha at the view's centre and at its top left corner, drawn at twice the square's size. */
    private static int[] centreAndCornerAlpha(View view) {
        // At twice 225 dp the drawn square is centred well away from the edges, so pixel (2, 2)
        // lies outside it while the centre lies inside.
        final int size = 2 * utils.DimensionUtils.dpToPx(225);
        view.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        view.layout(0, 0, size, size);
        final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new int[] {Color.alpha(bitmap.getPixel(size / 2, size / 2)), Color.alpha(bitmap.getPixel(2, 2))};
    }

    @Test
    public void holeViewCutsTheSquareThatTheGradientViewFills() {
        assertEquals(0, centreAndCornerAlpha(new HoleView(context, null))[0]);
        assertEquals(255, centreAndCornerAlpha(new HoleView(context, null))[1]);
        assertEquals(255, centreAndCornerAlpha(new CustomGradientView(context, null))[0]);
        assertEquals(0, centreAndCornerAlpha(new CustomGradientView(context, null))[1]);
    }

    @Test
    public void progressBarClampsItsProgress() {
        final RoundedRectangeProgressBar bar = new RoundedRectangeProgressBar(context, null);
        bar.setProgress(1.5);
        // setProgress takes a double but stores a float clamped to 0 to 1: 1.5 becomes 1 and -0.5
        // becomes 0.
        assertEquals(1f, bar.progress, 0f);
        bar.setProgress(-0.5);
        assertEquals(0f, bar.progress, 0f);
    }
}
