package com.huawei.it.hwbox.ui.bizui.uploadfiles;

/**
 * Takes the messages of a drive screen's work: dealFragmentFilesCallBack for the page, dealActivityFilesCallBack for
 * its host screen.
 */
public interface DealFilesCallBack {
    void dealFragmentFilesCallBack(HWBoxDealFilesCallBackBean bean);

    void dealActivityFilesCallBack(HWBoxDealFilesCallBackBean bean);
}
