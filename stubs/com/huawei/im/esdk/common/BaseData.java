// Stand-in for the IM SDK's base of the data its local broadcasts carry.
package com.huawei.im.esdk.common;

import java.io.Serializable;

public class BaseData implements Serializable {
}
