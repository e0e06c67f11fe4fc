/*
 * Builds an anchored PopupWindow whose rows come from a list of ContactMenuItem and reports row
 * clicks to one OnItemClickListener. The constructor creates the shared row click handler,
 * inflates the container, adds one row per item through initView (createItemView picks a layout,
 * setItemImage fills the icon), then wraps the view in a focusable window and measures it.
 * leftShow uses that measured height to choose between showAsLeftUp and showAsLeftDown. Each row
 * keeps its item as the view tag, and the click handler reads it back to pass the item to the
 * listener.
 */
package com.huawei.works.contact.widget.popupMenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.huawei.it.w3m.core.utility.DensityUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.ContactMenuItem;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ResourceUtils;

import java.util.List;

public class ContactPopupMenu {
    private PopupWindow popupWindow;
    private LinearLayout menuContainer;
    private OnItemClickListener onItemClickListener;
    private Activity activity;
    private List<ContactMenuItem> items;
    /**
     * popupWidth stays WRAP_CONTENT, so the window is as wide as its widest row; contentWidth and
     * contentHeight hold the size measured at the end of the constructor.
     */
    private int popupWidth, contentWidth, contentHeight;

    public ContactPopupMenu(Activity activity, List<ContactMenuItem> items) {
        // Throughout this class, when RedirectProxy.redirect reports isSupport the method returns
        // at once (with redirectParams.result where a value is needed) and its own body does not
        // run.
        if (RedirectProxy.redirect(
                "ContactPopupMenu(android.app.Activity,java.util.List)",
                new Object[]{activity, items}, this,
                RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenu$PatchRedirect
        ).isSupport) {
            return;
        }
        // This handler must exist before initView runs, because initView attaches it to every
        // clickable row; it reads onItemClickListener at click time, so a listener set after
        // construction still receives clicks.
        itemClickListener = new View.OnClickListener() {
            {
                RedirectProxy.redirect(
                        "ContactPopupMenu$1(com.huawei.works.contact.widget.popupMenu.ContactPopupMenu)",
                        new Object[]{ContactPopupMenu.this}, this,
                        RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenu$1$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect(
                        "onClick(android.view.View)",
                        new Object[]{v}, this,
                        RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenu$1$PatchRedirect).isSupport) {

                    return;
                }
                if (onItemClickListener != null) {
                    // The tag is the ContactMenuItem that initView stored on the row, so the
                    // listener receives the item object itself rather than a position.
                    onItemClickListener.onItemClick((ContactMenuItem) v.getTag());
                }
            }
        };
        this.activity = activity;
        this.items = items;
        this.popupWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The layout must contain ll_menu_container; rows are added to it before the window is
        // created, so the measurement below includes all of them.
        View view = View.inflate(activity, R.layout.welink_widget_we_popup_menu, null);
        menuContainer = view.findViewById(R.id.ll_menu_container);
        initView(activity, items, popupWidth);
        popupWindow = new PopupWindow(view, this.popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background is set together with outside-touchable so that touches outside the
        // window can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Measuring with UNSPECIFIED gives the natural size of the rows. The show methods read
        // this measured size from getContentView() to place the window before it is laid out on
        // screen.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        contentWidth = view.getMeasuredWidth();
        contentHeight = view.getMeasuredHeight();
    }

    private ViewGroup createItemView(ContactMenuItem item2) {
        RedirectProxy.Result redirectParams = RedirectProxy.redirect(
                "createItemView(com.huawei.works.contact.entity.ContactMenuItem)",
                new Object[]{item2}, this,
                RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenu$PatchRedirect
        );
        if (redirectParams.isSupport) {
            return (ViewGroup) redirectParams.result;
        }

        ViewGroup itemView;
        int layoutId;
        // The row gets the icon layout if any one of three image sources is present: a non-empty
        // URL, a drawable, or a non-zero resource id.
        boolean existsImage = !TextUtils.isEmpty(item2.iconUrl) || item2.imgDrawable != null || item2.imgId != 0;
        if (existsImage) {
            layoutId = R.layout.welink_widget_we_popup_menu_icon_item;
        } else {
            layoutId = R.layout.welink_widget_we_popup_menu_item;
        }
        itemView = (ViewGroup) View.inflate(activity, layoutId, null);
        return itemView;
    }

    @SuppressWarnings("deprecation")
    private Drawable getDrawable(Context context, int resId) {
        RedirectProxy.Result redirectParams = RedirectProxy.redirect(
                "getDrawable(android.content.Context,int)",
                new Object[]{context, new Integer(resId)}, this,
                RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenu$PatchRedirect
        );
        if (redirectParams.isSupport) {
            return (Drawable) redirectParams.result;
        }
        return context.getResources().getDrawable(resId);
    }

    private void initView(Context ctx, List<ContactMenuItem> items, int width) {
        if (RedirectProxy.redirect(
                "initView(android.content.Context,java.util.List,int)",
                new Object[]{ctx, items, new Integer(width)}, this,
                RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenu$PatchRedirect).isSupport) {
            return;
        }
        // A null or empty list leaves the container empty, which gives a window with no rows.
        if (items == null || items.isEmpty()) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        for (ContactMenuItem item : items) {
            ViewGroup itemView = createItemView(item);
            setItemImage(itemView, item);
            TextView tvText = itemView.findViewById(R.id.tv_menu_item_text);
            tvText.setText(item.text);
            // A textColor of 0 means the color from the row layout is kept.
            if (item.textColor != 0) {
                tvText.setTextColor(item.textColor);
            }
            // A row that is not clickable gets grey text, which overrides any textColor set above,
            // and a translucent background. No click listener is attached further down, so tapping
            // it does nothing.
            if (!item.isClick) {
                itemView.setClickable(false);
                tvText.setTextColor(ResourceUtils.getColor(R.color.contacts_cccccc));
                itemView.setBackgroundColor(ResourceUtils.getColor(R.color.contacts_translucent));
            }
            // textSize is applied in raw pixels, so the item must already hold a pixel value, not
            // sp.
            tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.textSize);
            itemView.setTag(item);
            if (item.isClick) {
                itemView.setOnClickListener(itemClickListener);
            }
            menuContainer.addView(itemView, params);
        }
    }

