/*
 * Callback that draws onto a Canvas, given a vertical offset.
 */
package com.fenlatec.devtool.widget.view;

import android.graphics.Canvas;

public interface CanvasDrawer {
	public void drawOverhang(Canvas canvas, float verticalOffset);
}
