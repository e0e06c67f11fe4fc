package com.huawei.it.hwbox.ui.bizui.viewfile;

/**
 * A file reached through a share link: shown like any file, over a plain background while the link is read, which
 * the file's page takes away (hideBg) once it is ready.
 */
public class HWBoxAnalyzeLinkFileFolderActivity extends HWBoxViewFileActivity {
    public void hideBg() {
        getWindow().setBackgroundDrawable(null);
    }
}
