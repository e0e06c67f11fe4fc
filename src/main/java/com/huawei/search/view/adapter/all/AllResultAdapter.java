package com.huawei.search.view.adapter.all;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.search.base.ParamsProvider;
import com.huawei.search.entity.all.CardBean;
import com.huawei.search.http.RequestParams;
import com.huawei.works.search.R;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The combined tab's cards: per category its name and total, then its first results, a row each.
 */
public class AllResultAdapter extends RecyclerView.Adapter<AllResultAdapter.CardHolder> implements ParamsProvider {
    private static final Map<String, Integer> CARD_NAMES = new HashMap<>();
    private static final Map<String, String> CARD_TABS = new HashMap<>();
    private static final String[] TITLE_KEYS = {"name", "title", "displayName", "chineseName", "roomName"};

    static {
        CARD_NAMES.put("PERSON", R.string.search_card_person);
        CARD_NAMES.put("GROUP_SEARCH", R.string.search_card_group);
        CARD_NAMES.put("PUB", R.string.search_card_pubsub);
        CARD_NAMES.put("ORGANIZATION", R.string.search_card_organization);
        CARD_NAMES.put("PRODUCT360", R.string.search_card_product);
        CARD_NAMES.put("CALENDAR", R.string.search_card_calendar);
        CARD_NAMES.put("COMMUNITY", R.string.search_card_community);
        CARD_NAMES.put("GENERAL_TODO", R.string.search_card_todo);
        CARD_TABS.put("PERSON", "contact");
        CARD_TABS.put("PUB", "pubsub");
    }

    private final Context context;
    private final String tabName;
    private List<CardBean> cards;
    private String keyword = "";
    private RequestParams request;
    private CardClickListener listener;

    public interface CardClickListener {
        void onKnowClick(Context context, String type, String name, String tag);

        void onKeywordClick(String keyword);
    }

    public AllResultAdapter(Context context, List<CardBean> cards, String tabName) {
        this.context = context;
        this.cards = cards;
        this.tabName = tabName;
    }

    public void setOnCardClickListener(CardClickListener listener) {
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<CardBean> getList() {
        return cards;
    }

    public void setCards(List<CardBean> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    /** The request whose cards come next. */
    public void loadCards(RequestParams params) {
        request = params;
    }

    @Override
    public RequestParams getRequestParams() {
        return request;
    }

    @Override
    public String getTab() {
        return tabName;
    }

    /** The name of a card's category, or its type where the app has none. */
    public String getCardName(String cardType) {
        Integer name = CARD_NAMES.get(cardType);
        return name == null ? cardType : context.getString(name);
    }

    /** A result's title: its first name field the card has, else its first text field. */
    static String titleOf(JSONObject item) {
        for (String key : TITLE_KEYS) {
            if (!TextUtils.isEmpty(item.optString(key))) {
                return item.optString(key);
            }
        }
        for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
            Object value = item.opt(keys.next());
            if (value instanceof String) {
                return (String) value;
            }
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(24, 16, 24, 16);
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CardHolder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        LinearLayout card = (LinearLayout) holder.itemView;
        card.removeAllViews();
        CardBean bean = cards.get(position);
        TextView title = new TextView(context);
        title.setText(context.getString(R.string.search_card_title, getCardName(bean.getCardType()), bean.getTotal()));
        card.addView(title);
        // "more": a category with a tab of its own opens it
        String tab = CARD_TABS.get(bean.getCardType());
        if (tab != null && listener != null) {
            title.setOnClickListener(v -> listener.onKnowClick(context, tab, getCardName(bean.getCardType()), tabName));
        }
        List<JSONObject> items = bean.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == null) {
                continue;
            }
            ResultItemHolder row = new ResultItemHolder(context, bean.getCardType());
            row.setParamsProvider(this);
            card.addView(row.createView(card, 0));
            row.bind(items.get(i), i);
        }
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        CardHolder(View itemView) {
            super(itemView);
        }
    }
}
