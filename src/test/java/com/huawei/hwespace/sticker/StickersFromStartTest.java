package com.huawei.hwespace.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwespace.ChatFromStartTest;
import com.huawei.hwespace.R;
import com.huawei.hwespace.module.chat.ui.ChatActivity;
import com.huawei.hwespace.module.chat.ui.EmotionAlbumActivity;
import com.huawei.hwespace.module.chat.ui.EmotionDetailActivity;
import com.huawei.hwespace.module.favstickers.FavStickersCache;
import com.huawei.hwespace.module.favstickers.ui.MyStickerActivity;
import com.huawei.hwespace.module.sharemessage.ui.ShareMessageStartActivity;
import com.huawei.hwespace.module.stickermall.SearchAlbumStickerActivity;
import com.huawei.hwespace.module.stickermall.StickerMallActivity;
import com.huawei.hwespace.module.stickermall.StickerSearchActivity;
import com.huawei.hwespace.module.stickermall.StickerSingleManagerActivity;
import com.huawei.hwespace.widget.dialog.ConfirmNoTitleDialog;
import com.huawei.hwespace.stub.StickerServer;
import com.huawei.im.esdk.common.LocalBroadcast;
import com.huawei.im.esdk.dao.impl.InstantMessageDao;
import com.huawei.im.esdk.device.DeviceUtil;
import com.huawei.im.esdk.data.entity.FavStickerEntity;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.data.entity.StickerBean;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The chat input's stickers from the app's start (IM jobs 5 and 6): a chat's sticker button opens the user's
 * favourite stickers, fetched from the sticker server, and one tapped is sent into the chat (job 6); from there
 * "my stickers" leads to the sticker mall, where an album opened and added shows in my stickers, and a single sticker
 * opened and added shows in the chat's stickers tab and is sent on to a chat (job 5); sticker files are drawn.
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
        // a new process has seen no tap yet: an earlier test's last tap does not make this test's first one "too soon"
        Field lastTap = DeviceUtil.class.getDeclaredField("lastClick");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
        ImServer.getInstance().clear();
        ImServer.getInstance().send(new InstantMessage("101", "bob", "alice", "Guten Morgen", 1000L));
        LoginManager.getInstance().login("alice", "tenant-a");
    }

    @After
    public void tearDown() {
        ImServer.getInstance().clear();
        System.clearProperty("w3.api.host");
        System.clearProperty("im.cdn.url");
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

        // a text being typed stays in the input while the sticker goes
        TextView input = chat.findViewById(R.id.im_chat_input);
        input.setText("see you");
        favourites.performItemClick(favourites.getChildAt(1), 1, 1);
        ListView list = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> ChatFromStartTest.texts(list).contains("[sticker]thumbs-up"));
        assertEquals("see you", input.getText().toString());
        assertTrue(ChatFromStartTest.texts(list).toString(), ChatFromStartTest.texts(list).contains("[sticker]thumbs-up"));
        // it reaches bob: his chat with alice ends with it
        List<InstantMessage> bobs = InstantMessageDao.queryChat("bob", "alice");
        assertEquals("[sticker]thumbs-up", bobs.get(bobs.size() - 1).getContent());
        assertEquals("alice", bobs.get(bobs.size() - 1).getFromId());
    }

    @Test
    public void stickerPanelsComeBackWhenTheSystemRemakesTheChat() throws Exception {
        server.keepSticker("alice", "sticker_type_fav", "thumbs-up", "obj-1");
        server.addFile("obj-1", new byte[] {'G', 'I', 'F', '8', '9', 'a'});
        ChatActivity chat = ChatFromStartTest.openChat("bob");
        openStickers(chat);
        chat.findViewById(R.id.im_sticker_chat_tab_single).performClick();
        // the system makes the chat anew (a turned screen) from the state it kept, the sticker panels with it
        Bundle state = new Bundle();
        new Instrumentation().callActivityOnSaveInstanceState(chat, state);
        ChatActivity remade = Robolectric.buildActivity(ChatActivity.class, chat.getIntent()).setup(state).get();
        GridView favourites = openStickers(remade);
        waitFor(() -> favourites.getAdapter().getCount() == 2
                && ((FavStickerEntity) favourites.getAdapter().getItem(1)).getLocalPath() != null);
        favourites.performItemClick(favourites.getChildAt(1), 1, 1);
        waitFor(() -> "[sticker]thumbs-up".equals(InstantMessageDao.queryChat("bob", "alice")
                .get(InstantMessageDao.queryChat("bob", "alice").size() - 1).getContent()));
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
        StickerMallActivity mall = openMall(mine);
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
        StickerMallActivity mall = openMall(openMyStickers(openStickers(ChatFromStartTest.openChat("bob"))));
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
    public void albumsOfMyStickersAreReorderedAndRemoved() throws Exception {
        server.addAlbum("cats", "Cats", "Cats that say hello", Map.of("cat-hello", "obj-2"));
        server.addAlbum("dogs", "Dogs", "Dogs that wave", Map.of("dog-wave", "obj-3"));
        server.addUserAlbum("alice", "cats");
        server.addUserAlbum("alice", "dogs");
        MyStickerActivity mine = openMyStickers(openStickers(ChatFromStartTest.openChat("bob")));
        ListView myAlbums = mine.findViewById(R.id.im_sticker_my_list);
        waitFor(() -> myAlbums.getAdapter().getCount() == 2);
        myAlbums.measure(0, 0);
        myAlbums.layout(0, 0, 1000, 2000);
        assertEquals(List.of("Cats", "Remove", "Dogs", "To top", "Remove"), ChatFromStartTest.texts(myAlbums));
        // moved to the top, an album is first in the user's order
        myAlbums.getChildAt(1).findViewById(R.id.im_sticker_my_top).performClick();
        waitFor(() -> {
            myAlbums.layout(0, 0, 1000, 2000);
            return ChatFromStartTest.texts(myAlbums).get(0).equals("Dogs");
        });
        assertEquals(List.of("Dogs", "Remove", "Cats", "To top", "Remove"), ChatFromStartTest.texts(myAlbums));
        assertEquals(List.of("dogs", "cats"), server.albumsOf("alice"));
        // removed, it is no longer the user's
        myAlbums.getChildAt(0).findViewById(R.id.im_sticker_my_remove).performClick();
        waitFor(() -> myAlbums.getAdapter().getCount() == 1);
        myAlbums.layout(0, 0, 1000, 2000);
        assertEquals(List.of("Cats", "Remove"), ChatFromStartTest.texts(myAlbums));
        assertEquals(List.of("cats"), server.albumsOf("alice"));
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
        StickerMallActivity mall = openMallFromStickersTab(ChatFromStartTest.openChat("bob"));
        RecyclerView albums = mall.findViewById(R.id.rcv_content);
        waitFor(() -> albums.getAdapter() != null);
        assertNotNull(albums.getAdapter());
    }

    @Test
    public void singleStickerOfTheMallIsKeptAndSentToChats() throws Exception {
        System.setProperty("im.cdn.url", server.cdn());
        server.addSingle("wave", "obj-5");
        server.addSingle("nod", "obj-6");
        server.addFile("obj-5", png(64, 32));
        ChatActivity chat = ChatFromStartTest.openChat("bob");
        EmotionDetailActivity detail = openSingleSticker(chat, 2);
        // its detail shows its file
        ImageView image = detail.findViewById(R.id.iv_emotion_display);
        waitFor(() -> "2.00".equals(shape(image.getDrawable())));
        assertEquals("2.00", shape(image.getDrawable()));

        // added, it is the user's and shows in the chat's stickers tab
        TextView add = detail.findViewById(R.id.tv_add_emotions);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        add.performClick();
        waitFor(() -> !add.isEnabled());
        assertEquals(detail.getString(R.string.im_sticker_added), add.getText().toString());
        assertEquals(List.of("wave"), server.stickersOf("alice", "sticker_type_item"));
        GridView tab = (GridView) ((View) chat.findViewById(R.id.ll_empty_single_sticker).getParent())
                .findViewById(R.id.gv_content);
        waitFor(() -> tab.getAdapter().getCount() == 2);
        assertEquals("wave", ((FavStickerEntity) tab.getAdapter().getItem(1)).getEmojiId());
        // tapped there, it is sent into the chat
        tab.performItemClick(null, 1, tab.getAdapter().getItemId(1));
        ListView messages = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> ChatFromStartTest.texts(messages).contains("[sticker]wave"));
        assertTrue(ChatFromStartTest.texts(messages).contains("[sticker]wave"));

        // sent on to a chat picked: it reaches bob
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.findViewById(R.id.tv_use_emotions).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ShareMessageStartActivity share = FromStart.open(ShareMessageStartActivity.class,
                shadowOf(detail).getNextStartedActivity());
        ListView chats = share.findViewById(R.id.im_share_message_chats);
        assertEquals("bob", chats.getAdapter().getItem(0));
        chats.performItemClick(null, 0, 0);
        List<InstantMessage> bobs = InstantMessageDao.queryChat("bob", "alice");
        assertEquals("[sticker]wave", bobs.get(bobs.size() - 1).getContent());
        assertTrue(share.isFinishing());
    }

    @Test
    public void searchInTheMallFindsAlbumsAndStickers() throws Exception {
        for (String name : new String[] {"Cats", "Cat naps", "Catwalk", "Cat faces"}) {
            server.addAlbum(name, name, "Cats", Map.of(name + "-1", "obj-" + name));
        }
        server.addAlbum("dogs", "Dogs", "Dogs that wave", Map.of("dog-wave", "obj-3"));
        server.addSingle("cat-wave", "obj-7");
        server.addSingle("dog-nod", "obj-8");
        StickerMallActivity mall = openMall(openMyStickers(openStickers(ChatFromStartTest.openChat("bob"))));
        mall.findViewById(R.id.im_sticker_mall_search).performClick();
        StickerSearchActivity search = FromStart.open(StickerSearchActivity.class,
                shadowOf(mall).getNextStartedActivity());
        ((TextView) search.findViewById(R.id.et_search)).setText("Cat");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // the albums found come first (three of them, and a way to all), then the single stickers found
        RecyclerView results = search.findViewById(R.id.rcv_search_result_content);
        waitFor(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getItemCount() == 1);
        results.measure(0, 0);
        results.layout(0, 0, 1000, 3000);
        View albums = results.getChildAt(0);
        assertEquals(List.of("Add", "Cats", "Cats", "Add", "Cat naps", "Cats", "Add", "Catwalk", "Cats",
                "More albums"), ChatFromStartTest.texts(albums));

        // an album added from the results is the user's
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewGroup) albums.findViewById(R.id.im_sticker_search_album_rows)).getChildAt(1)
                .findViewById(R.id.tv_add).performClick();
        waitFor(() -> server.albumsOf("alice").contains("Cat naps"));
        assertEquals(List.of("Cat naps"), server.albumsOf("alice"));

        // all the albums found
        albums.findViewById(R.id.im_sticker_search_more_albums).performClick();
        SearchAlbumStickerActivity all = FromStart.open(SearchAlbumStickerActivity.class,
                shadowOf(search).getNextStartedActivity());
        RecyclerView list = all.findViewById(R.id.im_sticker_search_album_list);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(4, list.getAdapter().getItemCount());

        // a word that only a sticker holds: that sticker, which opens its detail
        ((TextView) search.findViewById(R.id.et_search)).setText("wave");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor(() -> results.getAdapter().getItemCount() == 2);
        results.measure(0, 0);
        results.layout(0, 0, 1000, 3000);
        assertEquals(List.of("Add", "Dogs", "Dogs that wave"), ChatFromStartTest.texts(results.getChildAt(0)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        results.getChildAt(1).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(EmotionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("cat-wave", ((StickerBean) detail.getSerializableExtra("sticker_key")).getEmojiId());
    }

    @Test
    public void albumsAndTheirStickersShowTheirFiles() throws Exception {
        System.setProperty("im.cdn.url", server.cdn());
        server.addAlbum("cats", "Cats", "Cats that say hello", Map.of("cat-hello", "obj-2"));
        server.setCover("cats", "cover-1");
        server.addFile("cover-1", png(37, 23));
        server.addFile("obj-2", png(41, 29));
        StickerMallActivity mall = openMall(openMyStickers(openStickers(ChatFromStartTest.openChat("bob"))));
        RecyclerView albums = mall.findViewById(R.id.rcv_content);
        waitFor(() -> albums.getAdapter().getItemCount() == 1);
        albums.measure(0, 0);
        albums.layout(0, 0, 1000, 2000);
        // the album's cover is drawn from its file on the CDN (37 by 23 pixels)
        ImageView cover = albums.getChildAt(0).findViewById(R.id.iv_icon);
        waitFor(() -> "1.61".equals(shape(cover.getDrawable())));
        assertEquals("1.61", shape(cover.getDrawable()));

        // so is each sticker of the album's detail (41 by 29, fitted to its cell)
        albums.getChildAt(0).findViewById(R.id.rl_album_item).performClick();
        EmotionAlbumActivity album = FromStart.open(EmotionAlbumActivity.class,
                shadowOf(mall).getNextStartedActivity());
        GridView stickers = album.findViewById(R.id.gv_emotion_list);
        waitFor(() -> {
            stickers.measure(0, 0);
            stickers.layout(0, 0, 1000, 1000);
            return stickers.getChildCount() == 1 && "1.41".equals(shape(stickerImage(stickers, 0)));
        });
        assertEquals("1.41", shape(stickerImage(stickers, 0)));
    }

    /** A sticker file: a PNG of the size given. */
    static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", out);
        return out.toByteArray();
    }

    /** The shape of the bitmap drawn (its width by its height, to 2 decimals: a file scaled keeps it), none: null. */
    static String shape(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return String.format(java.util.Locale.ROOT, "%.2f", bitmap.getWidth() / (double) bitmap.getHeight());
    }

    private static Drawable stickerImage(GridView stickers, int position) {
        return ((ImageView) stickers.getChildAt(position).findViewById(R.id.iv_custom_emotion)).getDrawable();
    }

    @Test
    public void singleStickerBeyondTheLimitIsRefusedAndLeadsToManagingThem() throws Exception {
        // the user may keep no more single stickers
        server.setSingleLimit(0);
        server.addSingle("wave", "obj-5");
        EmotionDetailActivity detail = openSingleSticker(ChatFromStartTest.openChat("bob"), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.findViewById(R.id.tv_add_emotions).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmNoTitleDialog);
        ConfirmNoTitleDialog dialog = (ConfirmNoTitleDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.im_my_sticker_add_limit_dialog),
                ((TextView) dialog.findViewById(R.id.im_confirm_message)).getText().toString());
        assertEquals(List.of(), server.stickersOf("alice", "sticker_type_item"));
        assertTrue(((TextView) detail.findViewById(R.id.tv_add_emotions)).isEnabled());
        dialog.findViewById(R.id.im_confirm_right).performClick();
        assertEquals(StickerSingleManagerActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void singleStickersAreMovedToTheFrontAndDeletedWhereTheyAreManaged() throws Exception {
        server.setSingleLimit(3);
        for (String id : new String[] {"wave", "nod", "hug", "smile"}) {
            server.addSingle(id, "obj-" + id);
        }
        ChatActivity chat = ChatFromStartTest.openChat("bob");
        // the user keeps three of the mall's single stickers; the fourth is beyond the limit: Manage
        StickerMallActivity mall = openMallFromStickersTab(chat);
        for (int i = 0; i < 3; i++) {
            TextView add = openSingleSticker(mall, 4, i).findViewById(R.id.tv_add_emotions);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            add.performClick();
            waitFor(() -> !add.isEnabled());
        }
        EmotionDetailActivity detail = openSingleSticker(mall, 4, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.findViewById(R.id.tv_add_emotions).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmNoTitleDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.im_confirm_right).performClick();
        StickerSingleManagerActivity manage = FromStart.open(StickerSingleManagerActivity.class,
                shadowOf(detail).getNextStartedActivity());
        ListView list = manage.findViewById(R.id.im_sticker_single_manager_list);
        assertEquals(List.of("wave", "nod", "hug"), rows(list));

        // offline, hug ticked is not moved: the page says so
        ConnectivityManager network = manage.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        list.performItemClick(null, 2, 2);
        manage.findViewById(R.id.im_sticker_single_manager_top).performClick();
        waitFor(() -> manage.getString(R.string.im_offlinetip).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(manage.getString(R.string.im_offlinetip), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("wave", "nod", "hug"), server.stickersOf("alice", "sticker_type_item"));

        // online, it is moved to the front: so on the server, on the page and in the chat's stickers tab
        shadowOf(network).setActiveNetworkInfo(online);
        manage.findViewById(R.id.im_sticker_single_manager_top).performClick();
        waitFor(() -> rows(list).get(0).equals("hug"));
        assertEquals(List.of("hug", "wave", "nod"), rows(list));
        assertEquals(List.of("hug", "wave", "nod"), server.stickersOf("alice", "sticker_type_item"));
        GridView tab = (GridView) ((View) chat.findViewById(R.id.ll_empty_single_sticker).getParent())
                .findViewById(R.id.gv_content);
        waitFor(() -> "hug".equals(((FavStickerEntity) tab.getAdapter().getItem(1)).getEmojiId()));
        assertEquals("hug", ((FavStickerEntity) tab.getAdapter().getItem(1)).getEmojiId());

        // nod ticked and deleted: only hug and wave are kept
        list.performItemClick(null, 2, 2);
        manage.findViewById(R.id.im_sticker_single_manager_delete).performClick();
        waitFor(() -> rows(list).size() == 2);
        assertEquals(List.of("hug", "wave"), rows(list));
        assertEquals(List.of("hug", "wave"), server.stickersOf("alice", "sticker_type_item"));
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((String) list.getAdapter().getItem(i));
        }
        return rows;
    }

    /** From the chat's stickers tab, the mall's single stickers (as many as given): the first one's detail. */
    static EmotionDetailActivity openSingleSticker(ChatActivity chat, int offered) throws Exception {
        // the mall opens on its single stickers, from the sticker server
        return openSingleSticker(openMallFromStickersTab(chat), offered, 0);
    }

    /** The mall's single stickers (as many as given) shown: the detail of the one at the position. */
    static EmotionDetailActivity openSingleSticker(StickerMallActivity mall, int offered, int position)
            throws Exception {
        RecyclerView singles = mall.getSupportFragmentManager().findFragmentByTag("page1").getView()
                .findViewById(R.id.rcv_content);
        waitFor(() -> singles.getAdapter().getItemCount() == offered);
        singles.measure(0, 0);
        singles.layout(0, 0, 1000, 2000);
        singles.getChildAt(position).performClick();
        return FromStart.open(EmotionDetailActivity.class, shadowOf(mall).getNextStartedActivity());
    }

    /** Taps the chat input's stickers tab, without stickers: its guide opens the mall on its single stickers. */
    static StickerMallActivity openMallFromStickersTab(ChatActivity chat) throws Exception {
        openStickers(chat);
        chat.findViewById(R.id.im_sticker_chat_tab_single).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View guide = chat.findViewById(R.id.ll_empty_single_sticker);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(View.GONE, ((View) guide.getParent()).findViewById(R.id.gv_content).getVisibility());
        guide.performClick();
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("sticker_mall_page_index", 0));
        return FromStart.open(StickerMallActivity.class, intent);
    }

    /** Taps my stickers' way to the mall. */
    static StickerMallActivity openMall(MyStickerActivity mine) {
        mine.findViewById(R.id.im_sticker_my_mall).performClick();
        return FromStart.open(StickerMallActivity.class, shadowOf(mine).getNextStartedActivity());
    }

    /** Taps the favourites' first cell: my stickers. */
    static MyStickerActivity openMyStickers(GridView favourites) {
        favourites.performItemClick(favourites.getChildAt(0), 0, 0);
        return FromStart.open(MyStickerActivity.class,
                shadowOf((android.app.Activity) favourites.getContext()).getNextStartedActivity());
    }

    /** Taps the chat input's sticker button: the favourite stickers' grid. */
    static GridView openStickers(ChatActivity chat) throws Exception {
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

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
