package com.huawei.works.contact.ui.selector;

/**
 * How the older picker is opened: its title, list mode (2: the user's contacts), the header entries it shows (bits of
 * showHeader), whether only one may be picked, the caller's package (from), and the search it starts with.
 */
public class SelectOption {
    public String title;
    public int mode;
    public int showHeader;
    public int showOrg;
    public boolean singleChoice;
    public boolean supportLandscape;
    /** Whether the caller asks for the number each person is called on. */
    public boolean calleeNumber;
    public String from;
    public String searchText;

    /** An entry the caller names (a person's account, type 2 a terminal) with its status: 2 may not be picked, 3 may not be dropped. */
    public static class SelectData {
        public String account;
        public String name;
        public int type;
        public int status;
        public boolean hasPermission = true;
        private boolean selected;

        public boolean isImmutable() {
            return status == 3;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
