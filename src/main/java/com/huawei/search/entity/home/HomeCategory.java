package com.huawei.search.entity.home;

import java.util.Objects;

/**
 * A search category: its type (the module it searches), its name, title and icon resources, and for a category
 * that lives outside the app, its page's URL. Two categories are the same when their types are.
 */
public class HomeCategory {
    private String type;
    private String name;
    private int titleRes;
    private int iconRes;
    private String url;
    private boolean external;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isExternal() {
        return external;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HomeCategory && Objects.equals(type, ((HomeCategory) o).type);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(type);
    }
}
