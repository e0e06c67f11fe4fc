package com.huawei.it.hwbox.ui.bizui.viewfile;

/**
 * A file reached through a share link: shown like any file, over a plain background while the link is read, which
 * the file's page takes away (hideBg) once it is ready.
 */
public class HWBoxAnalyzeLinkFileFolderActivity extends HWBoxViewFileActivity {
    /** Shows the file's own page; withBackground keeps the plain background until the page takes it away. */
    public void loadViewFileFragment(boolean withBackground) {
        loadViewFileFragment();
    }

    public void hideBg() {
        getWindow().setBackgroundDrawable(null);
    }
}
