package com.huawei.search.view.adapter.contact;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.search.base.BaseViewHolder;
import com.huawei.search.entity.contact.ContactBean;
import com.huawei.search.record.history.SearchRecorder;
import com.huawei.search.router.IntentUtils;
import com.huawei.search.utils.HighlightUtils;
import com.huawei.search.utils.stat.SearchEventCode;
import com.huawei.search.view.adapter.all.ResultItemHolder;
import com.huawei.works.search.R;

/**
 * A person of the contacts tab: the name (the Chinese one, else the English one) with the matched parts coloured. A
 * tap opens the person's card and keeps it in the history.
 */
public class ContactItemHolder extends BaseViewHolder<ContactBean> {
    private TextView title;

    public ContactItemHolder(Context context) {
        super(context, 0);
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
    protected void bindData(ContactBean bean, int position) {
        String name = TextUtils.isEmpty(bean.chineseName) ? bean.englishName : bean.chineseName;
        title.setText(Html.fromHtml(HighlightUtils.applyHighlightColor(name, primaryColor), Html.FROM_HTML_MODE_LEGACY));
        title.setOnClickListener(v -> {
            String route = ResultItemHolder.personRoute(bean.w3account);
            reportStat("PERSON", position, SearchEventCode.SEARCH_SERVER_PERSON, bean.w3account, "open");
            IntentUtils.openUrl(route);
            SearchRecorder.getInstance().recordSearch(route, title.getText().toString(), "PERSON");
        });
    }
}
