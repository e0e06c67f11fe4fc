package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;

/**
 * The presenter of a note results page (NoteView).
 */
public interface NotePresenter extends BasePresenter {
}
