/*
 * Builds editor components from an integer type code, returning each cast to whatever
 * BaseComponent subtype the caller assigns it to.
 */
package com.obvotor.photomirrorfinaleditor.other;

import android.content.Context;

public class ComponentFactory {
    public static final int COMPONENT_IMAGE = 0;
    public static final int COMPONENT_STICKER = 1;
    public static final int COMPONENT_LABEL = 2;

    @SuppressWarnings("unchecked")
    public static <T extends BaseComponent> T create(int componentType, Context context) {
        PhotoView view = null;
        switch (componentType) {
            case COMPONENT_IMAGE:
                view = new PhotoView(context);
                break;
        }
        // The cast is unchecked, so the type the caller assigns to must be one a PhotoView can
        // fill.
        return (T) view;
    }

}
