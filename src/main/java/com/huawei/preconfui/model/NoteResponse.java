package com.huawei.preconfui.model;

/**
 * A meeting note.
 */
public class NoteResponse {
}
