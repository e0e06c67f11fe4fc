package com.huawei.it.hwbox.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.common.constants.HWBoxConstant;
import com.huawei.it.hwbox.ui.base.HWBoxBaseFileListFragment;

/**
 * The head of a search's results: the file category searched (0 all, 1 documents, 2 pictures, 3 videos, 4 audio) and
 * the scope ("searchAll" the whole space, "searchCurrent" the folder the search started in). Tapping either offers
 * the choices; the listener is told the one picked.
 */
public class HWBoxSearchFileCategoryUtils extends LinearLayout {
    private static final int[] CATEGORIES = {R.string.onebox_search_category_all, R.string.onebox_search_category_doc,
            R.string.onebox_search_category_picture, R.string.onebox_search_category_video,
            R.string.onebox_search_category_audio};
    private static final String[] SCOPES = {"searchAll", "searchCurrent"};
    private final TextView category;
    private final TextView scope;
    private SearchCategoryListener listener;

    /** What the user picks in the head. */
    public interface SearchCategoryListener {
        void onPopupWindowDismiss();

        /** The choices are shown (height > 0) or gone (0). */
        void onPopupWindowShow(int popupHeight);

        void searchCategorySelected(int categoryType);

        void searchFolderSelected(String currentFolder);
    }

    public HWBoxSearchFileCategoryUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        category = new TextView(context);
        category.setId(R.id.onebox_search_category);
        scope = new TextView(context);
        scope.setId(R.id.onebox_search_scope);
        addView(category, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(scope, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setCategoryStatus(0);
        setSearchFolderStatus(SCOPES[0]);
        category.setOnClickListener(v -> choose(labels(CATEGORIES), which -> listener.searchCategorySelected(which)));
        scope.setOnClickListener(v -> choose(new String[]{context.getString(R.string.onebox_search_scope_all),
                context.getString(R.string.onebox_search_scope_current)},
                which -> listener.searchFolderSelected(SCOPES[which])));
    }

    /** The file types of a category, as the search takes them ("" for all). */
    public static String fileTypes(int category) {
        switch (category) {
            case 1:
                return String.join(",", HWBoxConstant.OFFICE_TYPE);
            case 2:
                return "jpg,jpeg,png,gif,bmp";
            case 3:
                return "mp4,mov,avi,mkv,3gp";
            case 4:
                return "mp3,m4a,wav,aac,amr";
            default:
                return "";
        }
    }

    public void setHeadCategoryListener(SearchCategoryListener listener) {
        this.listener = listener;
    }

    /** The page the head belongs to. */
    public void setBaseFragment(HWBoxBaseFileListFragment fragment) {
    }

    public void setCategoryStatus(int categoryType) {
        category.setText(CATEGORIES[categoryType]);
    }

    public void setSearchFolderStatus(String currentFolder) {
        scope.setText(SCOPES[1].equals(currentFolder) ? R.string.onebox_search_scope_current
                : R.string.onebox_search_scope_all);
    }

    public void destroy() {
        listener = null;
    }

    private String[] labels(int[] ids) {
        String[] labels = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            labels[i] = getContext().getString(ids[i]);
        }
        return labels;
    }

    private interface Choice {
        void picked(int which);
    }

    private void choose(String[] items, Choice choice) {
        if (listener == null) {
            return;
        }
        listener.onPopupWindowShow(getHeight());
        new AlertDialog.Builder(getContext()).setItems(items, (dialog, which) -> choice.picked(which))
                .setOnDismissListener(dialog -> {
                    listener.onPopupWindowShow(0);
                    listener.onPopupWindowDismiss();
                }).show();
    }
}
