// Stand-in for the ShareDrive SDK's rights of the user in a team space or folder.
package com.huawei.sharedrive.sdk.android.modelv2.response;

import java.io.Serializable;

public class PermissionEntity implements Serializable {
}
