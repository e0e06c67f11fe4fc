package com.huawei.works.contact.entity;

/**
 * An entry the tenant adds to the contacts tab's "+" menu: its name, logo file and the address it opens.
 */
public class ContactsPlusMenu {
    private String name;
    private String logoPath;
    private String url;
    private boolean show;

    public ContactsPlusMenu(String name, String logoPath, String url, boolean show) {
        this.name = name;
        this.logoPath = logoPath;
        this.url = url;
        this.show = show;
    }

    public String getName() {
        return name;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShow() {
        return show;
    }
}
