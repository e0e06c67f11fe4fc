// Stand-in for the ShareDrive SDK's notice of a user's first visit to a shared file (what the file view passes on).
package com.huawei.sharedrive.sdk.android.modelv2.request;

import java.io.Serializable;

public class FirstVisitedClouddriveRequest implements Serializable {
}
