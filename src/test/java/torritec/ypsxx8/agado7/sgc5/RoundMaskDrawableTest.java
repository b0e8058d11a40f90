/*
 * Draws RoundMaskDrawable in native graphics mode onto a 100×100 bitmap and checks that a corner
 * pixel outside the rect gets the translucent black while the rect's centre stays transparent.
 */
package torritec.ypsxx8.agado7.sgc5;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundMaskDrawableTest {

    @Test
    public void darkensAllButTheHighlightedRect() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        RoundMaskDrawable mask = new RoundMaskDrawable(new Rect(20, 20, 80, 80), 4f);
        mask.setBounds(0, 0, 100, 100);
        mask.draw(new Canvas(bitmap));
        // (5,5) lies outside the rect (20,20)-(80,80); (50,50) is its centre.
        assertEquals(Color.parseColor("#CC000000"), bitmap.getPixel(5, 5));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(50, 50));
    }
}
