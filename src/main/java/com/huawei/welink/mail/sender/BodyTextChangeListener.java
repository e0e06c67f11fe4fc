package com.huawei.welink.mail.sender;

import com.huawei.welink.mail.reditor.view.RichEditor;
import com.huawei.welink.mail.reditor.view.RichEditorNew;

/**
 * 正文编辑器的内容变了：重查能否发送
 */
public class BodyTextChangeListener implements RichEditor.OnTextChangeListener {
    private final WriteMailFragment fragment;

    private final RichEditorNew editor;

    public BodyTextChangeListener(WriteMailFragment fragment, RichEditorNew editor) {
        this.fragment = fragment;
        this.editor = editor;
    }

    @Override
    public void onTextChange(String html) {
        if (editor.getVisibility() == android.view.View.VISIBLE) {
            fragment.isSendLegal();
        }
    }
}
