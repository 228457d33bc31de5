/*
 * Exposes a component's backing view and positions it by pixel coordinates.
 */
package com.obvotor.photomirrorfinaleditor.other;

import android.view.View;

public interface BaseComponent {
    View getView();
    void setXY(int x, int y);
}
