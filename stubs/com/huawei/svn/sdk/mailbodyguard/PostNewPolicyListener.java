// Stand-in for the SVN SDK's listener told when the policy server sent a new policy (or rolled one back).
package com.huawei.svn.sdk.mailbodyguard;

public interface PostNewPolicyListener {
    void postEventBus(boolean rollBack);
}
