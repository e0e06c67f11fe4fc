// Stand-in for the iDesk SDK's document opener: hands a sandbox document to the office app.
package com.huawei.idesk.sdk.fsm;

import com.huawei.byod.sdk.fsm.IDeskOpenDocOption;

public interface IDocumentOpener {
    void openDocument(IDeskOpenDocOption option) throws Exception;
}
