/*
 * Supplies grid cells for the built-in emotion set: the count, the item and the bitmap for each
 * position all come from EmotionResources, and the adapter keeps no list of its own. Every public
 * method first calls RedirectProxy.redirect, and when the returned result reports isSupport it
 * hands back redirect.result instead of running its own body. getView builds each cell once as a
 * LinearLayout wrapping an ImageView and stores that ImageView as the container's tag. On reuse it
 * reads the ImageView back from the tag, so only the bitmap changes.
 */
package com.huawei.hwespace.module.chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.hwespace.util.EmotionResources;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

public class EmotionAdapter extends BaseAdapter {

    /**
     * Filled from the first parent that getView receives and kept after that, so later cells use
     * it even if they are given another parent.
     */
    private Context context;

    /**
     * When set, each new cell gets its own drawable made from this one's constant state.
     */
    private Drawable backgroundDrawable;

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

    public int getCount() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionAdapter$PatchRedirect);
        // The count is read from EmotionResources on each call, so the grid size follows that
        // class directly.
        return !redirect.isSupport ? EmotionResources.getCount() : ((Integer) redirect.result).intValue();
    }

    public Object getItem(int position) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionAdapter$PatchRedirect);
        return !redirect.isSupport ? EmotionResources.getItem(position) : redirect.result;
    }

    public long getItemId(int position) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionAdapter$PatchRedirect);
        // The id is the position itself, so position 5 gives id 5.
        return !redirect.isSupport ? (long) position : ((Long) redirect.result).longValue();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        View itemView;
        RedirectProxy.Result redirect = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)", new Object[]{new Integer(position), convertView, parent}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (View) redirect.result;
        }
        // A recycled view must be one built in this branch, because the else branch casts its tag
        // to ImageView.
        if (convertView == null) {
            if (this.context == null) {
                this.context = parent.getContext();
            }
            ImageView newImageView = new ImageView(this.context);
            newImageView.setClickable(false);
            Drawable drawable = this.backgroundDrawable;
            if (drawable != null) {
                // newDrawable gives each cell a separate Drawable instance instead of sharing one.
                // If there is no constant state, the cell gets no background.
                Drawable.ConstantState constantState = drawable.getConstantState();
                if (constantState != null) {
                    newImageView.setBackgroundDrawable(constantState.newDrawable());
                }
            }
            // Sizes are given in dp and scaled to pixels. At density 2.0 the padding is 6 px and
            // the image is 60 by 60 px. At density 1.5 the padding is (int) 4.5 = 4 px and the
            // size is 45 px.
            float density = this.context.getResources().getDisplayMetrics().density;
            int padding = (int) (3.0f * density);
            newImageView.setPadding(padding, padding, padding, padding);
            int size = (int) (30.0f * density);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.gravity = 17;
            newImageView.setLayoutParams(layoutParams);
            // FIT_XY stretches the bitmap to fill the square inside the padding, whatever its
            // aspect ratio.
            newImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout container = new LinearLayout(this.context);
            container.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
            container.setGravity(17);
            container.addView(newImageView);
            // The container's tag holds the ImageView, so a recycled cell can reach it without
            // findViewById.
            container.setTag(newImageView);
            imageView = newImageView;
            itemView = container;
        } else {
            // This depends on the tag set when the cell was built.
            ImageView cachedImageView = (ImageView) convertView.getTag();
            itemView = convertView;
            imageView = cachedImageView;
        }
        // The bitmap is set on both paths, so a recycled cell never keeps the image of its
        // previous position.
        imageView.setImageBitmap(EmotionResources.getBitmap(position));
        return itemView;
    }
}
