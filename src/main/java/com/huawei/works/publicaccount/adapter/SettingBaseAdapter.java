/*
 * Shared base for settings lists: keeps a list of arbitrary objects and a LayoutInflater for
 * subclasses, and answers count, item and id from that list. getView returns null here, so
 * subclasses override it to build rows. Each method first offers its call to
 * RedirectProxy.redirect and returns the redirected result when isSupport is set.
 */
package com.huawei.works.publicaccount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置适配类基类
 */
public abstract class SettingBaseAdapter extends BaseAdapter {

    /**
     * Never null after construction, because initItems replaces a null list with an empty one.
     */
    protected List<Object> items;
    /**
     * Taken from the context's system service in the constructor, for subclasses to inflate rows
     * with.
     */
    protected LayoutInflater inflater;

    public SettingBaseAdapter(Context context, List<Object> items) {
        if (RedirectProxy.redirect("SettingBaseAdapter(android.content.Context,java.util.List)", new Object[]{context, items}, this, RedirectController.com_huawei_works_publicaccount_adapter_SettingBaseAdapter$PatchRedirect).isSupport) {
            return;
        }

        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Runs after items is assigned, since it checks that field.
        initItems();
    }

    private void initItems() {
        if (RedirectProxy.redirect("init()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_SettingBaseAdapter$PatchRedirect).isSupport) {
            return;
        }
        // A null list becomes an empty ArrayList, so getCount returns 0 instead of throwing.
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_SettingBaseAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{position}, this, RedirectController.com_huawei_works_publicaccount_adapter_SettingBaseAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemId(int)", new Object[]{position}, this, RedirectController.com_huawei_works_publicaccount_adapter_SettingBaseAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Long) result.result).longValue();
        }
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)", new Object[]{position, convertView, parent}, this, RedirectController.com_huawei_works_publicaccount_adapter_SettingBaseAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // Subclasses override this to return their real rows.
        return null;
    }

    /**
     * Calling any of these four methods throws AbstractMethodError.
     */
    @CallSuper
    public int hotfixCallSuper__getCount() {
        throw new AbstractMethodError();
    }

    @CallSuper
    public Object hotfixCallSuper__getItem(int position) {
        throw new AbstractMethodError();
    }

    @CallSuper
    public long hotfixCallSuper__getItemId(int position) {
        throw new AbstractMethodError();
    }

    @CallSuper
    public View hotfixCallSuper__getView(int position, View convertView, ViewGroup parent) {
        throw new AbstractMethodError();
    }
}
