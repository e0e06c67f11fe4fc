package com.huawei.works.contact.task.avatar;

import static com.huawei.works.contact.ContactsScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * J10's observer of shared avatar files: a written file asks for it again; a failed one reports the error between
 * "fail:" and "?" and stops the watching.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarInfoContentObserverTest {
    private final List<String> told = new CopyOnWriteArrayList<>();

    @Test
    public void writtenFileIsReadAgainAndFailureEndsTheWatching() throws Exception {
        Uri watched = Uri.parse("content://welink.share/avatar");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        resolver.registerContentObserver(watched, true, new AvatarInfoContentObserver(0, null, new AvatarHelper.AvatarShareFileCallBack() {
            @Override
            public void retry() {
                told.add("retry");
            }

            @Override
            public void error(String error) {
                told.add("error " + error);
            }
        }, null));

        resolver.notifyChange(Uri.parse("content://welink.share/avatar/alice/success?t=1"), null);
        waitFor(() -> told.size() == 1);
        resolver.notifyChange(Uri.parse("content://welink.share/avatar/alice/fail:no space?t=2"), null);
        waitFor(() -> told.size() == 2);
        resolver.notifyChange(Uri.parse("content://welink.share/avatar/alice/success?t=3"), null);
        Thread.sleep(500);
        assertEquals("[retry, error no space]", told.toString());
    }
}
