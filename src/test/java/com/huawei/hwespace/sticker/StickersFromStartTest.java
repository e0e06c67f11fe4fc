package com.huawei.hwespace.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwespace.ChatFromStartTest;
import com.huawei.hwespace.R;
import com.huawei.hwespace.module.chat.ui.ChatActivity;
import com.huawei.hwespace.module.chat.ui.EmotionAlbumActivity;
import com.huawei.hwespace.module.favstickers.FavStickersCache;
import com.huawei.hwespace.module.favstickers.ui.MyStickerActivity;
import com.huawei.hwespace.module.stickermall.StickerMallActivity;
import com.huawei.hwespace.stub.StickerServer;
import com.huawei.im.esdk.common.LocalBroadcast;
import com.huawei.im.esdk.dao.impl.InstantMessageDao;
import com.huawei.im.esdk.data.entity.FavStickerEntity;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.stub.ImServer;
import com.huawei.it.w3m.login.manager.LoginManager;

import huawei.w3.FromStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The chat input's stickers from the app's start (IM jobs 5 and 6): a chat's sticker button opens the user's
 * favourite stickers, fetched from the sticker server, and one tapped is sent into the chat (job 6); from there
 * "my stickers" leads to the sticker mall, where an album opened and added shows in my stickers (job 5).
 */
@RunWith(RobolectricTestRunner.class)
public class StickersFromStartTest {
    private StickerServer server;

    @Before
    public void setUp() throws Exception {
        server = new StickerServer();
        System.setProperty("w3.api.host", server.host());
        FavStickersCache.INSTANCE.setStickers("sticker_type_fav", Collections.emptyList());
        FavStickersCache.INSTANCE.setStickers("sticker_type_item", Collections.emptyList());
        FavStickersCache.INSTANCE.clearDownloadFailStickers();
        ImServer.getInstance().clear();
        ImServer.getInstance().send(new InstantMessage("101", "bob", "alice", "Guten Morgen", 1000L));
        LoginManager.getInstance().login("alice", "tenant-a");
    }

    @After
    public void tearDown() {
        ImServer.getInstance().clear();
        System.clearProperty("w3.api.host");
        server.stop();
    }

