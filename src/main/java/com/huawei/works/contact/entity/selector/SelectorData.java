package com.huawei.works.contact.entity.selector;

import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;

import java.io.Serializable;

/**
 * One row of the picker: the item (data), its id and type, and its selection status
 * (0 not selected, 1 selected, 2 not selectable, 3 pre-selected and fixed).
 */
public class SelectorData<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    public T data;
    public String id;
    public String name;
    public int type;
    public int status;
    public boolean hasPermission = true;

    public SelectorData() {
    }

    public SelectorData(T data, String id, String name, int type) {
        this.data = data;
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public boolean isSelected() {
        return status == 1 || status == 3;
    }

    public void setSelected(boolean selected) {
        if (isImmutable() || status == 2) {
            return;
        }
        status = selected ? 1 : 0;
        if (selected) {
            SelectorControllerDataManager.getInstance().addSelectedData(type, id);
        } else {
            removeSelectorData();
        }
    }

    /** Toggles the row's selection in the shared selection state. */
    public void click() {
        setSelected(status != 1);
    }

    public void removeSelectorData() {
        status = isImmutable() ? status : 0;
        SelectorControllerDataManager.getInstance().removeSelectedData(type, id);
        SelectorControllerDataManager.getInstance().removePreData(type, id);
    }

    public boolean isImmutable() {
        return status == 3;
    }

    public boolean isHasPermission() {
        return hasPermission;
    }
}
