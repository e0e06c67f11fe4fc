/*
 * Base for list-backed BaseAdapter subclasses, which still have to supply getView. The adapter
 * stores the list reference it is given and a LayoutInflater built from the Context, and exposes
 * both to subclasses. getCount and getItem tolerate a null list, reporting zero items and null, so
 * an adapter built without data is safe to attach. setList swaps the reference and calls
 * notifyDataSetChanged so any attached view redraws.
 */
package com.huawei.hwmcommonui.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

public abstract class ArrayListAdapter<T> extends BaseAdapter {
    /**
     * Created once in the two-argument constructor; stays null if a redirect handles that
     * constructor.
     */
    private LayoutInflater mInfater;
    /**
     * May be null; changes made to this list outside the adapter are not seen by attached views
     * until notifyDataSetChanged is called.
     */
    private List<T> mList;

    public ArrayListAdapter(Context context) {
        // Starts with a null list, so getCount returns 0 until setList supplies data.
        this(context, null);
        if (RedirectProxy.redirect("ArrayListAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_hwmcommonui_utils_ArrayListAdapter$PatchRedirect).isSupport) {
        }
    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_hwmcommonui_utils_ArrayListAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        List list = this.mList;
        // For example, a three-element list gives 3 and a null list gives 0.
        return list != null ? list.size() : 0;
    }

    public List<T> getData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getData()", new Object[0], this, RedirectController.com_huawei_hwmcommonui_utils_ArrayListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        return this.mList;
    }

    @Override
    public T getItem(int i) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmcommonui_utils_ArrayListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (T) result.result;
        }
        List<T> list = this.mList;
        // With a list of size 3, i = 3 returns null instead of throwing; indices 0 to 2 return the
        // stored elements.
        if (list == null || i >= list.size()) {
            return null;
        }
        return this.mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmcommonui_utils_ArrayListAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Long) result.result).longValue();
        }
        // The id is simply the position, so ids are not stable when items are inserted or removed.
        return (long) i;
    }

    public LayoutInflater getLayoutInflater() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutInflater()", new Object[0], this, RedirectController.com_huawei_hwmcommonui_utils_ArrayListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (LayoutInflater) result.result;
        }
        return this.mInfater;
    }

    public void setList(List<T> list) {
        if (RedirectProxy.redirect("setList(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_hwmcommonui_utils_ArrayListAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.mList = list;
        // Without this call an attached ListView would keep using the old count and items.
        notifyDataSetChanged();
    }

    public ArrayListAdapter(Context context, List<T> list) {
        // When isSupport is true neither field is set, so the adapter behaves as empty and
        // getLayoutInflater returns null.
        if (RedirectProxy.redirect("ArrayListAdapter(android.content.Context,java.util.List)", new Object[]{context, list}, this, RedirectController.com_huawei_hwmcommonui_utils_ArrayListAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.mInfater = LayoutInflater.from(context);
        this.mList = list;
    }
}
