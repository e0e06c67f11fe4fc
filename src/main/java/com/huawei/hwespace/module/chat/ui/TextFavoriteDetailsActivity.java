/*
 * Shows one favorited text message: its decoded body, the sender's name and avatar, the original
 * send time and the time it was favorited, plus a long-press dialog that copies the body.
 * initializeData unpacks the favorite from URL-encoded JSON in the "data" extra and closes the
 * screen when it is missing or has no body. It then fills textDetails, senderName, title and
 * chatName. initializeComposition reads those fields and favorite to build the views, so it
 * depends on initializeData having run first. A long press on the body opens an OptionsDialog
 * whose single copy entry is handled by OnOptionItemClickListener, which writes the body text to
 * the clipboard.
 */
package com.huawei.hwespace.module.chat.ui;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.hwespace.common.EmotionReporter;
import com.huawei.hwespace.module.chat.logic.FavoriteObject;
import com.huawei.hwespace.module.headphoto.HeadPhotoManager;
import com.huawei.hwespace.module.main.MainChatHelper;
import com.huawei.hwespace.util.ClipboardUtils;
import com.huawei.hwespace.util.TextFormatter;
import com.huawei.hwespace.util.TextMovementMethods;
import com.huawei.hwespace.widget.dialog.OptionsDialog;
import com.huawei.im.esdk.common.app.AppContext;
import com.huawei.im.esdk.dao.impl.InstantMessageDao;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.os.ActivityStack;
import com.huawei.im.esdk.utils.TimeFormatter;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 参见文本类型的收藏消息详情.
 */
public class TextFavoriteDetailsActivity extends ImBaseActivity{
    /**
     * Message body after Uri.decode. initializeData fills it and initializeComposition formats it
     * into detailsView.
     */
    String textDetails;
    /**
     * Screen title. It starts as favorite.from and, for group chats, may be replaced by
     * getTitleForGroupChat.
     */
    String title;
    /**
     * Name shown beside the avatar, taken from the content's "name" entry; it stays null when that
     * entry is absent.
     */
    String chatName;
    /**
     * Parsed favorite. It stays null if the extra is missing or cannot be parsed, and
     * initializeData then closes the screen.
     */
    FavoriteObject favorite;
    private MainChatHelper chatHelper;
    /**
     * Entries of the long-press dialog; a fresh list replaces it each time the dialog opens.
     */
    List<Object> optionItems;
    /**
     * Kept as a field because the copy option reads its current text.
     */
    TextView detailsView;
    /**
     * Listener of the most recently opened dialog; the listener sets this back to null after an
     * item is picked.
     */
    private OnOptionItemClickListener optionClickListener;
    /**
     * Sender name from the content's "from" entry. It is used to load the avatar when the stored
     * message's sender type is not 1.
     */
    String senderName;
    private TextFormatter textFormatter;
    private TextSizeHelper layoutDimens;

