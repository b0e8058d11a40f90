/*
 * Checks that drawableToBase64 turns a drawable into a data URL whose decoded bytes are a PNG
 * image.
 */
package vip.qqf.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QfqImageUtilTest {

    @Test
    public void drawableToBase64GivesAPngDataUrl() {
        String url = QfqImageUtil.drawableToBase64(new ColorDrawable(Color.RED), true);
        String prefix = "data:image/png;base64,";
        assertTrue(url.startsWith(prefix));
        // The data-URL prefix is removed before decoding, because Base64.decode accepts only the
        // payload.
        byte[] png = Base64.decode(url.substring(prefix.length()), Base64.DEFAULT);
        // This is the fixed 8-byte signature that begins every PNG file.
        byte[] signature = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
        assertArrayEquals(signature, Arrays.copyOf(png, 8));
    }
}
