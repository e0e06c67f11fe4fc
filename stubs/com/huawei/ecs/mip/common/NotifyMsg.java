// Stand-in for the ECS message protocol's notification base (the maker's IM protocol library, not served): a message
// the server pushes, known by its command code.
package com.huawei.ecs.mip.common;

public abstract class NotifyMsg extends BaseObj {
    public abstract CmdCode getCmdCode();
}