    public TextFavoriteDetailsActivity() {
        if (RedirectProxy.redirect("TextFavoriteDetailsActivity()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TextFavoriteDetailsActivity$PatchRedirect).isSupport) {
            return;
        }
        optionItems = new ArrayList<>();
        layoutDimens = new TextSizeHelper();
    }

    @Override
    public void initializeComposition() {
        if (RedirectProxy.redirect("initializeComposition()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TextFavoriteDetailsActivity$PatchRedirect).isSupport) {
            return;
        }
        setContentView(R.layout.im_text_favorite_details_acivity);
        getWindow().setBackgroundDrawable(null);
        TextView mTitleText = (TextView) findViewById(R.id.title_text);
        // valueOf("MIDDLE") yields TruncateAt.MIDDLE, so a long title is shortened in the middle
        // rather than at the end.
        mTitleText.setEllipsize(TextUtils.TruncateAt.valueOf("MIDDLE"));
        setTitle(title);
        ImageView logoView = (ImageView) findViewById(R.id.logo);
        TextView time = (TextView) findViewById(R.id.time);
        TextView from = (TextView) findViewById(R.id.from);
        detailsView = (TextView) findViewById(R.id.txt_details);
        TextView favoriteTime = (TextView) findViewById(R.id.favorite_time);

        ViewGroup.LayoutParams params = logoView.getLayoutParams();
        // The logo's width and height both take the helper's logo size; setLayoutParams below
        // applies the changed params to the view.
        params.width = params.height = layoutDimens.getLogoSize();
        // TextSizeHelper sizes are applied as raw pixels through COMPLEX_UNIT_PX, so they are not
        // scaled again as sp.
        time.setTextSize(TypedValue.COMPLEX_UNIT_PX, layoutDimens.getSmallTextSize());
        from.setTextSize(TypedValue.COMPLEX_UNIT_PX, layoutDimens.getNormalTextSize());
        detailsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, layoutDimens.getNormalTextSize());
        favoriteTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, layoutDimens.getSmallTextSize());

        logoView.setLayoutParams(params);

        // chatHelper must be set here, before loadLogoIcon, because loadLogoIcon uses it for
        // senders whose type is not 1.
        chatHelper = MainChatHelper.getInstance(this);

        loadLogoIcon(logoView);

        from.setText(chatName);

        // The send time's string form must parse as a millisecond count for Date. A value such as
        // "abc" is logged and leaves timeStamp at 0. Zero or a negative number leaves the time
        // view as the layout set it.
        Object c_time = favorite.content.get("time");
        if (c_time != null) {
            long timeStamp = 0;
            try {
                timeStamp = Long.parseLong(c_time.toString());
            } catch (NumberFormatException e) {
                Logger.warn("eSpaceApp",e);
            }
            if (timeStamp > 0) {
                time.setText(TimeFormatter.formatDateTime(AppContext.getContext(), new Date(timeStamp)));
            }
        }
        // favorite.showTime is passed as the format argument of the im_favorite_time string.
        favoriteTime.setText(getResources().getString(R.string.im_favorite_time, favorite.showTime));

        textFormatter = new TextFormatter();
        // formatText is called with false as its second argument. The copy option later reads this
        // formatted text back from the view, not the raw body.
        detailsView.setText(textFormatter.formatText(textDetails, false));

        detailsView.setMovementMethod(TextMovementMethods.getInstance());
        detailsView.setCustomSelectionActionModeCallback(new com.huawei.hwespace.widget.TextSelectionCallback());
        // A long press opens the copy dialog and returns true, so the event is consumed.
        detailsView.setOnLongClickListener(new View.OnLongClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("TextFavoriteDetailsActivity$1(com.huawei.hwespace.module.chat.ui.TextFavoriteDetailsActivity)",
                        new Object[]{TextFavoriteDetailsActivity.this}, this,
                        RedirectController.com_huawei_hwespace_module_chat_ui_TextFavoriteDetailsActivity$1$PatchRedirect).isSupport;
            }

            @Override
            public boolean onLongClick(View v) {
                RedirectProxy.Result result = RedirectProxy.redirect("onLongClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_hwespace_module_chat_ui_TextFavoriteDetailsActivity$1$PatchRedirect);
                if (result.isSupport) {
                    return (Boolean) result.result;
                }
                showLongClickDialog(v);
                return true;
            }
        });
    }

    /**
     * Picks the avatar source from the stored message's sender type. The favorite's "id" entry,
     * when it is a String, looks up the message, and the first match's type decides. Type 1 loads
     * favorite.from_icon through HeadPhotoManager. Any other type loads by senderName through
     * chatHelper, including 0, which applies when the id is not a String or no message is found.
     */
    private void loadLogoIcon(ImageView icon) {
        if (RedirectProxy.redirect("dealLogoIcon(android.widget.ImageView)", new Object[]{icon}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TextFavoriteDetailsActivity$PatchRedirect).isSupport) {
            return;
        }
        int senderType = 0;
        Object msgId = favorite.content.get("id");
        // A non-String id is passed on as null.
        List<InstantMessage> instantMsg = InstantMessageDao.queryMessagesById(msgId instanceof String ? (String) msgId : null);
        if (instantMsg != null && !instantMsg.isEmpty()) {
            senderType = instantMsg.get(0).getSenderType();
        }
        if (senderType == 1) {
            HeadPhotoManager.getInstance().loadHeadPhoto(this, icon, favorite.from_icon);
        } else {
            chatHelper.load(senderName, icon, false);
        }
    }

    @Override
    public void initializeData() {
        if (RedirectProxy.redirect("initializeData()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TextFavoriteDetailsActivity$PatchRedirect).isSupport) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("data")) {
            String favoriteData = bundle.getString("data");
            if (!TextUtils.isEmpty(favoriteData)) {
                try {
                    // The extra is URL-decoded as UTF-8 before JSON parsing; the body inside it is
                    // decoded a second time with Uri.decode below.
                    favoriteData = URLDecoder.decode(favoriteData, "UTF-8");
                    favorite = FavoriteObject.fromJson(favoriteData);
                } catch (Exception ex) {
                    Logger.error("eSpaceApp",ex.toString());
                    ActivityStack.getInstance().popup(this);
                }
            }
        }

        // With no favorite, no content map or no body entry there is nothing to show, so the
        // screen is popped and no other field is set.
        if (favorite == null || favorite.content == null || favorite.content.get("body") == null) {
            Logger.warn("eSpaceApp","favoriteObject text details is null !");
            ActivityStack.getInstance().popup(this);
            return;
        }

        // String.valueOf turns a body that is not a String into its toString form before decoding.
        textDetails = Uri.decode(String.valueOf(favorite.content.get("body")));
        // An empty body is only logged; the screen still opens with empty text.
        if (TextUtils.isEmpty(textDetails)) {
            Logger.error("eSpaceApp","empty txtDetails");
        }
        if (favorite.content.get("from") != null) {
            senderName = favorite.content.get("from").toString();
        }
        title = favorite.from;
        // Runs last because getTitleForGroupChat may rewrite the title assigned just above.
        getTitleAndFromName();
    }

    /***
     * 如果为有名称的群聊,将标题名更改为群聊的名称.
     */
    private void getTitleAndFromName() {
        if (RedirectProxy.redirect("getTitleAndFromName()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TextFavoriteDetailsActivity$PatchRedirect).isSupport) {
            return;
        }

        // 获取收藏记录是否来自群聊
        if (favorite.content.get("isGroupChat")!=null && favorite.content.get("isGroupChat").toString().equals("1")) {
            // Only an isGroupChat entry whose string form is exactly "1" counts as a group chat;
            // any other value keeps the title taken from favorite.from.
            getTitleForGroupChat();
        }

        // 获取头像姓名
        if (favorite.content.get("name") != null) {
            chatName = favorite.content.get("name").toString();
        }
    }

    /**
     * 获取群聊的名称.
     */
    private void getTitleForGroupChat() {
        if (RedirectProxy.redirect("getTitleForGroupChat()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TextFavoriteDetailsActivity$PatchRedirect).isSupport) {
            return;
        }
        // Acts only on titles that hold "--" with text after it. "Alice--Team" splits into
        // ["Alice", "Team"] and becomes "Team", or the groupName entry when present. "A--B--C"
        // becomes "B". "Alice--" splits into just ["Alice"], because split drops trailing empty
        // strings, so that title is kept.
        if (!TextUtils.isEmpty(title) && title.contains("--") && title.split("--").length > 1) {
            if (favorite.content.get("groupName") != null) {
                // groupName, when present, wins over the text parsed from the title.
                title = favorite.content.get("groupName").toString();
            } else {
                title = title.split("--")[1];
            }
        }
    }

    @Override
    public void clearData() {
        if (RedirectProxy.redirect("clearData()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TextFavoriteDetailsActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    @CallSuper
    public void hotfixCallSuper__clearData() {
        super.clearData();
    }

    @CallSuper
    public void hotfixCallSuper__initializeComposition() {
        super.initializeComposition();
    }

    @CallSuper
    public void hotfixCallSuper__initializeData() {
        super.initializeData();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TextFavoriteDetailsActivity$PatchRedirect).isSupport) {
            return;
        }
        ModuleInjector.getInstance().injectModule("welink.im");
        super.onCreate(savedInstanceState);
        ActivityUtils.initActivity(this);
    }

    private void showLongClickDialog(View item) {
        if (RedirectProxy.redirect("showLongClickDialog(android.view.View)", new Object[]{item}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TextFavoriteDetailsActivity$PatchRedirect).isSupport) {
            return;
        }
        // A null view is logged and ignored.
        if (item == null) {
            Logger.warn("eSpaceApp","item is null, please attention.");
            return;
        }
        // A new list each time, with the copy label as its only entry. The listener keeps this
        // same list, so a clicked position maps back to its label.
        optionItems = new ArrayList<>();
        optionItems.add(getString(R.string.im_copy));

        OptionsDialog optionsDialog = new OptionsDialog(this, optionItems);
        // The listener is held in a field and clears that field itself after a pick.
        optionClickListener = new OnOptionItemClickListener(optionsDialog, optionItems);
        optionsDialog.setOnItemClickListener(optionClickListener);
        optionsDialog.show();
    }

    /**
     * Handles a pick in the long-press dialog. It closes the dialog, maps the position to its
     * label in the list shared with the dialog, and runs the matching action.
     */
    public class OnOptionItemClickListener implements AdapterView.OnItemClickListener {
        private Dialog dialog;

        private List<Object> options;

        public OnOptionItemClickListener(Dialog dialog, List<Object> options) {
            if (RedirectProxy.redirect("TextFavoriteDetailsActivity$OnOptionItemClickListener(com.huawei.hwespace.module.chat.ui.TextFavoriteDetailsActivity,android.app.Dialog,java.util.List)", new Object[]{TextFavoriteDetailsActivity.this, dialog, options}, this,
                    RedirectController.com_huawei_hwespace_module_chat_ui_TextFavoriteDetailsActivity$OnOptionItemClickListener$PatchRedirect).isSupport) {
                return;
            }
            this.dialog = dialog;
            this.options = options;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                    RedirectController.com_huawei_hwespace_module_chat_ui_TextFavoriteDetailsActivity$OnOptionItemClickListener$PatchRedirect).isSupport) {
                return;
            }
            // The dialog is dismissed before any action runs, whatever was picked.
            dialog.dismiss();

            Object option = options.get(position);
            // Only String entries are acted on; the list built in showLongClickDialog holds only
            // strings.
            if (option instanceof String) {
                onOption((String) option);
            }

            // Clears the outer activity's field, not this listener's own state.
            optionClickListener = null;
        }

        private void onOption(String option) {
            if (RedirectProxy.redirect("onOption(java.lang.String)", new Object[]{option}, this,
                    RedirectController.com_huawei_hwespace_module_chat_ui_TextFavoriteDetailsActivity$OnOptionItemClickListener$PatchRedirect).isSupport) {
                return;
            }
            // Options are matched by their shown label, so this must be the same resource string
            // used to build the list. The copy is reported to EmotionReporter before the body text
            // is copied.
            if (getString(R.string.im_copy).equals(option)) {
                new EmotionReporter().clickImMsgCopy();
                ClipboardUtils.copyText(detailsView.getText().toString());
            }
        }
    }
}
