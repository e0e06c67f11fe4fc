/*
 * Declares a note page contract on top of AttendeeView: show an existing note, clear the input,
 * read the text and finish.
 */
package com.huawei.preconfui.view;

import com.huawei.preconfui.model.NoteResponse;

/**
 * 备注
 */
public interface NoteView extends AttendeeView {
    void finish();

    /**
     * 显示已存在的备注
     *
     * @param response
     */
    void showNote(NoteResponse.ResponseBean response);

    /**
     * 清空输入框
     */
    void clearNoteInput();

    /**
     * Returns the text currently in the note input.
     */
    String getNoteText();
}
