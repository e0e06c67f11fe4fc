package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The linear layout manager of the meeting's lists with headers; it keeps its list's scroll state across a
 * re-creation in a SavedState, which SavedStateCreator reads back.
 */
public class StickyHeadersLinearLayoutManager extends LinearLayoutManager {
    public StickyHeadersLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state instanceof SavedState ? ((SavedState) state).superState : state);
    }

    /**
     * The linear layout's own saved state, wrapped.
     */
    public static class SavedState implements Parcelable {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        private final Parcelable superState;

        SavedState(Parcelable superState) {
            this.superState = superState;
        }

        SavedState(Parcel source) {
            superState = source.readParcelable(SavedState.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(superState, flags);
        }
    }
}
