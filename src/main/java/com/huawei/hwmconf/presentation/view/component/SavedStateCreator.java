/*
 * A Parcelable.Creator that rebuilds StickyHeadersLinearLayoutManager.SavedState objects and
 * arrays from a Parcel. Each method first calls RedirectProxy.redirect with a signature key. When
 * the returned Result reports isSupport, its result is returned in place of the local code. The
 * untyped createFromParcel and newArray fall back to the typed createState and newStateArray, and
 * each of those runs its own redirect check before building the state.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class SavedStateCreator implements Parcelable.Creator {
    /**
     * Package-private, so only classes in this package can create the creator.
     */
    SavedStateCreator() {
        // Hotfix redirect hook; the result is not used here.
        boolean isSupport = RedirectProxy.redirect("StickyHeadersLinearLayoutManager$SavedState$1()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_component_StickyHeadersLinearLayoutManager$SavedState$1$PatchRedirect).isSupport;
    }

    /**
     * The redirected result is returned uncast, so it can be any object the redirect supplies.
     */
    public Object createFromParcel(Parcel source) {
        RedirectProxy.Result localResult = RedirectProxy.redirect("createFromParcel(android.os.Parcel)", new Object[]{source}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_StickyHeadersLinearLayoutManager$SavedState$1$PatchRedirect);
        return localResult.isSupport ? localResult.result : createState(source);
    }

    public Object[] newArray(int size) {
        RedirectProxy.Result localResult = RedirectProxy.redirect("newArray(int)", new Object[]{new Integer(size)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_StickyHeadersLinearLayoutManager$SavedState$1$PatchRedirect);
        return localResult.isSupport ? (Object[]) localResult.result : newStateArray(size);
    }

    /**
     * Builds the state with the SavedState(Parcel) constructor. As with any Parcel, values must be
     * read back in the order they were written.
     */
    public StickyHeadersLinearLayoutManager.SavedState createState(Parcel source) {
        RedirectProxy.Result localResult = RedirectProxy.redirect("createFromParcel(android.os.Parcel)", new Object[]{source}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_StickyHeadersLinearLayoutManager$SavedState$1$PatchRedirect);
        return localResult.isSupport ? (StickyHeadersLinearLayoutManager.SavedState) localResult.result : new StickyHeadersLinearLayoutManager.SavedState(source);
    }

    /**
     * Returns an array of size null slots for the caller to fill. A negative size throws
     * NegativeArraySizeException.
     */
    public StickyHeadersLinearLayoutManager.SavedState[] newStateArray(int size) {
        RedirectProxy.Result localResult = RedirectProxy.redirect("newArray(int)", new Object[]{new Integer(size)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_StickyHeadersLinearLayoutManager$SavedState$1$PatchRedirect);
        return localResult.isSupport ? (StickyHeadersLinearLayoutManager.SavedState[]) localResult.result : new StickyHeadersLinearLayoutManager.SavedState[size];
    }
}
