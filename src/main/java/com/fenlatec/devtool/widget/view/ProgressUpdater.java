/*
 * Holds pending progress, max and animate values for a VerticalProgressBar; run applies them with
 * refreshProgress and stores itself as the bar's progressUpdater, and update changes them
 * beforehand.
 */
package com.fenlatec.devtool.widget.view;

class ProgressUpdater implements Runnable {
	final VerticalProgressBar bar;
	private int progress;
	private int max;
	private boolean animate;

	ProgressUpdater(VerticalProgressBar bar, int progress, int max, boolean animate) {
		this.bar = bar;
		this.progress = progress;
		this.max = max;
		this.animate = animate;
	}
	public void update(int progress, int max, boolean animate) {
		this.progress = progress;
		this.max = max;
		this.animate = animate;
	}

	@Override
	public void run() {
		this.bar.refreshProgress(this.progress, this.max, this.animate);
		this.bar.progressUpdater = this;
	}
}
