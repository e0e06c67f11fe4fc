package com.huawei.works.contact.fragment.organization;

import android.content.Context;
import android.widget.PopupMenu;

import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseFragment;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The title bar's list of the departments above the one shown (the path from the top): a button
 * opens it as a menu, picking one goes to that department. The button is shown only while there
 * is a department above.
 */
public class ListLoader<T extends DeptInfo> implements BaseFragment.Component {
    private final List<T> content = new ArrayList<>();
    private ListCallback callback;
    private Context context;
    private MPImageButton popupButton;

    /** What the page does for the list. */
    public interface ListCallback {
        void goToDept(DeptInfo deptInfo);

        void onShowPopupIcon();

        void onHidePopupIcon();
    }

    public ListLoader(List<T> content) {
        if (content != null) {
            this.content.addAll(content);
        }
    }

    @Override
    public void onAttach(BaseFragment page) {
        callback = (ListCallback) page;
        context = page.getSafeContext();
    }

    /** The button that opens the list; made at the first call. */
    public MPImageButton getPopupButton() {
        if (popupButton == null && context != null) {
            popupButton = new MPImageButton(context);
            popupButton.setImageDrawable(DrawableUtils.getTintedDrawable(context, R.drawable.common_arrow_down_line, R.color.contacts_c333333));
            popupButton.setOnClickListener(v -> showList());
        }
        return popupButton;
    }

    private void showList() {
        PopupMenu menu = new PopupMenu(context, popupButton);
        for (int i = 0; i < content.size(); i++) {
            menu.getMenu().add(0, i, i, content.get(i).deptName);
        }
        menu.setOnMenuItemClickListener(item -> {
            callback.goToDept(content.get(item.getItemId()));
            return true;
        });
        menu.show();
    }

    /** The page is shown: its button shows when there is a department above. */
    public void onMenuVisible() {
        if (callback == null) {
            return;
        }
        if (content.isEmpty()) {
            callback.onHidePopupIcon();
        } else {
            callback.onShowPopupIcon();
        }
    }

    /** The page loads again: the button follows the list as on showing. */
    public void retry() {
        onMenuVisible();
    }
}
