package com.huawei.hwespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder;
import com.huawei.hwespace.module.chat.logic.ChatDataLogic;
import com.huawei.hwespace.module.chat.ui.ChatActivity;
import com.huawei.hwespace.module.chat.ui.MediaBrowseActivity;
import com.huawei.hwespace.module.chat.ui.MediaListActivity;
import com.huawei.im.esdk.dao.impl.InstantMessageDao;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;
import com.huawei.im.esdk.module.um.UmResourceUtil;
import com.huawei.im.esdk.stub.ImServer;
import com.huawei.it.w3m.login.manager.LoginManager;

import huawei.w3.FromStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * A chat's pictures from the app's start (job 3): a picture message in the chat opens the media browser on it (the
 * chat's pictures and videos, not its voice clips); its original downloads from the IM server with its progress and
 * shows; swiped to the next, an expired picture says so; "All" lists the chat's media, one of which opens the
 * browser again, where the picture is deleted from the chat and a tap closes the browser, handing back the message
 * shown, which the chat scrolls to; a picture the server did not give is marked in the chat, where a retry asks the
 * server for it again (job 1's links of failed media).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaFromStartTest {
    private static final byte[] BEACH = new byte[200 * 1024];

    @Before
    public void setUp() {
        ImServer.getInstance().clear();
        Arrays.fill(BEACH, (byte) 7);
        ImServer.getInstance().putFile("beach.jpg", BEACH);
        ImServer.getInstance().putFile("city.jpg", new byte[]{1, 2, 3});
        ImServer.getInstance().send(new InstantMessage("101", "bob", "alice", "Look", 1000L));
        ImServer.getInstance().send(picture("102", "beach.jpg", BEACH.length, 1001L));
        ImServer.getInstance().send(picture("103", "city.jpg", 3, 1002L));
        LoginManager.getInstance().login("alice", "tenant-a");
        for (String name : new String[]{"beach.jpg", "city.jpg"}) {
            new File(UmResourceUtil.getMediaDir(), name).delete();
        }
    }

    @After
    public void tearDown() {
        ImServer.getInstance().clear();
    }

    private static InstantMessage picture(String id, String name, long size, long time) {
        InstantMessage message = new InstantMessage(id, "bob", "alice", "", time);
        message.setMediaRes(new MediaResource(MediaResource.TYPE_PICTURE, name, size, 800, 600));
        return message;
    }

    @Test
    public void picturesOfTheChatAreBrowsedDownloadedListedAndRemoved() throws Exception {
        // a voice clip of the chat is no page of the browser
        InstantMessage voice = new InstantMessage("104", "bob", "alice", "", 1003L);
        voice.setMediaRes(new MediaResource(MediaResource.TYPE_AUDIO, "hello.amr", 3, 0, 0));
        ImServer.getInstance().send(voice);
        ChatActivity chat = ChatFromStartTest.openChat("bob");
        ListView list = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        View picture = row(list, "102").findViewById(R.id.im_chat_item_picture);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(View.GONE, row(list, "101").findViewById(R.id.im_chat_item_picture).getVisibility());
        picture.performClick();
        MediaBrowseActivity browser = FromStart.open(MediaBrowseActivity.class, shadowOf(chat).getNextStartedActivity());
        RecyclerView pager = layout(browser.findViewById(R.id.im_media_pager));
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals("102", browser.getCurrentData().getMessageId());

        // the original is not on the device: its button offers it with its size, and downloads it
        PictureScanPagerHolder page = (PictureScanPagerHolder) pager.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, page.originalPicButton.getVisibility());
        assertEquals(browser.getString(R.string.im_scan_original_pic) + "(200.0KB)", page.originalPicText.getText().toString());
        page.originalPicButton.performClick();
        waitFor(() -> browser.getString(R.string.im_completed).equals(page.originalPicText.getText().toString()));
        assertEquals(100, page.progressBar.getProgress());
        assertEquals(View.VISIBLE, page.pictureView.getVisibility());
        File original = new File(UmResourceUtil.getMediaDir(), "beach.jpg");
        assertTrue(Arrays.equals(BEACH, Files.readAllBytes(original.toPath())));
        // a second later the button goes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, page.originalPicButton.getVisibility());

        // the next picture expired on the server: asked for, the page says so
        ImServer.getInstance().dropFile("city.jpg", MediaResource.STATE_EXPIRED);
        pager.scrollToPosition(1);
        layout(pager);
        assertEquals("103", browser.getCurrentData().getMessageId());
        PictureScanPagerHolder next = (PictureScanPagerHolder) pager.findViewHolderForAdapterPosition(1);
        next.originalPicButton.performClick();
        waitFor(() -> next.expiredTipView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, next.originalPicButton.getVisibility());

        // All: the chat's media in a grid, the browser closed; the first opens it again
        browser.findViewById(R.id.im_media_show_all).performClick();
        assertTrue(browser.isFinishing());
        Intent all = shadowOf(browser).getNextStartedActivity();
        assertEquals(1, all.getIntExtra("picture_index", -1));
        MediaListActivity media = FromStart.open(MediaListActivity.class, all);
        GridView grid = media.findViewById(R.id.im_media_grid);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        MediaBrowseActivity again = FromStart.open(MediaBrowseActivity.class, shadowOf(media).getNextStartedActivity());
        RecyclerView pager2 = layout(again.findViewById(R.id.im_media_pager));
        assertEquals("102", again.getCurrentData().getMessageId());

        // deleted: the picture leaves the chat and the browser
        again.findViewById(R.id.im_media_delete).performClick();
        waitFor(() -> pager2.getAdapter().getItemCount() == 1);
        assertTrue(InstantMessageDao.queryMessagesById("102").isEmpty());
        layout(pager2);
        assertEquals("103", again.getCurrentData().getMessageId());

        // a tap on the page closes the browser with the message shown
        pager2.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals("103", ((InstantMessage) shadowOf(again).getResultIntent()
                .getSerializableExtra("huawei.extra.message")).getMessageId());
    }

    @Test
    public void pictureTheServerDeletedSaysSoAndTheChatShowsItsMessageAfter() throws Exception {
        ImServer.getInstance().dropFile("beach.jpg", MediaResource.STATE_DELETED);
        for (int i = 4; i < 30; i++) {
            ImServer.getInstance().send(new InstantMessage(String.valueOf(100 + i), "bob", "alice", "note " + i, 1000L + i));
        }
        ChatActivity chat = ChatFromStartTest.openChat("bob");
        ListView list = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        assertTrue(list.getFirstVisiblePosition() > 0);
        // older messages pulled in, the picture scrolled to and tapped
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(29, list.getAdapter().getCount());
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        row(list, "102").findViewById(R.id.im_chat_item_picture).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(chat).getNextStartedActivityForResult();
        MediaBrowseActivity browser = FromStart.open(MediaBrowseActivity.class, opened.intent);
        RecyclerView pager = layout(browser.findViewById(R.id.im_media_pager));
        PictureScanPagerHolder page = (PictureScanPagerHolder) pager.findViewHolderForAdapterPosition(0);
        page.originalPicButton.performClick();
        waitFor(() -> page.deletedTipView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.originalPicButton.getVisibility());
        // the placeholder goes under the tip
        assertEquals(View.GONE, page.thumbnailView.getVisibility());
        assertFalse(new File(UmResourceUtil.getMediaDir(), "beach.jpg").exists());

        // a tap closes the browser: the chat shows the picture's message at its top
        page.itemView.performClick();
        shadowOf(chat).receiveResult(opened.intent, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getFirstVisiblePosition());
    }

    /** An original whose download failed is offered again: tapped once more, it downloads (job 3). */
    @Test
    public void originalWhoseDownloadFailedDownloadsOnTheNextTap() throws Exception {
        ImServer.getInstance().dropFile("beach.jpg", MediaResource.STATE_KEPT);
        ChatActivity chat = ChatFromStartTest.openChat("bob");
        ListView list = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        row(list, "102").findViewById(R.id.im_chat_item_picture).performClick();
        MediaBrowseActivity browser = FromStart.open(MediaBrowseActivity.class, shadowOf(chat).getNextStartedActivity());
        PictureScanPagerHolder page = (PictureScanPagerHolder) layout(browser.findViewById(R.id.im_media_pager))
                .findViewHolderForAdapterPosition(0);
        page.originalPicButton.performClick();
        waitFor(() -> browser.getString(R.string.im_scan_original_pic_failed).equals(page.originalPicText.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, page.originalPicButton.getVisibility());
        ImServer.getInstance().putFile("beach.jpg", BEACH);
        page.originalPicButton.performClick();
        waitFor(() -> browser.getString(R.string.im_completed).equals(page.originalPicText.getText().toString()));
        assertTrue(Arrays.equals(BEACH, Files.readAllBytes(new File(UmResourceUtil.getMediaDir(), "beach.jpg").toPath())));
    }

    @Test
    public void pictureTheServerDidNotGiveIsAskedForAgainFromTheChat() throws Exception {
        ImServer.getInstance().dropFile("city.jpg", MediaResource.STATE_EXPIRED);
        ChatActivity chat = ChatFromStartTest.openChat("bob");
        ListView list = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, row(list, "103").findViewById(R.id.im_chat_item_fail).getVisibility());
        row(list, "103").findViewById(R.id.im_chat_item_picture).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(chat).getNextStartedActivityForResult();
        MediaBrowseActivity browser = FromStart.open(MediaBrowseActivity.class, opened.intent);
        RecyclerView pager = layout(browser.findViewById(R.id.im_media_pager));
        assertEquals("103", browser.getCurrentData().getMessageId());
        PictureScanPagerHolder page = (PictureScanPagerHolder) pager.findViewHolderForAdapterPosition(1);
        page.originalPicButton.performClick();
        waitFor(() -> page.expiredTipView.getVisibility() == View.VISIBLE);
        page.itemView.performClick();
        shadowOf(chat).receiveResult(opened.intent, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // back in the chat the picture says it is not available; the server has it again: retried, it is
        TextView tip = row(list, "103").findViewById(R.id.im_chat_item_fail);
        assertEquals(View.VISIBLE, tip.getVisibility());
        ImServer.getInstance().putFile("city.jpg", new byte[]{1, 2, 3});
        tip.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewWithTag(R.string.im_media_retry).performClick();
        waitFor(() -> row(list, "103").findViewById(R.id.im_chat_item_fail).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(list, "103").findViewById(R.id.im_chat_item_fail).getVisibility());
        row(list, "103").findViewById(R.id.im_chat_item_picture).performClick();
        MediaBrowseActivity again = FromStart.open(MediaBrowseActivity.class,
                shadowOf(chat).getNextStartedActivityForResult().intent);
        PictureScanPagerHolder retried = (PictureScanPagerHolder) layout(again.findViewById(R.id.im_media_pager))
                .findViewHolderForAdapterPosition(1);
        retried.originalPicButton.performClick();
        waitFor(() -> again.getString(R.string.im_completed).equals(retried.originalPicText.getText().toString()));
        assertTrue(new File(UmResourceUtil.getMediaDir(), "city.jpg").exists());
    }

    /** The chat's row of the message of this id (on the screen). */
    private static View row(ListView list, String messageId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ChatDataLogic.ListItem item = (ChatDataLogic.ListItem) list.getItemAtPosition(list.getFirstVisiblePosition() + i);
            if (item.message.getMessageId().equals(messageId)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of message " + messageId);
    }

    private static RecyclerView layout(RecyclerView pager) {
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1000, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
