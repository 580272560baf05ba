/*
 * ProgressBar with a package-private refresh that applies a new maximum and then the progress,
 * animated if asked.
 */
package com.fenlatec.devtool.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress bar whose refresh is run by ProgressUpdater, which stores itself in progressUpdater.
 */
public class VerticalProgressBar extends ProgressBar {
	ProgressUpdater progressUpdater;

	public VerticalProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void refreshProgress(int progress, int max, boolean animate) {
		// Max comes first, so setProgress does not clamp a value above the old maximum.
		setMax(max);
		setProgress(progress, animate);
	}
}
