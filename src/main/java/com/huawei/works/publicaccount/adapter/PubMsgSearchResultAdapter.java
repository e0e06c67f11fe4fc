/*
 * Shows public-account message search hits in a list, one row per MsgEntity, with sender name,
 * avatar, time and a short description in which one match of the search text is painted blue. A
 * caller fills the rows with setData and sets the query with setSearchText before the list draws.
 * getView then resolves the sender through PubsubManager, converts the entity with
 * CommonUtils.toPubsubMessage, picks a description by message type in getDesc and highlights it in
 * setSearchContentColor. Every method first asks RedirectProxy and, when it reports isSupport,
 * returns the redirected result instead of running its own body.
 */
package com.huawei.works.publicaccount.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.w3m.core.utility.DensityUtils;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.core.utility.StringUtils;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.LogUtils;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.ui.widget.TextStyleHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class PubMsgSearchResultAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<MsgEntity> msgList;
    /**
     * Set by setData; getView uses it for a row unless an "HX" sender resolves to a known pubsub,
     * whose icon is then used for that row only.
     */
    private String avatarUrl;
    /**
     * Serves both to pick a news title and as the regular expression to highlight; it stays null
     * until setSearchText is called.
     */
    private String searchText;
    /**
     * Recompiled from searchText on every highlight call; no other method reads it.
     */
    private Pattern p;

    public PubMsgSearchResultAdapter(Context context) {
        if (RedirectProxy.redirect("PubMsgSearchResultAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubMsgSearchResultAdapter$PatchRedirect).isSupport) {
            return;
        }
        msgList = new ArrayList<>();
        this.context = context;
    }

    /**
     * Returns the row straight from the list, so an index outside 0 to getCount() minus one throws
     * IndexOutOfBoundsException, as ArrayList.get does.
     */
    public MsgEntity getMsgEntity(int index) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(index)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubMsgSearchResultAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (MsgEntity) redirect.result;
        }
        if (msgList == null) {
            return null;
        }
        return msgList.get(index);
    }

    @Override
    public int getCount() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubMsgSearchResultAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return ((Integer) redirect.result).intValue();
        }
        if (msgList == null) {
            return 0;
        }
        return msgList.size();
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubMsgSearchResultAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return redirect.result;
        }
        // Delegates to getMsgEntity, so both accessors return the same object.
        return getMsgEntity(position);
    }

    @Override
    public long getItemId(int position) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubMsgSearchResultAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return ((Long) redirect.result).longValue();
        }
        // Rows have no stable key, so the position doubles as the id.
        return position;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)", new Object[]{new Integer(arg0), arg1, arg2}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubMsgSearchResultAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (View) redirect.result;
        }
        Holder holder;
        // A new row is inflated and its four child views are looked up once; a recycled row
        // carries its Holder in the tag, which avoids repeated findViewById calls.
        if (arg1 == null) {
            arg1 = LayoutInflater.from(context).inflate(R.layout.pubsub_chat_list_search_msgs_item, arg2, false);
            holder = new Holder();
            holder.content = (TextView) arg1.findViewById(R.id.tv_content);
            holder.time = (TextView) arg1.findViewById(R.id.tv_time);
            holder.avatar = (ImageView) arg1.findViewById(R.id.iv_head);
            holder.sender = (TextView) arg1.findViewById(R.id.tv_sender);
            TextStyleHelper.applyStyle(holder.sender);
            arg1.setTag(holder);
        } else {
            holder = (Holder) arg1.getTag();
        }
        // Sizes are reapplied on every bind, not only at inflation, so recycled rows follow the
        // current font configuration.
        setViewNoticeTextSize(holder);
        MsgEntity msgEntity = msgList.get(arg0);
        String sender = msgEntity.msgSender;
        String senderName = "";
        String rowAvatarUrl = avatarUrl;
        // Senders starting with "HX" are looked up as public accounts, and a miss leaves the name
        // empty; any other sender is shown with the string resource pubsub_pub_msg_search_my_msg.
        if (sender.startsWith("HX")) {
            PubsubEntity pubsub = PubsubManager.getInstance().getPubsub(sender);
            if (pubsub != null) {
                rowAvatarUrl = pubsub.iconUrl;
                senderName = pubsub.getPubsubName();
            }
        } else {
            senderName = context.getString(R.string.pubsub_pub_msg_search_my_msg);
        }
        holder.sender.setText(senderName);
        // A null URL sets the default avatar drawable as the background; otherwise
        // CommonUtils.loadImage gets that same drawable for both of its fallback arguments.
        if (null != rowAvatarUrl) {
            CommonUtils.loadImage(holder.avatar, rowAvatarUrl, 12, R.drawable.pubsub_ic_default_avatar, R.drawable.pubsub_ic_default_avatar);
        } else {
            holder.avatar.setBackgroundResource(R.drawable.pubsub_ic_default_avatar);
        }
        PubsubMessageEntity pubsubMessageEntity = CommonUtils.toPubsubMessage(msgEntity);
        holder.time.setText(pubsubMessageEntity.createTime);
        // getDesc returns null for an unlisted type and setSearchContentColor returns null for
        // empty text, so the content view is then cleared.
        String desc = getDesc(pubsubMessageEntity);
        holder.content.setText(setSearchContentColor(desc));
        return arg1;
    }

    private void setViewNoticeTextSize(Holder holder) {
        if (RedirectProxy.redirect("setViewNoticeTextSize(com.huawei.works.publicaccount.adapter.PubMsgSearchResultAdapter$Holder)", new Object[]{holder}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubMsgSearchResultAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The unit is sp; each size comes from the WelinkCoreApi font-size
        // config and is scaled by DensityUtils for this context.
        holder.sender.setTextSize(TypedValue.COMPLEX_UNIT_SP, DensityUtils.getScaledSize(context, WelinkCoreApi.getInstance().getFontSizeConfig().titleSize));
        holder.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, DensityUtils.getScaledSize(context, WelinkCoreApi.getInstance().getFontSizeConfig().timeSize));
        holder.content.setTextSize(TypedValue.COMPLEX_UNIT_SP, DensityUtils.getScaledSize(context, WelinkCoreApi.getInstance().getFontSizeConfig().contentSize));
    }

    /**
     * Caches a row's child views; getView stores it as the row's tag and reads it back when the
     * row is recycled.
     */
    public class Holder {

        ImageView avatar;
        TextView sender;
        TextView time;
        TextView content;

        private Holder() {
            if (RedirectProxy.redirect("PubMsgSearchResultAdapter$Holder(com.huawei.works.publicaccount.adapter.PubMsgSearchResultAdapter)", new Object[]{PubMsgSearchResultAdapter.this}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubMsgSearchResultAdapter$Holder$PatchRedirect).isSupport) {
            }
        }
    }

    private String getDesc(PubsubMessageEntity msg) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getDesc(com.huawei.works.publicaccount.entity.PubsubMessageEntity)", new Object[]{msg}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubMsgSearchResultAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // File, video, audio, videoPlay and audioPlay messages show their file name, text shows
        // its body, news and function cards are parsed further, and any other type yields null.
        String content = null;
        String msgType = msg.msgType;
        if (isMediaType(msgType)) {
            content = msg.fileName;
        } else if ("videoPlay".equals(msgType)
                || "audioPlay".equals(msgType)) {
            content = msg.fileName;
        } else if ("text".equals(msgType)) {
            content = msg.text;
        } else if ("news".equals(msgType)) {
            content = getNewsText(msg);
        } else if ("functionApp".equals(msgType) || "functionCard".equals(msgType)) {
            content = getCardText(msg);
        }
        return content;
    }

    private String getCardText(PubsubMessageEntity msg) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getCardText(com.huawei.works.publicaccount.entity.PubsubMessageEntity)", new Object[]{msg}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubMsgSearchResultAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        String text = null;
        try {
            // The message text is a JSON object whose "title" member is itself a JSON string
            // holding "CN" and "EN" titles, and the locale picks one; a parse failure is logged
            // and returns null, while a missing key gives an empty string from optString.
            JSONObject jsonObject = new JSONObject(msg.text);
            JSONObject titleJSON = new JSONObject(jsonObject.optString("title"));
            if (LocaleUtils.isChinese()) {
                text = titleJSON.optString("CN");
            } else {
                text = titleJSON.optString("EN");
            }
        } catch (Exception e) {
            LogUtils.error("PubMsgSearchResultAdapter", "getCardText error");
        }
        return text;
    }

    private String getNewsText(PubsubMessageEntity msg) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getNewsText(com.huawei.works.publicaccount.entity.PubsubMessageEntity)", new Object[]{msg}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubMsgSearchResultAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        String newsText = null;
        // Returns the first non-empty title that contains searchText, e.g. titles "Weekly report"
        // and "Budget plan" with query "Budget" give "Budget plan". If no title matches, the first
        // entry's title is used, and a null or empty list gives null.
        List<PubsubMessageEntity.News> newsList = msg.newsList;
        if (newsList != null && newsList.size() > 0) {
            boolean res = false;
            PubsubMessageEntity.News news = null;
            //查询的关键字包含在消息中
            for (int i = 0; i < newsList.size(); i++) {
                news = newsList.get(i);
                if (news != null) {
                    newsText = news.getNewsTitle();
                    // A plain substring test, unlike the regular-expression match used when
                    // highlighting.
                    if (!TextUtils.isEmpty(newsText) && newsText.contains(searchText)) {
                        res = true;
                        break;
                    }
                }
            }
            if (res) {
                return newsText;
            } else {
                return newsList.get(0) != null ? newsList.get(0).getNewsTitle() : null;
            }
        }
        return newsText;
    }

    /**
     * Must be called before rows are bound, since getNewsText and setSearchContentColor both read
     * the stored query.
     */
    public void setSearchText(String txt) {
        if (RedirectProxy.redirect("setSearchTxt(java.lang.String)", new Object[]{txt}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubMsgSearchResultAdapter$PatchRedirect).isSupport) {
            return;
        }
        searchText = txt;
    }

    private boolean isMediaType(String msgType) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isMediaType(java.lang.String)", new Object[]{msgType}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubMsgSearchResultAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        return "file".equals(msgType) || "video".equals(msgType)
                || "audio".equals(msgType);
    }

    public void setData(ArrayList<MsgEntity> msgList, String avatarUrl) {
        if (RedirectProxy.redirect("setData(java.util.ArrayList,java.lang.String)", new Object[]{msgList, avatarUrl}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubMsgSearchResultAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The avatar URL is replaced even when msgList is null, while the rows and
        // notifyDataSetChanged are skipped in that case.
        this.avatarUrl = avatarUrl;
        if (msgList != null) {
            // Rows are copied into the adapter's own list, so later changes to the caller's list
            // do not show until setData is called again.
            this.msgList.clear();
            this.msgList.addAll(msgList);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置搜索内容颜色
     */
    private SpannableString setSearchContentColor(String result) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("setSearchContentColor(java.lang.String)", new Object[]{result}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubMsgSearchResultAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (SpannableString) redirect.result;
        }
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        SpannableString ss = new SpannableString(result);
        try {
            // The query is compiled as a regular expression; a null or malformed query throws, is
            // caught below and leaves the text without highlight.
            p = Pattern.compile(searchText);
            if (StringUtils.isEmpty(searchText)) {
                return ss;
            }
            Matcher m = p.matcher(ss);
            // Only one match is colored. If it starts past index 14, the text is cut to "..." plus
            // the result from two characters before the match, and the matcher restarts on the cut
            // text. For a match at 20 to 23, the cut text begins at result index 18, so the match
            // moves to 5 to 8 and is colored on the next pass.
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                if (start > 14) {
                    // Cut the leading text so the match stays near the start
                    ss = new SpannableString("..." + result.substring(start - 2));
                } else {
                    ss.setSpan(new ForegroundColorSpan(Color.BLUE), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return ss;
                }
                m = p.matcher(ss);
            }
        } catch (Exception e) {
            // Reached when the query cannot be compiled or matched; the row then shows the text as
            // built so far, with no color.
            LogUtils.error("PubMsgSearchResultAdapter", "特殊字符不支持查询	");
        }
        return ss;
    }
}
