package com.huawei.works.publicaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.publicaccount.manager.Initializer;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.stub.PubsubServer;
import com.huawei.works.publicaccount.sync.PubsubSyncManager;
import com.huawei.works.publicaccount.ui.CategoryChatActivity;
import com.huawei.works.publicaccount.ui.PubsubListActivity;
import com.huawei.works.publicaccount.ui.widget.ExpandedTextLayout;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The public-account chat (jobs 13 and 14): from the module's account list, a tap on a followed account opens its
 * chat, which lists the messages the server pushed, oldest first; a text typed there goes to the server and joins
 * the list, and one that failed while the server was down is resent from its row. A picture opens in the image
 * viewer, a card's button calls the address the card gives, an article opens in the browser, a file shows its name
 * and size and opens once downloaded, a video plays its stream, a menu command is answered in the chat, and the page
 * of a followed account searches its messages.
 * A picture picked in the chat (through the image picker) is uploaded and sent to the account, and one whose upload
 * failed is resent from its row.
 * While a clip plays, its row keeps the pause icon when another clip's row is drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class PubsubChatTest {
    private PubsubServer server;

    @Before
    public void setUp() throws Exception {
        // a thread of the test before may have opened the database of that test's app again
        PubsubManager.close();
        server = new PubsubServer();
        server.addAccount("news", "Company news", "What happens at work", false);
        server.follow("news");
        System.setProperty("w3.api.host", server.host());
        java.lang.reflect.Field api = com.huawei.welink.core.api.WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new com.huawei.welink.core.api.AppApiImpl());
    }

    @After
    public void tearDown() {
        server.stop();
        PubsubManager.close();
        Initializer.getInstance().reset();
    }

    @Test
    public void chatOfAFollowedAccountListsItsMessages() throws Exception {
        ModuleInjector.getInstance().inject("welink.publicaccount");
        PubsubSyncManager.getInstance().sync();
        push("m1", 1700000000000L, "Lunch at noon");
        push("m2", 1700000060000L, "Menu changed");

        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.publicaccount/pubsubList");
        ActivityController<PubsubListActivity> accounts =
                Robolectric.buildActivity(PubsubListActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ListView followed = accounts.get().findViewById(R.id.pubsubListView);
        waitFor(() -> followed.getAdapter() != null && followed.getAdapter().getCount() > followed.getHeaderViewsCount());
        int row = followed.getHeaderViewsCount();
        followed.performItemClick(followed.getAdapter().getView(row, null, followed), row, row);

        Intent started = shadowOf(accounts.get()).getNextStartedActivity();
        assertEquals(CategoryChatActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<CategoryChatActivity> controller =
                Robolectric.buildActivity(CategoryChatActivity.class, started).setup();
        ListView list = controller.get().findViewById(R.id.service_chat_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount()
                - list.getFooterViewsCount() == 2);

        assertEquals("Lunch at noon", textOfRow(list, 0));
        assertEquals("Menu changed", textOfRow(list, 1));

        // the user answers from the chat's input bar: the server gets it and the chat shows it
        android.widget.EditText input = controller.get().findViewById(R.id.pubsub_chat_input);
        input.setText("Soup today?");
        controller.get().findViewById(R.id.pubsub_chat_send).performClick();
        waitFor(() -> server.received("news").contains("Soup today?") && list.getAdapter().getCount() == 3);
        assertEquals("Soup today?", textOfRow(list, 2));
        controller.destroy();
        accounts.destroy();
    }

    @Test
    public void aMessageThatFailedIsResentFromItsRow() throws Exception {
        ModuleInjector.getInstance().inject("welink.publicaccount");
        PubsubSyncManager.getInstance().sync();
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.publicaccount/chat?chatId=news");
        ActivityController<CategoryChatActivity> controller =
                Robolectric.buildActivity(CategoryChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ListView list = controller.get().findViewById(R.id.service_chat_list);
        waitFor(() -> list.getAdapter() != null);

        server.setAvailable(false);
        ((android.widget.EditText) controller.get().findViewById(R.id.pubsub_chat_input)).setText("Soup today?");
        controller.get().findViewById(R.id.pubsub_chat_send).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1 && failIcon(list).getVisibility() == View.VISIBLE);
        assertTrue(server.received("news").isEmpty());

        server.setAvailable(true);
        failIcon(list).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        button(confirm.getWindow().getDecorView(), controller.get().getString(R.string.pubsub_ok)).performClick();
        waitFor(() -> server.received("news").contains("Soup today?") && failIcon(list).getVisibility() == View.GONE);
        controller.destroy();
    }

    @Test
    public void aPicturePickedInTheChatGoesToTheAccount() throws Exception {
        ActivityController<CategoryChatActivity> controller = openChat();
        ListView list = controller.get().findViewById(R.id.service_chat_list);
        byte[] picture = pictureFile(controller.get(), "lunch.jpg");

        pickPicture(controller.get(), new java.io.File(controller.get().getFilesDir(), "lunch.jpg"));
        waitFor(() -> server.received("news").size() == 1);
        // the account gets the id under which the server keeps the picture's file
        org.junit.Assert.assertArrayEquals(picture, server.resource(server.received("news").get(0)));
        waitFor(() -> list.getAdapter().getCount() == 1 && failIcon(list).getVisibility() == View.GONE);
        controller.destroy();
    }

    @Test
    public void aPictureThatFailedToUploadIsResentFromItsRow() throws Exception {
        ActivityController<CategoryChatActivity> controller = openChat();
        ListView list = controller.get().findViewById(R.id.service_chat_list);
        byte[] picture = pictureFile(controller.get(), "desk.jpg");

        server.setAvailable(false);
        pickPicture(controller.get(), new java.io.File(controller.get().getFilesDir(), "desk.jpg"));
        waitFor(() -> list.getAdapter().getCount() == 1 && failIcon(list).getVisibility() == View.VISIBLE);

        server.setAvailable(true);
        failIcon(list).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        button(confirm.getWindow().getDecorView(), controller.get().getString(R.string.pubsub_ok)).performClick();
        waitFor(() -> server.received("news").size() == 1 && failIcon(list).getVisibility() == View.GONE);
        org.junit.Assert.assertArrayEquals(picture, server.resource(server.received("news").get(0)));
        controller.destroy();
    }

    private ActivityController<CategoryChatActivity> openChat() throws Exception {
        ModuleInjector.getInstance().inject("welink.publicaccount");
        PubsubSyncManager.getInstance().sync();
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.publicaccount/chat?chatId=news");
        ActivityController<CategoryChatActivity> controller =
                Robolectric.buildActivity(CategoryChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ListView list = controller.get().findViewById(R.id.service_chat_list);
        waitFor(() -> list.getAdapter() != null);
        return controller;
    }

    /** A small JPEG in the app's files, as a picture the user took; its bytes. */
    private static byte[] pictureFile(android.content.Context context, String name) throws Exception {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        java.io.File file = new java.io.File(context.getFilesDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return java.nio.file.Files.readAllBytes(file.toPath());
    }

    /**
     * The chat's attach button opens the image picker; the user chooses the picture in the system's document picker,
     * which hands it over as a content uri, and the image picker answers the chat with it.
     */
    private static void pickPicture(CategoryChatActivity chat, java.io.File file) throws Exception {
        button(chat.getWindow().getDecorView(), "+").performClick();
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(com.huawei.it.w3m.widget.picker.ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        ActivityController<com.huawei.it.w3m.widget.picker.ImagePickerActivity> images =
                Robolectric.buildActivity(com.huawei.it.w3m.widget.picker.ImagePickerActivity.class, picker).setup();
        android.net.Uri chosen = android.net.Uri.parse("content://media.example/images/" + file.getName());
        shadowOf(chat.getContentResolver()).registerInputStream(chosen, new java.io.FileInputStream(file));
        shadowOf(images.get()).receiveResult(shadowOf(images.get()).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new Intent().setData(chosen));
        shadowOf(chat).receiveResult(picker, shadowOf(images.get()).getResultCode(), shadowOf(images.get()).getResultIntent());
        images.destroy();
    }

    @Test
    public void anAudioMessagePlaysInItsRow() throws Exception {
        ModuleInjector.getInstance().inject("welink.publicaccount");
        PubsubSyncManager.getInstance().sync();
        String clip = "https://media.example/talk.mp3";
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(clip),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(180000, 0));
        push("a1", 1700000000000L, new org.json.JSONObject().put("MsgId", "a1").put("MsgType", "audioPlay")
                .put("MediaUrl", clip).put("Title", "Weekly talk"));
        push("a2", 1700000060000L, new org.json.JSONObject().put("MsgId", "a2").put("MsgType", "audioPlay")
                .put("MediaUrl", "https://media.example/other.mp3").put("Title", "Other talk"));
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.publicaccount/chat?chatId=news");
        ActivityController<CategoryChatActivity> controller =
                Robolectric.buildActivity(CategoryChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ListView list = controller.get().findViewById(R.id.service_chat_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        android.widget.SeekBar progress = row.findViewById(R.id.progress);
        row.findViewById(R.id.play).performClick();
        // the row follows the player: the bar spans the clip and can be dragged once it plays
        waitFor(() -> progress.getMax() == 180000 && progress.isEnabled());

        // the playing row shows the pause icon, and drawing the other clip's row leaves it so
        View playing = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        android.widget.ImageView pause = playing.findViewById(R.id.play);
        assertEquals(R.drawable.common_pause_line, shadowOf(pause.getDrawable()).getCreatedFromResId());
        View other = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        assertEquals(R.drawable.common_play_fill,
                shadowOf(((android.widget.ImageView) other.findViewById(R.id.play)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.common_pause_line, shadowOf(pause.getDrawable()).getCreatedFromResId());
        controller.destroy();
    }

    @Test
    public void aPictureOpensInTheViewerAndACardButtonCallsItsAddress() throws Exception {
        java.util.List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.sun.net.httpserver.HttpServer service = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        service.createContext("/leave/approve", exchange -> {
            calls.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            exchange.close();
        });
        byte[] menu = "%PDF-1.4 menu".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        service.createContext("/files/menu.pdf", exchange -> {
            exchange.sendResponseHeaders(200, menu.length);
            exchange.getResponseBody().write(menu);
            exchange.close();
        });
        service.start();
        String base = "http://127.0.0.1:" + service.getAddress().getPort();
        try {
            ModuleInjector.getInstance().inject("welink.publicaccount");
            PubsubSyncManager.getInstance().sync();
            push("p1", 1700000000000L, new org.json.JSONObject().put("MsgId", "p1").put("MsgType", "image")
                    .put("PicUrl", base + "/older.png"));
            push("p2", 1700000060000L, new org.json.JSONObject().put("MsgId", "p2").put("MsgType", "image")
                    .put("PicUrl", base + "/newer.png"));
            push("c1", 1700000120000L, new org.json.JSONObject().put("MsgId", "c1").put("MsgType", "functionCard")
                    .put("title", "Leave request").put("ServerData", "{}").put("btnType", "horizontal").put("btnList", new org.json.JSONArray()
                            .put(new org.json.JSONObject().put("btnTitle", "Approve").put("btnUrl", base + "/leave/approve")
                                    .put("urlType", "actionV2").put("method", "post").put("body", "{\"id\":7}"))));
            push("a1", 1700000180000L, new org.json.JSONObject().put("MsgId", "a1").put("MsgType", "news")
                    .put("Articles", new org.json.JSONArray().put(new org.json.JSONObject().put("Title", "New canteen")
                            .put("Description", "Opens on Monday").put("Url", base + "/articles/canteen"))));
            push("d1", 1700000240000L, new org.json.JSONObject().put("MsgId", "d1").put("MsgType", "file")
                    .put("FileName", "menu.pdf").put("MediaId", "doc7").put("MediaUrl", base + "/files/menu.pdf").put("Length", "2048"));
            push("v1", 1700000300000L, new org.json.JSONObject().put("MsgId", "v1").put("MsgType", "video")
                    .put("Title", "Tour").put("MediaUrl", base + "/videos/tour.mp4"));
            Application app = RuntimeEnvironment.getApplication();
            AppRouter.getInstance().openUri(app, "ui://welink.publicaccount/chat?chatId=news");
            ActivityController<CategoryChatActivity> controller =
                    Robolectric.buildActivity(CategoryChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            ListView list = controller.get().findViewById(R.id.service_chat_list);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);

            // the older picture opens in the viewer
            list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.iv_chat_left_content)
                    .performClick();
            Intent viewer = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(com.huawei.works.publicaccount.ui.ImageURLViewActivity.class.getName(),
                    viewer.getComponent().getClassName());
            ActivityController<com.huawei.works.publicaccount.ui.ImageURLViewActivity> picture =
                    Robolectric.buildActivity(com.huawei.works.publicaccount.ui.ImageURLViewActivity.class, viewer).setup();
            // counted from the newest picture of the account, the older one is the second
            assertEquals("news", viewer.getStringExtra("pubsubId"));
            assertEquals(1, viewer.getIntExtra("position", -1));
            picture.destroy();

            // the card's button posts its body to the address the card gives
            View card = list.getAdapter().getView(list.getHeaderViewsCount() + 2, null, list);
            card.findViewById(R.id.horizontal_btn_list_one).performClick();
            waitFor(() -> calls.contains("POST /leave/approve {\"id\":7}"));
            waitFor(() -> controller.get().getString(R.string.pubsub_operation_succeeded)
                    .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

            // an article opens in the browser; a file shows its name and size, and a tap downloads it and opens it
            View article = list.getAdapter().getView(list.getHeaderViewsCount() + 3, null, list);
            assertEquals("New canteen", ((android.widget.TextView) article.findViewById(R.id.tv_single_news_title))
                    .getText().toString());
            article.findViewById(R.id.ll_single_news_content).performClick();
            Intent page = shadowOf(controller.get()).getNextStartedActivity();
            assertTrue(String.valueOf(page.getExtras()), String.valueOf(page.getExtras()).contains(base + "/articles/canteen"));
            View file = list.getAdapter().getView(list.getHeaderViewsCount() + 4, null, list);
            assertEquals("menu.pdf", ((android.widget.TextView) file.findViewById(R.id.tv_pub_sub_chat_document_name))
                    .getText().toString());
            assertEquals(android.text.format.Formatter.formatShortFileSize(app, 2048),
                    ((android.widget.TextView) file.findViewById(R.id.tv_pub_sub_chat_document_size)).getText().toString());
            file.findViewById(R.id.rl_pub_sub_chat_document).performClick();
            java.io.File downloaded = new java.io.File(com.huawei.works.publicaccount.common.Constants.downloadPath(),
                    "doc7_menu.pdf");
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals("application/pdf", shadowOf(app).getNextStartedActivity().getType());
            org.junit.Assert.assertArrayEquals(menu, java.nio.file.Files.readAllBytes(downloaded.toPath()));
            // a video plays its stream
            list.getAdapter().getView(list.getHeaderViewsCount() + 5, null, list).findViewById(R.id.video_show_image_btn)
                    .performClick();
            assertEquals(android.net.Uri.parse(base + "/videos/tour.mp4"),
                    shadowOf(controller.get()).getNextStartedActivity().getData());
            controller.destroy();
        } finally {
            service.stop(0);
        }
    }

    @Test
    public void aCardsListedButtonsShowInARowLastUsedByACardWithoutButtons() throws Exception {
        ModuleInjector.getInstance().inject("welink.publicaccount");
        PubsubSyncManager.getInstance().sync();
        push("c1", 1700000000000L, new org.json.JSONObject().put("MsgId", "c1").put("MsgType", "functionCard")
                .put("title", "Canteen open").put("ServerData", "{}"));
        push("c2", 1700000060000L, new org.json.JSONObject().put("MsgId", "c2").put("MsgType", "functionCard")
                .put("title", "Leave request").put("ServerData", "{}").put("btnType", "vertical").put("btnList", new org.json.JSONArray()
                        .put(new org.json.JSONObject().put("btnTitle", "Approve").put("btnUrl", "https://leave.example/approve"))));
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.publicaccount/chat?chatId=news");
        ActivityController<CategoryChatActivity> controller =
                Robolectric.buildActivity(CategoryChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ListView list = controller.get().findViewById(R.id.service_chat_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // scrolling, the list hands the row of the card without buttons to the card that lists its buttons
        View plain = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        View card = list.getAdapter().getView(list.getHeaderViewsCount() + 1, plain, list);
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_function_card_vertical_btnList).getVisibility());
        android.widget.TextView approve = card.findViewById(R.id.iv_functionCard_vertical_btnList_title_one);
        assertEquals("Approve", approve.getText().toString());
        assertEquals(View.VISIBLE, approve.getVisibility());
        controller.destroy();
    }

    @Test
    public void aNoticeShowsInTheUsersLanguageWithTheDarkThemeOn() throws Exception {
        RuntimeEnvironment.setQualifiers("+night");
        ModuleInjector.getInstance().inject("welink.publicaccount");
        PubsubSyncManager.getInstance().sync();
        push("n1", 1700000000000L, new org.json.JSONObject().put("MsgId", "n1").put("MsgType", "NOTICE").put("Content",
                new org.json.JSONObject().put("eventType", "SUBSCRIBED").put("zh_CN", "\u5df2\u5173\u6ce8").put("en_US", "Followed")
                        .toString()));
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.publicaccount/chat?chatId=news");
        ActivityController<CategoryChatActivity> controller =
                Robolectric.buildActivity(CategoryChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ListView list = controller.get().findViewById(R.id.service_chat_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        View notice = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Followed", ((android.widget.TextView) notice.findViewById(R.id.tv_pub_notice)).getText().toString());
        controller.destroy();
    }

    @Test
    public void aMenuCommandIsAnsweredInTheChat() throws Exception {
        server.addMenuCommand("news", "Today's menu", "menu_today", "Fish and rice");
        ModuleInjector.getInstance().inject("welink.publicaccount");
        PubsubSyncManager.getInstance().sync();
        Application app = RuntimeEnvironment.getApplication();
        PubsubListTest.online(app);
        AppRouter.getInstance().openUri(app, "ui://welink.publicaccount/chat?chatId=news");
        ActivityController<CategoryChatActivity> controller =
                Robolectric.buildActivity(CategoryChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ListView list = controller.get().findViewById(R.id.service_chat_list);
        waitFor(() -> list.getAdapter() != null && button(controller.get().getWindow().getDecorView(), "Today's menu") != null);

        button(controller.get().getWindow().getDecorView(), "Today's menu").performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Fish and rice", textOfRow(list, 0));
        controller.destroy();
    }

    @Test
    public void theDetailPageSearchesTheAccountsMessages() throws Exception {
        server.addAccount("HX1001", "Canteen", "Menus", false);
        ModuleInjector.getInstance().inject("welink.publicaccount");
        Application app = RuntimeEnvironment.getApplication();
        PubsubListTest.online(app);
        // the account's page, as a search hit opens it; the user follows it there and it sends two messages
        AppRouter.getInstance().openUri(app, "ui://welink.publicaccount/detail?PUBSUB_NODE_ID=HX1001");
        ActivityController<com.huawei.works.publicaccount.ui.W3PubSubDetailsActivity> details = Robolectric.buildActivity(
                com.huawei.works.publicaccount.ui.W3PubSubDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        waitFor(() -> details.get().findViewById(R.id.btn_addsub) != null
                && details.get().findViewById(R.id.btn_addsub).isShown());
        details.get().findViewById(R.id.btn_addsub).performClick();
        waitFor(() -> server.isFollowed("HX1001")
                && details.get().findViewById(R.id.pub_find_msg_layout).getVisibility() == View.VISIBLE);
        pushTo("HX1001", "n1", 1700000000000L, new org.json.JSONObject().put("MsgId", "n1").put("MsgType", "text")
                .put("Content", "Lunch at noon"));
        pushTo("HX1001", "n2", 1700000060000L, new org.json.JSONObject().put("MsgId", "n2").put("MsgType", "text")
                .put("Content", "Menu changed"));
        details.get().findViewById(R.id.pub_find_msg_layout).performClick();

        Intent started = shadowOf(details.get()).getNextStartedActivity();
        ActivityController<com.huawei.works.publicaccount.ui.SearchPubMsgsActivity> search = Robolectric.buildActivity(
                com.huawei.works.publicaccount.ui.SearchPubMsgsActivity.class, started).setup();
        ListView hits = findList(search.get().getWindow().getDecorView());
        android.widget.EditText query = findEdit(search.get().getWindow().getDecorView());
        query.setText("noon");
        assertEquals(1, hits.getAdapter().getCount());
        View row = hits.getAdapter().getView(0, null, hits);
        // the hit names the account that sent it and shows its text
        assertEquals("Canteen", ((android.widget.TextView) row.findViewById(R.id.tv_sender)).getText().toString());
        assertEquals("Lunch at noon", ((android.widget.TextView) row.findViewById(R.id.tv_content)).getText().toString());
        query.setText("");
        assertEquals(0, hits.getAdapter().getCount());
        search.destroy();
        details.destroy();
    }

    private static ListView findList(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static android.widget.EditText findEdit(View root) {
        if (root instanceof android.widget.EditText) {
            return (android.widget.EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.widget.EditText found = findEdit(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View failIcon(ListView list) {
        return list.getAdapter().getView(0, null, list).findViewById(R.id.iv_chat_msg_send_fail);
    }

    private static View button(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = button(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String textOfRow(ListView list, int index) {
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
        ExpandedTextLayout text = row.findViewById(R.id.tv_chatcontent);
        return text.getText().toString();
    }

    /** A message of the account, as the push service posts it. */
    private static void push(String id, long time, String text) throws Exception {
        push(id, time, new org.json.JSONObject().put("MsgId", id).put("MsgType", "text").put("Content", text));
    }

    private static void push(String id, long time, org.json.JSONObject content) throws Exception {
        pushTo("news", id, time, content);
    }

    private static void pushTo(String node, String id, long time, org.json.JSONObject content) throws Exception {
        com.huawei.it.w3m.core.eventbus.PublicAccountEvent event = new com.huawei.it.w3m.core.eventbus.PublicAccountEvent();
        event.type = 0;
        event.content = new org.json.JSONObject().put("title", "wehxplatform-groupMgs")
                .put("oprContext", new org.json.JSONArray().put(new org.json.JSONObject().put("serviceNodeId", node)
                        .put("messageId", id).put("sendTime", time)
                        .put("content", content.toString()))).toString();
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        waitFor(() -> com.huawei.works.publicaccount.manager.ImageLoader.getInstance().queryMsg(id) != null);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}