    @Test
    public void favouriteStickerIsSentIntoTheChat() throws Exception {
        server.keepSticker("alice", "sticker_type_fav", "thumbs-up", "obj-1");
        server.addFile("obj-1", new byte[] {'G', 'I', 'F', '8', '9', 'a'});
        ChatActivity chat = ChatFromStartTest.openChat("bob");
        GridView favourites = openStickers(chat);
        // the favourites come from the sticker server, their files fetched to the device
        waitFor(() -> favourites.getAdapter().getCount() == 2
                && ((FavStickerEntity) favourites.getAdapter().getItem(1)).getLocalPath() != null);
        assertEquals("thumbs-up", ((FavStickerEntity) favourites.getAdapter().getItem(1)).getEmojiId());

        favourites.performItemClick(favourites.getChildAt(1), 1, 1);
        ListView list = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> ChatFromStartTest.texts(list).contains("[sticker]thumbs-up"));
        assertTrue(ChatFromStartTest.texts(list).toString(), ChatFromStartTest.texts(list).contains("[sticker]thumbs-up"));
        // it reaches bob: his chat with alice ends with it
        List<InstantMessage> bobs = InstantMessageDao.queryChat("bob", "alice");
        assertEquals("[sticker]thumbs-up", bobs.get(bobs.size() - 1).getContent());
        assertEquals("alice", bobs.get(bobs.size() - 1).getFromId());
    }

    @Test
    public void albumAddedInTheMallShowsInMyStickers() throws Exception {
        server.addAlbum("cats", "Cats", "Cats that say hello", Map.of("cat-hello", "obj-2"));
        server.addAlbum("dogs", "Dogs", "Dogs that wave", Map.of("dog-wave", "obj-3"));
        ChatActivity chat = ChatFromStartTest.openChat("bob");
        GridView favourites = openStickers(chat);
        // the first cell opens my stickers: no album yet
        favourites.performItemClick(favourites.getChildAt(0), 0, 0);
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(MyStickerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MyStickerActivity> myScreen = Robolectric.buildActivity(MyStickerActivity.class, intent)
                .setup();
        MyStickerActivity mine = myScreen.get();
        waitFor(() -> mine.findViewById(R.id.im_sticker_my_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) mine.findViewById(R.id.im_sticker_my_list)).getAdapter().getCount());

        // the mall lists the server's albums
        mine.findViewById(R.id.im_sticker_my_mall).performClick();
        StickerMallActivity mall = FromStart.open(StickerMallActivity.class, shadowOf(mine).getNextStartedActivity());
        myScreen.pause().stop();
        RecyclerView albums = mall.findViewById(R.id.rcv_content);
        waitFor(() -> albums.getAdapter().getItemCount() == 2);
        albums.measure(0, 0);
        albums.layout(0, 0, 1000, 2000);
        assertEquals(List.of("Add", "Cats", "Cats that say hello"), ChatFromStartTest.texts(albums.getChildAt(0)));

        // an album opened shows its detail; added, it is the user's
        albums.getChildAt(0).findViewById(R.id.rl_album_item).performClick();
        EmotionAlbumActivity album = FromStart.open(EmotionAlbumActivity.class,
                shadowOf(mall).getNextStartedActivity());
        TextView add = album.findViewById(R.id.tv_add_emotions);
        waitFor(() -> album.findViewById(R.id.gv_emotion_list).getVisibility() == View.VISIBLE);
        assertEquals("Cats", ((TextView) album.findViewById(R.id.title_text)).getText().toString());
        assertEquals(1, ((GridView) album.findViewById(R.id.gv_emotion_list)).getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        add.performClick();
        waitFor(() -> !add.isEnabled());
        assertEquals(album.getString(R.string.im_sticker_added), add.getText().toString());
        assertEquals(List.of("cats"), server.albumsOf("alice"));
        // the mall's row shows it added
        waitFor(() -> ChatFromStartTest.texts(albums.getChildAt(0)).contains("Added"));
        album.finish();
        mall.finish();

        // back in my stickers, it is there
        myScreen.start().resume();
        ListView myAlbums = mine.findViewById(R.id.im_sticker_my_list);
        waitFor(() -> myAlbums.getAdapter().getCount() == 1);
        myAlbums.measure(0, 0);
        myAlbums.layout(0, 0, 1000, 2000);
        assertEquals("Cats", ((TextView) myAlbums.getChildAt(0).findViewById(R.id.im_sticker_my_name)).getText()
                .toString());
        assertEquals(View.GONE, mine.findViewById(R.id.im_sticker_my_empty).getVisibility());
    }

    @Test
    public void albumTakenOutOfTheMallIsNotAdded() throws Exception {
        server.addAlbum("cats", "Cats", "Cats that say hello", Map.of("cat-hello", "obj-2"));
        MyStickerActivity mine = openMyStickers(openStickers(ChatFromStartTest.openChat("bob")));
        mine.findViewById(R.id.im_sticker_my_mall).performClick();
        StickerMallActivity mall = FromStart.open(StickerMallActivity.class, shadowOf(mine).getNextStartedActivity());
        RecyclerView albums = mall.findViewById(R.id.rcv_content);
        waitFor(() -> albums.getAdapter().getItemCount() == 1);
        albums.measure(0, 0);
        albums.layout(0, 0, 1000, 2000);
        albums.getChildAt(0).findViewById(R.id.rl_album_item).performClick();
        EmotionAlbumActivity album = FromStart.open(EmotionAlbumActivity.class,
                shadowOf(mall).getNextStartedActivity());
        waitFor(() -> album.findViewById(R.id.gv_emotion_list).getVisibility() == View.VISIBLE);
        // the album is unpublished while the user looks at it: adding it is refused and said so
        server.unpublish("cats");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView add = album.findViewById(R.id.tv_add_emotions);
        add.performClick();
        waitFor(() -> album.getString(R.string.im_sticker_un_publish).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(album.getString(R.string.im_sticker_un_publish), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isEnabled());
        assertEquals(album.getString(R.string.im_sticker_add), add.getText().toString());
        assertEquals(List.of(), server.albumsOf("alice"));
    }

    @Test
    public void albumRemovedInMyStickersIsNoLongerTheUsers() throws Exception {
        server.addAlbum("cats", "Cats", "Cats that say hello", Map.of("cat-hello", "obj-2"));
        server.addAlbum("dogs", "Dogs", "Dogs that wave", Map.of("dog-wave", "obj-3"));
        server.addUserAlbum("alice", "cats");
        server.addUserAlbum("alice", "dogs");
        MyStickerActivity mine = openMyStickers(openStickers(ChatFromStartTest.openChat("bob")));
        ListView myAlbums = mine.findViewById(R.id.im_sticker_my_list);
        waitFor(() -> myAlbums.getAdapter().getCount() == 2);
        myAlbums.measure(0, 0);
        myAlbums.layout(0, 0, 1000, 2000);
        assertEquals(List.of("Cats", "Remove", "Dogs", "Remove"), ChatFromStartTest.texts(myAlbums));
        myAlbums.getChildAt(0).findViewById(R.id.im_sticker_my_remove).performClick();
        waitFor(() -> myAlbums.getAdapter().getCount() == 1);
        myAlbums.layout(0, 0, 1000, 2000);
        assertEquals(List.of("Dogs", "Remove"), ChatFromStartTest.texts(myAlbums));
        assertEquals(List.of("dogs"), server.albumsOf("alice"));
    }

    @Test
    public void favouriteWhoseFileFailedIsFetchedAgainOnceReconnected() throws Exception {
        server.keepSticker("alice", "sticker_type_fav", "thumbs-up", "obj-1");
        GridView favourites = openStickers(ChatFromStartTest.openChat("bob"));
        waitFor(() -> favourites.getAdapter().getCount() == 2);
        // the server lacks its file: the sticker stays loading and is not asked for again
        FavStickerEntity sticker = (FavStickerEntity) favourites.getAdapter().getItem(1);
        waitFor(() -> FavStickersCache.INSTANCE.isDownloadFailed("obj-1"));
        assertTrue(FavStickersCache.INSTANCE.isDownloadFailed("obj-1"));
        favourites.layout(0, 0, 1000, 1000);
        assertEquals(View.VISIBLE, favourites.getChildAt(1).findViewById(R.id.rl_loading).getVisibility());
        // the file is there now; the connection comes back: the sticker is fetched and shown
        server.addFile("obj-1", new byte[] {'G', 'I', 'F', '8', '9', 'a'});
        LocalBroadcast.getInstance().sendBroadcast("com.huawei.espace.service.connecttoserver",
                new LocalBroadcast.ReceiveData());
        waitFor(() -> ((FavStickerEntity) favourites.getAdapter().getItem(1)).getLocalPath() != null);
        assertEquals("thumbs-up", ((FavStickerEntity) favourites.getAdapter().getItem(1)).getEmojiId());
        waitFor(() -> {
            favourites.layout(0, 0, 1000, 1000);
            return favourites.getChildAt(1).findViewById(R.id.rl_loading).getVisibility() == View.GONE;
        });
        assertEquals(View.GONE, favourites.getChildAt(1).findViewById(R.id.rl_loading).getVisibility());
    }

    @Test
    public void stickersTabWithoutStickersLeadsToTheMall() throws Exception {
        ChatActivity chat = ChatFromStartTest.openChat("bob");
        openStickers(chat);
        chat.findViewById(R.id.im_sticker_chat_tab_single).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View guide = chat.findViewById(R.id.ll_empty_single_sticker);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(View.GONE, ((View) guide.getParent()).findViewById(R.id.gv_content).getVisibility());
        guide.performClick();
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("sticker_mall_page_index", 0));
        StickerMallActivity mall = FromStart.open(StickerMallActivity.class, intent);
        RecyclerView albums = mall.findViewById(R.id.rcv_content);
        waitFor(() -> albums.getAdapter() != null);
        assertNotNull(albums.getAdapter());
    }

    /** Taps the favourites' first cell: my stickers. */
    private static MyStickerActivity openMyStickers(GridView favourites) {
        favourites.performItemClick(favourites.getChildAt(0), 0, 0);
        return FromStart.open(MyStickerActivity.class,
                shadowOf((android.app.Activity) favourites.getContext()).getNextStartedActivity());
    }

    /** Taps the chat input's sticker button: the favourite stickers' grid. */
    private static GridView openStickers(ChatActivity chat) throws Exception {
        chat.findViewById(R.id.im_sticker_chat_button).performClick();
        View panel = chat.findViewById(R.id.im_sticker_chat_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        GridView grid = panel.findViewById(R.id.gv_content);
        waitFor(() -> {
            grid.measure(0, 0);
            grid.layout(0, 0, 1000, 1000);
            return grid.getChildCount() == grid.getAdapter().getCount();
        });
        return grid;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
