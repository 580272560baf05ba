/*
 * Parcelable creator for SlidingMenu.SavedState: createFromParcel and newArray delegate to typed
 * helpers that build a state from a Parcel or allocate an array.
 */
package com.fenlatec.devtool.widget.view;

import android.os.Parcel;
import android.os.Parcelable;

class SavedStateCreator implements Parcelable.Creator {
	public SlidingMenu.SavedState createState(Parcel in) {
		return new SlidingMenu.SavedState(in);
	}

	public SlidingMenu.SavedState[] newStateArray(int size) {
		return new SlidingMenu.SavedState[size];
	}
	public Object createFromParcel(Parcel in) {
		return createState(in);
	}

	public Object[] newArray(int size) {
		return newStateArray(size);
	}
}
