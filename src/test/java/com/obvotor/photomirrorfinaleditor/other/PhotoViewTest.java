/*
 * Checks that setImage shows the given bitmap as the pane's background.
 */
package com.obvotor.photomirrorfinaleditor.other;

import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {
    @Test
    public void setImageShowsTheBitmapAsBackground() {
        PhotoView pane = ComponentFactory.create(ComponentFactory.COMPONENT_IMAGE, RuntimeEnvironment.getApplication());
        Bitmap photo = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        pane.setImage(photo);
        // assertSame requires the very Bitmap passed in, held inside a BitmapDrawable, rather than
        // a copy.
        assertSame(photo, ((BitmapDrawable) pane.getBackground()).getBitmap());
    }
}
