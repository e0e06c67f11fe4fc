package com.huawei.hwmconf.presentation.dependency;

/**
 * Adds the contacts chosen in the host app's contact picker to the meeting.
 */
public interface IAddAttendeesHandle {
    void onActivityResult(int requestCode, int resultCode, android.content.Intent data);

    void dealContactSelect(android.content.Intent data);
}
