package com.huawei.search.view.adapter.pubsub;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.huawei.search.base.BaseViewHolder;
import com.huawei.search.entity.pubsub.PubsubBean;
import com.huawei.search.record.history.SearchRecorder;
import com.huawei.search.router.IntentUtils;
import com.huawei.search.utils.HighlightUtils;
import com.huawei.search.view.adapter.all.ResultItemHolder;
import com.huawei.works.search.R;

/**
 * A public account of the public-account tab: its name with the matched parts coloured. A tap opens the account's
 * detail page and keeps it in the history.
 */
public class PubsubItemHolder extends BaseViewHolder<PubsubBean> {
    private TextView title;

    public PubsubItemHolder(Context context) {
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
    protected void bindData(PubsubBean bean, int position) {
        title.setText(Html.fromHtml(HighlightUtils.applyHighlightColor(bean.name, primaryColor),
                Html.FROM_HTML_MODE_LEGACY));
        title.setOnClickListener(v -> {
            String route = ResultItemHolder.pubsubRoute(bean.pubsubId);
            IntentUtils.openUrl(route);
            SearchRecorder.getInstance().recordSearch(route, title.getText().toString(), "PUB");
        });
    }
}
