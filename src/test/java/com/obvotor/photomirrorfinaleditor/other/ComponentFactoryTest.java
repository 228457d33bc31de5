/*
 * Checks both outcomes of ComponentFactory.create. The image type yields a PhotoView that is its
 * own view and positions itself through setXY, and the sticker type yields null.
 */
package com.obvotor.photomirrorfinaleditor.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void imageTypeGivesAPlaceablePhotoView() {
        BaseComponent component = ComponentFactory.create(ComponentFactory.COMPONENT_IMAGE, context);
        assertTrue(component instanceof PhotoView);
        // Because the component is its own view, setXY on it must show up directly in the view's x
        // and y.
        assertSame(component, component.getView());
        component.setXY(30, 40);
        assertEquals(30f, component.getView().getX(), 0f);
        assertEquals(40f, component.getView().getY(), 0f);
    }

    @Test
    public void otherTypesGiveNull() {
        assertNull(ComponentFactory.create(ComponentFactory.COMPONENT_STICKER, context));
    }
}
