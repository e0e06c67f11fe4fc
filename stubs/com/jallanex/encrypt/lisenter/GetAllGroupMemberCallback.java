// Stand-in for the secure chip SDK's callback of a group read.
package com.jallanex.encrypt.lisenter;

import com.jallanex.encrypt.bean.AllGroupInfoBean;

public interface GetAllGroupMemberCallback {
    void onSuccess(AllGroupInfoBean bean);

    void onFailed(int code);
}
