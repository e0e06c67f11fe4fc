/*
 * Base for list item holders used by the search adapters. createView inflates the subclass layout
 * and calls initViews, after which findView can look up children, and bind stores the item before
 * delegating to bindData. The ParamsProvider, normally the owning adapter, supplies request
 * parameters for statistics and the tab name for knowledge clicks and history. Shared helpers bind
 * check box, date and view count widgets, and measureWidth caches a width per screen orientation.
 */
package com.huawei.search.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.huawei.search.entity.BaseBean;
import com.huawei.search.entity.know.KnowledgeBean;
import com.huawei.search.entity.select.SelectBean;
import com.huawei.search.http.RequestParams;
import com.huawei.search.utils.DensityUtils;
import com.huawei.search.utils.HighlightUtils;
import com.huawei.search.utils.KnowledgeHistoryUtils;
import com.huawei.search.utils.KnowledgeUtils;
import com.huawei.search.utils.ColorUtils;
import com.huawei.search.utils.LogUtils;
import com.huawei.search.utils.stat.SearchEventCode;
import com.huawei.search.utils.stat.SearchEventReporter;
import com.huawei.search.utils.stat.StatHelper;
import com.huawei.search.utils.stat.StatParams;
import com.huawei.search.utils.StringUtils;
import com.huawei.search.view.adapter.select.SelectAdapter;
import com.huawei.search.view.adapter.select.SelectItemType;
import com.huawei.works.search.R;

public abstract class BaseViewHolder<T> {
    /**
     * Resolved once in the constructor, so every bind reuses the same color value.
     */
    protected final int primaryColor;
    protected int viewType;
    protected Context context;
    protected ParamsProvider paramsProvider;
    private View itemView;
    private T data;
    private int position;
    private DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Starts at 0, the undefined orientation value, so the first measureWidth call always
     * measures.
     */
    private int lastOrientation = 0;

    public BaseViewHolder(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
        primaryColor = ColorUtils.getColor(R.color.search_main_color);
    }

    protected void reportStat(String cardName, int index, SearchEventCode eventCode, String eventValue, String option) {
        RequestParams params = getRequestParams();
        // No statistic is sent without a provider, without params, or with an empty keyword.
        if (params == null || TextUtils.isEmpty(params.keyword)) {
            return;
        }

        StatParams statParams = new StatParams();
        statParams.setTraceId(params.traceId);
        statParams.setKeyword(params.keyword);
        statParams.setOption(option);
        statParams.setCardName(cardName);
        statParams.setIndex(index);
        statParams.setEventValue(eventValue);

        SearchEventReporter.reportClick(statParams, eventCode);
    }

    protected final <T extends View> T findView(@IdRes int id) {
        // Valid only after createView has set itemView; earlier calls throw a null pointer
        // exception.
        return this.itemView.findViewById(id);
    }

    protected ParamsProvider getParamsProvider() {
        return paramsProvider;
    }

    protected int measureWidth(final RelativeLayout layout, final View view) {
        try {
            int currentOrientation = view.getResources().getConfiguration().orientation;
            // Fast path: the same orientation as last time and a laid-out view return the current
            // width. After a rotation, or while the view's width is still 0, the layout is
            // measured again.
            if (currentOrientation == this.lastOrientation && view.getWidth() != 0) {
                return view.getWidth();
            } else {
                // Recorded before measuring, so a later call in the same orientation takes the
                // fast path once the view has a nonzero width.
                this.lastOrientation = currentOrientation;
                WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                int widthMeasureSpec;
                int heightMeasureSpec;

                if (display != null) {
                    display.getMetrics(this.metrics);
                    // Width may be at most the screen width and height is fixed at 72 dp, so the
                    // view's measured width reflects the row as it would fit on screen.
                    widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST);
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(72F), View.MeasureSpec.EXACTLY);
                    layout.measure(widthMeasureSpec, heightMeasureSpec);
                    return view.getMeasuredWidth();
                }
            }
        } catch (Exception e) {
            LogUtils.error(e);
        }

        // Reached when the display is null or measuring throws; 0 means no width was found.
        return 0;
    }

    public Context getContext() {
        return this.context;
    }

    public RequestParams getRequestParams() {
        if (this.paramsProvider != null) {
            return this.paramsProvider.getRequestParams();
        }
        return null;
    }

    public String getTab() {
        if (this.paramsProvider != null) {
            return this.paramsProvider.getTab();
        } else {
            return "";
        }
    }

    protected void bindCheckBox(SelectBean selectBean, CheckBox checkBox) {
        // Three states: not operable gives a gray filled box whatever the selection, selected
        // gives a main-color fill, and unselected gives a gray outline.
        if (!selectBean.isOperable) {
            checkBox.setBackground(ColorUtils.getTintedDrawable(R.drawable.common_checkbox_selected_fill, R.color.search_gray_cc));
        } else {
            if (selectBean.isSelected) {
                checkBox.setBackground(ColorUtils.getTintedDrawable(R.drawable.common_checkbox_selected_fill, R.color.search_main_color));
            } else {
                checkBox.setBackground(ColorUtils.getTintedDrawable(R.drawable.common_multiple_selection_line, R.color.search_gray_cc));
            }
        }
    }

    protected void bindKnowledgeRead(KnowledgeBean kBean, int index, TextView titleTextView, TextView abstractTextView) {
        // Marked read first, so both setReadStyle calls below see isRead as true and apply the
        // read style.
        kBean.setRead(true);
        HighlightUtils.setReadStyle(titleTextView, kBean.isRead(), ColorUtils.getColor(R.color.search_searchview_black_text));
        HighlightUtils.setReadStyle(abstractTextView, kBean.isRead(), ColorUtils.getColor(R.color.search_knowledge_desc_text));
        KnowledgeUtils.openKnowledge(getContext(), kBean);
        StatHelper.onKnowledgeClick(kBean, index, getTab());
        KnowledgeHistoryUtils.addHistory(kBean, getTab());
    }

    public View createView(ViewGroup parent, int viewType) {
        // itemView is assigned before initViews so that subclasses can use findView inside
        // initViews.
        this.itemView = LayoutInflater.from(parent.getContext()).inflate(this.getLayoutId(), parent, false);
        this.initViews();
        return this.itemView;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected boolean isTitlePosition(int position) {
        // With a SelectAdapter, a row is a title position when the item just above it is a title
        // item; for example, position 3 checks item 2. Position 0, and every position for other
        // providers, falls to the last line, so there only position 0 counts.
        if (getParamsProvider() instanceof SelectAdapter && position > 0) {
            SelectBean selectBean = ((SelectAdapter) getParamsProvider()).getItem(position - 1);
            return SelectItemType.VIEW_TYPE_TITLE.toString().equals(selectBean.holderType);
        }
        return position == 0;
    }

    public void setParamsProvider(ParamsProvider paramsProvider) {
        this.paramsProvider = paramsProvider;
    }

    public void bind(T s, int position) {
        this.data = s;
        this.bindData(this.data, position);
    }

    protected abstract void bindData(T t, int position);

    protected void bindDredate(BaseBean baseBean, TextView textView) {
        if (StringUtils.isEmpty(baseBean.getDredate())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(baseBean.getDredate());
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    protected void bindViewCount(BaseBean baseBean, TextView textView) {
        int cnt = baseBean.getViewCount();
        // A count of 0 hides the view; otherwise, for example 12, the text is "12" followed by the
        // views label resource.
        if (cnt == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            String countText = cnt + ColorUtils.getString(R.string.search_know_views);
            textView.setText(countText);
        }
    }
}
