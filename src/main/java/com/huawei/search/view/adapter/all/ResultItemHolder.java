package com.huawei.search.view.adapter.all;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.widget.TextView;

import com.huawei.search.base.BaseViewHolder;
import com.huawei.search.record.history.SearchRecorder;
import com.huawei.search.router.IntentUtils;
import com.huawei.search.utils.HighlightUtils;
import com.huawei.search.utils.stat.SearchEventCode;
import com.huawei.works.search.R;

import org.json.JSONObject;

/**
 * One result of a card: its title with the matched parts coloured. A tap opens the result (a person's card, a public
 * account's page, or the document the result stands for), reports the click and keeps the opened result in the history.
 */
public class ResultItemHolder extends BaseViewHolder<JSONObject> {
    private final String cardType;
    private TextView title;

    public ResultItemHolder(Context context, String cardType) {
        super(context, 0);
        this.cardType = cardType;
    }

    /**
     * Where a result leads: a person to the contact's card, a public account to its detail page, any other result to
     * its document.
     */
    static String routeOf(String cardType, JSONObject item) {
        if ("PERSON".equals(cardType)) {
            return personRoute(item.optString("w3account"));
        }
        if ("PUB".equals(cardType)) {
            return pubsubRoute(item.optString("pubsubId"));
        }
        return item.optString("docUrl");
    }

    /** A person's card. */
    public static String personRoute(String account) {
        return "ui://welink.contacts/userDetailController?account=" + Uri.encode(account);
    }

    /** A public account's detail page. */
    public static String pubsubRoute(String pubsubId) {
        return "ui://welink.publicaccount/detail?PUBSUB_NODE_ID=" + Uri.encode(pubsubId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_result_item;
    }

    @Override
    protected void initViews() {
        title = findView(R.id.search_result_item_title);
    }

    @Override
    protected void bindData(JSONObject item, int position) {
        String text = AllResultAdapter.titleOf(item);
        title.setText(Html.fromHtml(HighlightUtils.applyHighlightColor(text, primaryColor),
                Html.FROM_HTML_MODE_LEGACY));
        title.setOnClickListener(v -> {
            String route = routeOf(cardType, item);
            if ("PERSON".equals(cardType)) {
                reportStat(cardType, position, SearchEventCode.SEARCH_SERVER_PERSON, item.optString("w3account"),
                        "open");
            } else if ("GROUP_SEARCH".equals(cardType)) {
                reportStat(cardType, position, SearchEventCode.SEARCH_SERVER_GROUP, item.optString("roomId"),
                        "open");
            }
            IntentUtils.openUrl(route);
            SearchRecorder.getInstance().recordSearch(route, Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString(),
                    cardType);
        });
    }
}
