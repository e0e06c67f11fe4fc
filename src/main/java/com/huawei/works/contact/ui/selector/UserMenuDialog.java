package com.huawei.works.contact.ui.selector;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;

import java.util.List;

/**
 * A selected person's numbers under their name: a tap picks (or drops) the number to call them on. One pick closes it
 * in single mode; otherwise several numbers may be picked.
 */
public class UserMenuDialog extends Dialog {
    private final ListView numbersView;
    private boolean singleMode;

    public UserMenuDialog(Activity activity) {
        super(activity);
        numbersView = new ListView(activity);
        setContentView(numbersView);
    }

    public void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
    }

    public void setUserInfo(UserInfo user) {
        setTitle(user.getDisplayName());
        List<String> numbers = user.getMobileList(true, false);
        numbersView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, numbers));
        numbersView.setOnItemClickListener((parent, view, position, id) -> {
            user.calleeNumber = numbers.get(position);
            SelectorControllerDataManager.getInstance().getTempCacheManager().addSelectedMobilesStatus(user.getPrimaryKey(), numbers.get(position));
            if (singleMode) {
                dismiss();
            }
        });
    }
}
