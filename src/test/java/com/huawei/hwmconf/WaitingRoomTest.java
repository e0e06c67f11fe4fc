package com.huawei.hwmconf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.huawei.chat.presenter.ChatPresenter;
import com.huawei.chat.presenter.WaitingRoomChatPresenter;
import com.huawei.chat.view.AttendeeListView;
import com.huawei.chat.view.ChatView;
import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar.CallVideoToolbarHandle;
import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar.ConfAudioToolbarHandle;
import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar.ConfVideoToolbarHandle;
import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar.ConfWebinarToolbarHandle;
import com.huawei.hwmconf.presentation.view.activity.ConfSettingActivity;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.imchat.ImChatManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The waiting room on the engine stand-in: the host opens it on the meeting settings page, those who come then wait
 * in it, the host's waiting-room chat panel lists them and the host chats with them there (the meeting's other
 * attendees do not see it) until the host lets them in.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitingRoomTest extends MeetingPageTest<ConfSettingActivity> {
    @Before
    public void hostAMeeting() {
        NativeSDK.init(RuntimeEnvironment.getApplication(), new AppInfoParam().setAppId("app-1"));
        HwmContext.getInstance().init(RuntimeEnvironment.getApplication());
        ConfUI.setToolbarMenuHandle(null, new CallVideoToolbarHandle(), new ConfAudioToolbarHandle(),
                new ConfVideoToolbarHandle(), new ConfWebinarToolbarHandle());
        engine.login("alice", "Alice");
        engine.createConf("Weekly", null, "");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(List<JsonObject> inbox) {
        List<String> texts = new ArrayList<>();
        for (JsonObject message : inbox) {
            texts.add(message.get("content").getAsString());
        }
        return texts;
    }

    @Test
    public void thoseWhoComeWaitAndTheHostChatsWithThemUntilLettingThemIn() throws Exception {
        AttendeeInfo carol = engine.admit("Carol", "carol", ConfRole.ROLE_ATTENDEE);
        ConfSettingActivity settings = open("cloudlink://hwmeeting/conf?action=confsetting", ConfSettingActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        CompoundButton waitingRoom = settings.findViewById(R.id.hwmconf_confsetting_enable_waiting_room);
        assertFalse(waitingRoom.isChecked());
        waitingRoom.setPressed(true);
        waitingRoom.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NativeSDK.getConfStateApi().getConfIsOpenWaitingRoom());
        assertTrue(waitingRoom.isChecked());

        // Bob comes now: he waits, outside the meeting's attendees
        AttendeeInfo bob = engine.admit("Bob", "bob", ConfRole.ROLE_ATTENDEE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConfRole.ROLE_WAITING, bob.getRole());
        assertEquals(1, NativeSDK.getConfStateApi().getWaitingList().size());
        assertEquals(2, NativeSDK.getConfStateApi().getAttendeeList().size());

        // the host's waiting-room chat panel: everyone waiting, and Bob
        List<String> panel = new ArrayList<>();
        WaitingRoomChatPresenter waitingRoomChat = new WaitingRoomChatPresenter();
        waitingRoomChat.attachView(new AttendeeListView() {
            @Override
            public void setAttendees(List<AttendeeInfo> attendees) {
                panel.clear();
                for (AttendeeInfo attendee : attendees) {
                    panel.add(attendee.getName());
                }
            }

            @Override
            public void clearAttendees() {
                panel.clear();
            }

            @Override
            public void setHintText(String hint) {
            }
        });
        String everyoneWaiting = PrivateChatManager.INSTANCE.getWaitingRoomAllStaff().getName();
        assertEquals(List.of(everyoneWaiting, "Bob"), panel);

        // the host writes to Bob in the waiting room, and he answers: Carol, in the meeting, sees neither
        ChatView chatView = (ChatView) Proxy.newProxyInstance(ChatView.class.getClassLoader(),
                new Class<?>[]{ChatView.class}, (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : type == String.class ? "" : null;
                });
        ChatPresenter chat = new ChatPresenter(chatView);
        chat.registerListeners(null);
        PrivateChatManager.INSTANCE.setPrivateChatTarget(bob);
        chat.sendMessage("the meeting starts soon");
        engine.chatFrom(bob.getUserId(), ImChatManager.getInstance().getWaitingRoomChannelId(), "thanks", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("the meeting starts soon", "thanks"), texts(engine.chatMessagesOf(bob.getUserUuid())));
        assertEquals(List.of(), texts(engine.chatMessagesOf(carol.getUserUuid())));
        List<ChatMessage> shown = ImChatManager.getInstance().getChatMessages();
        assertEquals("thanks", shown.get(shown.size() - 1).getContent());

        // the host lets Bob in: he leaves the waiting room for the meeting
        engine.admitWaiting(bob.getUserId());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(everyoneWaiting), panel);
        assertEquals(3, NativeSDK.getConfStateApi().getAttendeeList().size());
        assertEquals(ConfRole.ROLE_ATTENDEE, NativeSDK.getConfStateApi().getAttendeeByUserId(bob.getUserId()).getRole());
        chat.unregisterListeners();
        waitingRoomChat.detach();
        PrivateChatManager.INSTANCE.resetChatTarget();
    }
}
