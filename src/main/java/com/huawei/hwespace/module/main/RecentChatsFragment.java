package com.huawei.hwespace.module.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.R;
import com.huawei.hwespace.function.RecentConversationFunc;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.im.esdk.contacts.group.ConstGroupManager;
import com.huawei.im.esdk.dao.impl.InstantMessageDao;
import com.huawei.im.esdk.data.ConstGroup;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;

import java.util.List;

/**
 * The IM module's tab on the main screen: the user's chats (with people and in the user's groups), the latest first,
 * each with the person (or group) and its last message, listed again when one's last message changes. A tap opens
 * the chat (ui://welink.im/page).
 */
public class RecentChatsFragment extends Fragment {
    private ListView list;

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
                ((TextView) row.findViewById(R.id.im_main_chat_name)).setText(group == null ? peer : group.getName());
                ((TextView) row.findViewById(R.id.im_main_chat_last)).setText(last.getContent());
                return row;
            }
        });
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

    /** The chat of the message: its group, or the other person. */
    private static String peer(String self, List<String> groups, InstantMessage message) {
        if (groups.contains(message.getToId())) {
            return message.getToId();
        }
        return self.equals(message.getFromId()) ? message.getToId() : message.getFromId();
    }
}
