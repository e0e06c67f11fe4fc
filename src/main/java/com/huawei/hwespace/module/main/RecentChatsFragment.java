package com.huawei.hwespace.module.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.R;
import com.huawei.hwespace.function.RecentConversationFunc;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.contacts.group.ConstGroupManager;
import com.huawei.im.esdk.dao.impl.InstantMessageDao;
import com.huawei.im.esdk.data.ConstGroup;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM module's tab on the main screen: the user's chats (with people and in the user's groups), the latest first,
 * each with the person (by the name the contacts know) or group and its last message, listed again when one's last
 * message changes. A tap opens the chat (ui://welink.im/page).
 */
public class RecentChatsFragment extends Fragment {
    private ListView list;

    /** The names of the people the user chats with, by account, as the contacts know them. */
    private final Map<String, String> names = new ConcurrentHashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_main_tab, container, false);
        list = view.findViewById(R.id.im_main_chats);
        list.setEmptyView(view.findViewById(R.id.im_main_empty));
        return view;
    }

    /** A chat's last message changed (e.g. a group's history cleared): the chats are listed again. */
    private final RecentConversationFunc.ChangeListener changeListener = (action, chatId, chatType, data) -> {
        if ("update_last_message".equals(action)) {
            HandlerHelper.getInstance().post(this::load);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        RecentConversationFunc.getInstance().addListener(changeListener);
        load();
    }

    @Override
    public void onPause() {
        RecentConversationFunc.getInstance().removeListener(changeListener);
        super.onPause();
    }

    private void load() {
        if (!isAdded()) {
            return;
        }
        String self = LoginManager.getInstance().getUserName();
        List<String> groups = ConstGroupManager.getInstance().findGroupIds(self);
        List<InstantMessage> chats = InstantMessageDao.queryRecent(self, groups);
        if (chats.isEmpty()) {
            list.setAdapter(null);
            return;
        }
        list.setAdapter(new ArrayAdapter<InstantMessage>(requireContext(), 0, chats) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.im_main_chat_item, parent, false);
                InstantMessage last = getItem(position);
                String peer = peer(self, groups, last);
                ConstGroup group = groups.contains(peer) ? ConstGroupManager.getInstance().findConstGroupById(peer) : null;
                ((TextView) row.findViewById(R.id.im_main_chat_name)).setText(group == null
                        ? names.getOrDefault(peer, peer) : group.getName());
                ((TextView) row.findViewById(R.id.im_main_chat_last)).setText(last.getContent());
                return row;
            }
        });
        nameChatPeople(self, groups, chats);
        list.setOnItemClickListener((parent, row, position, id) -> {
            try {
                String peer = peer(self, groups, chats.get(position));
                AppRouter.getInstance().openUri(requireContext(), "ui://welink.im/page?chatId="
                        + android.net.Uri.encode(peer) + "&chatType=" + (groups.contains(peer) ? 2 : 1));
            } catch (Exception e) {
                Logger.error("eSpaceApp", e);
            }
        });
    }

    /**
     * Asks the contacts module (method://welink.contacts/getUserDetailV3) in the background for the names of the
     * people of the one-to-one chats not yet named; the rows show them once known, the account until then.
     */
    private void nameChatPeople(String self, List<String> groups, List<InstantMessage> chats) {
        List<String> people = new ArrayList<>();
        for (InstantMessage chat : chats) {
            String peer = peer(self, groups, chat);
            if (!groups.contains(peer) && !names.containsKey(peer) && !people.contains(peer)) {
                people.add(peer);
            }
        }
        if (people.isEmpty()) {
            return;
        }
        ConcurrentExecutor.getInstance().execute(() -> {
            names.putAll(namesOf(people));
            HandlerHelper.getInstance().post(() -> {
                if (list.getAdapter() instanceof ArrayAdapter) {
                    ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
                }
            });
        });
    }

    /** The names that the contacts module (method://welink.contacts/getUserDetailV3) knows of the accounts, by account. */
    public static Map<String, String> namesOf(List<String> accounts) {
        Map<String, String> found = new ConcurrentHashMap<>();
        try {
            String users = AppRouter.getInstance().openUri("method://welink.contacts/getUserDetailV3?userIds="
                    + android.net.Uri.encode(TextUtils.join(",", accounts)));
            for (JsonElement user : JsonParser.parseString(users).getAsJsonObject().getAsJsonArray("data")) {
                JsonObject info = user.getAsJsonObject();
                if (info.has("userId") && info.has("name") && !info.get("name").getAsString().isEmpty()) {
                    found.put(info.get("userId").getAsString(), info.get("name").getAsString());
                }
            }
        } catch (Exception e) {
            Logger.error("eSpaceApp", e);
        }
        return found;
    }

    /** The chat of the message: its group, or the other person. */
    private static String peer(String self, List<String> groups, InstantMessage message) {
        if (groups.contains(message.getToId())) {
            return message.getToId();
        }
        return self.equals(message.getFromId()) ? message.getToId() : message.getFromId();
    }
}