    private void setItemImage(ViewGroup itemView, ContactMenuItem item) {
        if (RedirectProxy.redirect(
                "setItemImage(android.view.ViewGroup,com.huawei.works.contact.entity.ContactMenuItem)",
                new Object[]{itemView, item}, this,
                RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenu$PatchRedirect).isSupport) {
            return;
        }
        // The text-only layout may have no iv_menu_item_icon, so findViewById can return null, and
        // then no image or size is set.
        ImageView ivIcon = itemView.findViewById(R.id.iv_menu_item_icon);
        if (ivIcon != null) {
            // Sources are tried in order: the URL first, then the drawable, then the resource id.
            // A row with both a URL and a drawable shows the URL image.
            if (TextUtils.isEmpty(item.iconUrl)) {
                if (item.imgDrawable != null) {
                    ivIcon.setImageDrawable(item.imgDrawable);
                } else {
                    ivIcon.setImageDrawable(getDrawable(activity, item.imgId));
                }
            } else {
                // Glide loads the URL asynchronously and shows the same generic drawable while
                // loading and when the load fails.
                Glide.with(activity).load(item.iconUrl)
                        .placeholder(R.drawable.common_external_application_line)
                        .error(R.drawable.common_external_application_line)
                        .into(ivIcon);
            }

            ViewGroup.LayoutParams layoutParams = ivIcon.getLayoutParams();
            // The icon is resized to the item's iconWidth and iconHeight only when they differ
            // from the layout's values, which avoids a needless layout request.
            if (layoutParams.width != item.iconWidth || layoutParams.height != item.iconHeight) {
                layoutParams.width = item.iconWidth;
                layoutParams.height = item.iconHeight;
                ivIcon.setLayoutParams(layoutParams);
            }
        }
    }

