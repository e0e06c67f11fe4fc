/*
 * Shows a page of EmotionItem objects, each as a cell inflated from im_emotion_item and showing
 * that item's bitmap. The adapter keeps its own ArrayList, filled from the constructor's list and
 * refilled by setItems. Later changes to the caller's list therefore do not appear until setItems
 * runs again. getView reuses convertView when one is given, looks up the image and layout by id on
 * every call, and tags the layout with its item. Each method first consults RedirectProxy.redirect
 * and returns its result when isSupport is set.
 */
package com.huawei.hwespace.module.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.hwespace.R;
import com.huawei.hwespace.module.chat.ui.EmotionItem;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.ArrayList;
import java.util.List;

public class EmotionGridViewAdapter extends BaseAdapter {
    /**
     * This is the adapter's own list. The constructor and setItems copy elements into it, while
     * the EmotionItem objects themselves are shared with the caller.
     */
    private List<EmotionItem> items;
    /**
     * Created once from the constructor's context and used for every cell inflated in getView.
     */
    private LayoutInflater mLayoutInflater;

    // BaseAdapter leaves these methods abstract, so there is no super implementation to reach.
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

    public EmotionGridViewAdapter(Context context, List<EmotionItem> list) {
        if (!RedirectProxy.redirect("EmotionGridViewAdapter(android.content.Context,java.util.List)", new Object[]{context, list}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionGridViewAdapter$PatchRedirect).isSupport) {
            // The list is created before addAll runs. A null argument throws NullPointerException
            // from addAll.
            this.items = new ArrayList();
            this.mLayoutInflater = LayoutInflater.from(context);
            this.items.addAll(list);
        }
    }

    public EmotionItem getEmotion(int position) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionGridViewAdapter$PatchRedirect);
        // A position outside the list throws IndexOutOfBoundsException.
        return !redirect.isSupport ? this.items.get(position) : (EmotionItem) redirect.result;
    }

    public void setItems(List<EmotionItem> list) {
        if (!RedirectProxy.redirect("setItems(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionGridViewAdapter$PatchRedirect).isSupport) {
            // Clearing first means that passing null leaves the adapter empty before addAll
            // throws. This method does not refresh the view itself.
            this.items.clear();
            this.items.addAll(list);
        }
    }

    public int getCount() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionGridViewAdapter$PatchRedirect);
        // The size of the internal copy, never the caller's list.
        return !redirect.isSupport ? this.items.size() : ((Integer) redirect.result).intValue();
    }

    public Object getItem(int position) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionGridViewAdapter$PatchRedirect);
        return !redirect.isSupport ? getEmotion(position) : redirect.result;
    }

    public long getItemId(int position) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionGridViewAdapter$PatchRedirect);
        // The id is the position, so position 3 gives id 3.
        return !redirect.isSupport ? (long) position : ((Long) redirect.result).longValue();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)", new Object[]{new Integer(position), convertView, parent}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionGridViewAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (View) redirect.result;
        }
        View view = convertView;
        if (view == null) {
            // attachToRoot is false, because the grid attaches the returned view itself.
            view = this.mLayoutInflater.inflate(R.layout.im_emotion_item, parent, false);
        }
        // No holder is kept, so both views are found by id on every call.
        ImageView imageView = (ImageView) view.findViewById(R.id.emotion_iv);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.im_emotion_rl);
        EmotionItem emotionItem = this.items.get(position);
        // A null element leaves the cell with the tag and image it already had: those of a
        // previous position when recycled, or the layout's defaults when new.
        if (emotionItem != null) {
            // The layout carries its EmotionItem, so code that holds the layout can read the item
            // back from its tag.
            relativeLayout.setTag(emotionItem);
            imageView.setImageBitmap(emotionItem.getBitmap());
        }
        return view;
    }
}
