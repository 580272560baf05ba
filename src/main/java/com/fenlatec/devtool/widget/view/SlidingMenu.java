/*
 * Builds a RelativeLayout with two empty FrameLayout children, menu then content, exposed through
 * getters; secondaryMenu is never assigned here, so its getter returns null. The saved state just
 * hands its parcel to the view base class.
 */
package com.fenlatec.devtool.widget.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Holds a menu layer under a content layer. Only the parts that LayerTypeRunner and
 * SavedStateCreator use are here; there is no sliding.
 */
public class SlidingMenu extends RelativeLayout {
	static final String TAG = "SlidingMenu";
	private final View menu;
	private final View content;
	private View secondaryMenu;

	public SlidingMenu(Context context) {
		super(context);
		menu = new FrameLayout(context);
		content = new FrameLayout(context);
		// Menu goes in first, so content takes the higher child index and draws over it.
		addView(menu);
		addView(content);
	}

	public View getContent() {
		return content;
	}

	public View getMenu() {
		return menu;
	}

	/**
	 * Null while no secondary menu is set.
	 */
	public View getSecondaryMenu() {
		return secondaryMenu;
	}

	public static class SavedState extends View.BaseSavedState {
		/**
		 * Android finds a Parcelable's creator through a public static field named CREATOR, so
		 * this name must stay.
		 */
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();

		SavedState(Parcel in) {
			super(in);
		}
	}
}