    public PopupWindow getPopupWindow() {
        RedirectProxy.Result redirectParams = RedirectProxy.redirect(
                "getPopupWindow()",
                new Object[]{}, this,
                RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenu$PatchRedirect);
        if (redirectParams.isSupport) {
            return (PopupWindow) redirectParams.result;
        }

        return popupWindow;
    }

    public boolean isShow() {
        RedirectProxy.Result redirectParams = RedirectProxy.redirect(
                "isShow()",
                new Object[]{}, this,
                RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenu$PatchRedirect);
        if (redirectParams.isSupport) {
            return ((Boolean) redirectParams.result).booleanValue();
        }

        // A menu without a window counts as not showing.
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }

    public void leftShow(View anchor) {
        if (RedirectProxy.redirect(
                "leftShow(android.view.View)",
                new Object[]{anchor}, this,
                RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenu$PatchRedirect).isSupport) {
            return;
        }

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenH = KeyboardUtils.getScreenSize(activity)[1];
        // 锚点下方空间不足时向上弹出
        boolean showUp = (screenH - location[1]) < popupWindow.getContentView().getMeasuredHeight() + DensityUtil.dip2px(activity, 30);
        if (showUp) {
            showAsLeftUp(anchor);
        } else {
            showAsLeftDown(anchor);
        }

    }

    public void showAsLeftDown(View anchor) {
        if (RedirectProxy.redirect(
                "showAsLeftDown(android.view.View)",
                new Object[]{anchor}, this,
                RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenu$PatchRedirect).isSupport) {
            return;
        }
        // showAsDropDown measures from the anchor's bottom-left corner. Example: with an anchor
        // 200px wide and 100px high, a menu 300px wide and 16dp equal to 48px, offsetX is 100 -
        // 300 + 48 = -152, so the menu's right edge sits 48px past the anchor's centre.
        int offsetX = anchor.getMeasuredWidth() / 2 - popupWindow.getContentView().getMeasuredWidth() + KeyboardUtils.dpToPx(16);
        // This works out to -height/2 + 10dp, so the menu's top edge sits 10dp below the anchor's
        // vertical middle instead of at its bottom.
        int offsetY = anchor.getHeight() / 2 - anchor.getHeight() + KeyboardUtils.dpToPx(10);
        popupWindow.showAsDropDown(anchor, offsetX, offsetY);
    }

    public void showAsLeftUp(View anchor) {
        if (RedirectProxy.redirect(
                "showAsLeftUp(android.view.View)",
                new Object[]{anchor}, this,
                RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenu$PatchRedirect).isSupport) {
            return;
        }
        int offsetX = anchor.getMeasuredWidth() / 2 - popupWindow.getContentView().getMeasuredWidth() + KeyboardUtils.dpToPx(16);
        // offsetX is the same as in showAsLeftDown. Subtracting the menu height puts the menu's
        // bottom edge 10dp above the anchor's vertical middle; for an anchor 100px high, a menu
        // 400px tall and 10dp equal to 30px, offsetY is 50 - 100 - 30 - 400 = -480.
        int offsetY = anchor.getHeight() / 2 - anchor.getHeight() - KeyboardUtils.dpToPx(10) - popupWindow.getContentView().getMeasuredHeight();
        popupWindow.showAsDropDown(anchor, offsetX, offsetY);
    }

    /**
     * This handler is assigned in the constructor and attached only to clickable rows.
     */
    private View.OnClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ContactMenuItem item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        if (RedirectProxy.redirect(
                "setOnItemClickListener(com.huawei.works.contact.widget.popupMenu.ContactPopupMenu$OnItemClickListener)",
                new Object[]{listener}, this,
                RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenu$PatchRedirect).isSupport) {
            return;
        }

        // The value may be null, in which case clicks are ignored.
        this.onItemClickListener = listener;
    }
}
