package com.huawei.works.publicaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.publicaccount.common.utils.MsgSaveHelper;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.manager.ImageLoader;
import com.huawei.works.publicaccount.manager.Initializer;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.stub.PubsubServer;
import com.huawei.works.publicaccount.sync.PubsubSyncManager;
import com.huawei.works.publicaccount.ui.PubsubListActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Public accounts against the stub server. My public accounts (job 12): the list opened through the module's route
 * shows the server's recommendation, a tap on its follow button follows it on the server, whose sync push brings it
 * into the followed list at once, and unfollowing it from the list's long-press menu takes it out again. Start-up sync and push
 * events (job 15): the module's start keeps the followed accounts and stores an official account's welcome message
 * with its chat-list row; a pushed message is kept with its chat-list row, and its recall takes it out again.
 */
@RunWith(RobolectricTestRunner.class)
public class PubsubListTest {
    private PubsubServer server;

    @Before
    public void setUp() throws Exception {
        // a thread of the test before may have opened the database of that test's app again
        PubsubManager.close();
        server = new PubsubServer();
        server.addAccount("news", "Company news", "What happens at work", true);
        server.addAccount("canteen", "Canteen", "Menus", false);
        System.setProperty("w3.api.host", server.host());
        // another test may have left its own core API in place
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
    public void startupSyncKeepsFollowedAccountsAndTheWelcomeMessage() throws Exception {
        server.setOfficial("news");
        server.follow("news");
        ModuleInjector.getInstance().inject("welink.publicaccount");
        Initializer.getInstance().reset();
        Initializer.getInstance().start();
        waitFor(() -> !ImageLoader.getInstance().queryMessages("news", 10).isEmpty());
        assertTrue(PubsubManager.getInstance().getPubsub("news").isSubscribed);
        assertEquals(null, PubsubManager.getInstance().getPubsub("canteen"));
        MsgEntity welcome = ImageLoader.getInstance().queryMessages("news", 10).get(0);
        assertTrue(welcome.msgContent.contains("Welcome to Company news"));
        assertEquals("Welcome to Company news",
                MsgSaveHelper.getConversation("news", "PUBSUB").conversationContent);
    }

    @Test
    public void followFromRecommendationThenUnfollow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<PubsubListActivity> controller = openListWithItsRecommendation();
        PubsubListActivity activity = controller.get();
        ListView invites = activity.findViewById(R.id.iplv_invite_pubsub);

        TextView follow = invites.getAdapter().getView(0, null, invites).findViewById(R.id.tv_addsub);
        assertEquals(activity.getString(R.string.pubsub_w3s_attention), follow.getText().toString());
        follow.performClick();
        waitFor(() -> server.isFollowed("news"));

        // the server's sync push brings the account into the followed list, and the recommendation reads followed
        ListView list = activity.findViewById(R.id.pubsubListView);
        waitFor(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + 1);
        assertTrue(PubsubManager.getInstance().getPubsub("news").isSubscribed);
        waitFor(() -> activity.getString(R.string.pubsub_w3s_already_attention).equals(((TextView) invites.getAdapter()
                .getView(0, null, invites).findViewById(R.id.tv_addsub)).getText().toString()));

        // a long press on the followed account offers to unfollow it
        online(app);
        int row = list.getHeaderViewsCount();
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(row, null, list), row, row);
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView choices = (ListView) ((android.view.ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.pubsub_detail_btn_unSub), choices.getAdapter().getItem(0));
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        waitFor(() -> !server.isFollowed("news") && PubsubManager.getInstance().getAllPubsub().isEmpty());
        controller.destroy();
    }

    @Test
    public void recommendationTheServerNoLongerHasEndsItsDeleteWithAFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<PubsubListActivity> controller = openListWithItsRecommendation();
        ListView invites = controller.get().findViewById(R.id.iplv_invite_pubsub);
        online(app);
        invites.getOnItemLongClickListener().onItemLongClick(invites, invites.getAdapter().getView(0, null, invites), 0, 0);
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView choices = (ListView) ((android.view.ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(controller.get().getString(R.string.pubsub_delete), choices.getAdapter().getItem(0));

        // meanwhile the recommendation was taken out on another device, so the server's answer is no success
        java.net.HttpURLConnection other = (java.net.HttpURLConnection) new java.net.URL(server.host()
                + "ProxyForText/pubsub/invites/delete?nodeId=news").openConnection();
        assertEquals(200, other.getResponseCode());
        other.disconnect();
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        android.app.Dialog progress = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertEquals(controller.get().getString(R.string.pubsub_delete_invitepubsubentity_fail),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }

    @Test
    public void recommendedAccountOpensItsDetailPageFromTheServerAndIsFollowedThere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<PubsubListActivity> controller = openListWithItsRecommendation();
        ListView invites = controller.get().findViewById(R.id.iplv_invite_pubsub);
        invites.performItemClick(invites.getAdapter().getView(0, null, invites), 0, 0);

        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(com.huawei.works.publicaccount.ui.W3PubSubDetailsActivity.class.getName(),
                started.getComponent().getClassName());
        ActivityController<com.huawei.works.publicaccount.ui.W3PubSubDetailsActivity> details =
                Robolectric.buildActivity(com.huawei.works.publicaccount.ui.W3PubSubDetailsActivity.class, started).setup();
        // the page asks the server for the account it does not keep yet and shows it, offering to follow it
        android.view.View page = details.get().findViewById(R.id.mainView);
        waitFor(() -> page.getVisibility() == android.view.View.VISIBLE);
        assertEquals("Company news", ((TextView) details.get().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(details.get().getString(R.string.pubsub_account_details), details.get().getTitle().toString());
        assertEquals("What happens at work",
                ((TextView) details.get().findViewById(R.id.tv_function_intro_content)).getText().toString());
        assertEquals(android.view.View.VISIBLE, details.get().findViewById(R.id.btn_addsub).getVisibility());
        assertEquals(android.view.View.GONE, details.get().findViewById(R.id.btn_enter_pubsub).getVisibility());
        // none of a follower's rows and switches shows to a user who does not follow it
        for (String row : new String[]{"Pin to top", "Show in chat list", "QR code", "Message history", "Find messages"}) {
            assertTrue(row, !huawei.w3.FromStart.findText(page, row).isShown());
        }

        // following from the page (online) follows on the server and turns the page to the followed account's settings
        online(app);
        details.get().findViewById(R.id.btn_addsub).performClick();
        waitFor(() -> server.isFollowed("news")
                && details.get().findViewById(R.id.btn_enter_pubsub).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, details.get().findViewById(R.id.btn_addsub).getVisibility());
        assertEquals(android.view.View.VISIBLE, details.get().findViewById(R.id.pub_find_msg_layout).getVisibility());
        // each of its rows says what it is
        for (String row : new String[]{"Pin to top", "Show in chat list", "QR code", "Message history", "Find messages",
                "Open the account"}) {
            assertTrue(row, huawei.w3.FromStart.findText(page, row) != null);
        }
        details.destroy();
        controller.destroy();
    }

    @Test
    public void pushedMessageIsKeptAndItsRecallTakesItOut() throws Exception {
        server.follow("news");
        ModuleInjector.getInstance().inject("welink.publicaccount");
        PubsubSyncManager.getInstance().sync();
        push("wehxplatform-groupMgs", new org.json.JSONObject().put("serviceNodeId", "news").put("messageId", "m1")
                .put("sendTime", 1700000000000L)
                .put("content", "{\"MsgId\":\"m1\",\"MsgType\":\"text\",\"Content\":\"Lunch at noon\"}"));
        // the message is kept first, then its chat-list row
        waitFor(() -> ImageLoader.getInstance().queryMsg("m1") != null
                && MsgSaveHelper.getConversation("news", "PUBSUB") != null);
        assertEquals("Lunch at noon", MsgSaveHelper.getConversation("news", "PUBSUB").conversationContent);
        assertEquals(1, ImageLoader.getInstance().queryUnreadCount("news"));

        push("wehxplatform-recallMgs", new org.json.JSONObject().put("serviceNodeId", "news").put("messageId", "m1"));
        waitFor(() -> ImageLoader.getInstance().queryMsg("m1") == null
                && "".equals(MsgSaveHelper.getConversation("news", "PUBSUB").conversationContent));
    }

    @Test
    public void messagesReadOnAnotherDeviceCountAsReadHere() throws Exception {
        server.follow("news");
        ModuleInjector.getInstance().inject("welink.publicaccount");
        PubsubSyncManager.getInstance().sync();
        push("wehxplatform-groupMgs", new org.json.JSONObject().put("serviceNodeId", "news").put("messageId", "m2")
                .put("sendTime", 1700000000000L)
                .put("content", "{\"MsgId\":\"m2\",\"MsgType\":\"text\",\"Content\":\"Menu changed\"}"));
        waitFor(() -> ImageLoader.getInstance().queryUnreadCount("news") == 1
                && MsgSaveHelper.getConversation("news", "PUBSUB") != null
                && MsgSaveHelper.getConversation("news", "PUBSUB").unreadCount == 1);

        push("wehxplatform-node-sync-message", new org.json.JSONObject().put("content",
                "{\"type\":\"message_read\",\"sync_data\":[{\"node_id\":\"news\"}]}"));
        waitFor(() -> ImageLoader.getInstance().queryUnreadCount("news") == 0
                && MsgSaveHelper.getConversation("news", "PUBSUB").unreadCount == 0);
    }

    /** The device is online. */
    static void online(Application app) {
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    /** A push of the public-account service, as the push service posts it. */
    /** Opens the accounts list by its route and waits for its one recommendation. */
    private static ActivityController<PubsubListActivity> openListWithItsRecommendation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.publicaccount/pubsubList");
        ActivityController<PubsubListActivity> controller =
                Robolectric.buildActivity(PubsubListActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ListView invites = controller.get().findViewById(R.id.iplv_invite_pubsub);
        waitFor(() -> invites.getAdapter() != null && invites.getAdapter().getCount() == 1);
        return controller;
    }

    private static void push(String title, org.json.JSONObject item) throws Exception {
        com.huawei.it.w3m.core.eventbus.PublicAccountEvent event = new com.huawei.it.w3m.core.eventbus.PublicAccountEvent();
        event.type = 0;
        event.content = new org.json.JSONObject().put("title", title)
                .put("oprContext", new org.json.JSONArray().put(item)).toString();
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
