/*
 * Builds the introduction panel of a live broadcast. init inflates the layout and caches its child
 * views, and the public setters then fill in the title, time, counts, description, speakers and
 * schedule, hiding a section when its text is empty. getViewByContent splits speaker and schedule
 * text into lines and items, and appendView turns each line into one or two TextViews. When links
 * are enabled, checkAccount marks accounts in the text, and tapping one runs lookupAccount, which
 * queries the account through LiveApi and then opens a contacts detail page or shows a toast.
 * Every method first hands its call to RedirectProxy.redirect and returns at once when the result
 * reports isSupport.
 */
package com.huawei.works.videolive.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.videolive.R;
import com.huawei.works.videolive.common.LiveConfig;
import com.huawei.works.videolive.common.api.LiveApi;
import com.huawei.works.videolive.common.api.LiveHttpCallback;
import com.huawei.works.videolive.common.entity.AccountBean;
import com.huawei.works.videolive.common.entity.AccountResult;
import com.huawei.works.videolive.common.utils.AccountUtils;
import com.huawei.works.videolive.common.utils.AppContextHolder;
import com.huawei.works.videolive.common.utils.LogUtil;
import com.huawei.works.videolive.common.utils.ResourceUtils;
import com.huawei.works.videolive.common.utils.StringUtils;
import com.huawei.works.videolive.common.utils.TextStyleUtils;
import com.huawei.works.videolive.common.widget.BaseView;
import com.huawei.works.videolive.common.widget.TextLinkMovement;
import com.huawei.works.videolive.method.PluginService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 介绍信息组件
 *
 */
public class LiveIntroView extends BaseView {
    /**
     * Child views looked up once in init. The setters write straight into them, so init must have
     * run before any setter is called; the constructor takes care of this.
     */
    private TextView titleView, userTipView, casterView, countView, watchCountView, timeView, descTipView, descView, speakerTipView,
        scheduleTipView;
    /**
     * descLayout, speakerLayout and scheduleLayout are whole sections that switch between VISIBLE
     * and GONE. descParentLayout wraps the description area and is switched by
     * setDescParentVisible.
     */
    private LinearLayout descLayout, speakerLayout, scheduleLayout, descParentLayout, rootLayout;
    /**
     * Inner containers that receive the rows built by getViewByContent. They are cleared before
     * each refill, so repeated setSpeaker or setSchedule calls do not stack rows.
     */
    private LinearLayout speakersLayout, schedulesLayout;
    private ScrollView scrollView;
    private View divideView;
    /**
     * Shared LiveApi instance, used to query an account when a linked account is tapped.
     */
    private LiveApi presenter;
    /**
     * Assigned only after init has run in the constructor, and read back only through
     * getWebCastId.
     */
    private String webCastId;

    public LiveIntroView(Context context, String webCastId) {
        super(context);
        // When the redirect reports isSupport, the constructor stops here and leaves presenter,
        // webCastId and all child views unset.
        if (RedirectProxy.redirect("LiveIntroView(android.content.Context,java.lang.String)", new Object[] { context, webCastId }, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect).isSupport) {
            return;
        }
        presenter = LiveApi.getInstance();
        init(context);
        this.webCastId = webCastId;
    }

    /**
     * Click handler that setCaster attaches to the caster name. It opens the contact detail for
     * the caster's userId through PluginService.
     */
    private void onCasterClick(String userId, View view) {
        if (RedirectProxy.redirect("lambda$setCaster$0(java.lang.String,android.view.View)", new Object[]{userId, view}, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect).isSupport) {
            return;
        }
        PluginService.cloudOpenContactDetail(getContext(), userId);
    }


    /**
     * Adds the first item as a heading line and, if present, the second item as a detail line.
     */
    private void appendView(LinearLayout parent, boolean isSpeaker, final String[] items, boolean top) {
        // items must hold at least one element, because items[0] is read without a check. A
        // speaker line 'Alice||&||CTO' arrives here as {"Alice","CTO"}: 'Alice' becomes a bold
        // black heading and 'CTO' a grey line below it.
        if (RedirectProxy.redirect("appendView(android.widget.LinearLayout,boolean,java.lang.String[],boolean)", new Object[]{parent, new Boolean(isSpeaker), items, new Boolean(top)}, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect).isSupport) {
            return;
        }
        TextView view = new TextView(getContext());
        // Each row spans the parent and grows with its text.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // top is false for the first line of the content, so only later lines get the extra
        // spacing that separates entries.
        if (top) {
            lp.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.live_intro_tip_margintop);
        }
        // A movement method is set only when links are enabled, so that clickable spans from
        // checkAccount respond to taps.
        if (!LiveConfig.isLinkDisabled()) {
            view.setMovementMethod(TextLinkMovement.getInstance());
        }
        view.setTextColor(ResourceUtils.getColor(R.color.live_color_black));
        view.setText(checkAccount(items[0]));
        // Speaker headings are bold and black, while schedule headings are grey like the detail
        // lines.
        if (isSpeaker) {
            view.setTextColor(ResourceUtils.getColor(R.color.live_color_black));
            Typeface typeFace = Typeface.defaultFromStyle(Typeface.BOLD);
            view.setTypeface(typeFace);
        } else {
            view.setTextColor(ResourceUtils.getColor(R.color.live_color_666));
        }
        TextStyleUtils.applyNormalSize(view);
        parent.addView(view, lp);
        // Items beyond the second are ignored, so a line 'a\tb\tc' shows only 'a' and 'b'.
        if (items.length > 1) {
            TextView view1 = new TextView(getContext());
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (!LiveConfig.isLinkDisabled()) {
                view1.setMovementMethod(TextLinkMovement.getInstance());
            }
            view1.setTextColor(ResourceUtils.getColor(R.color.live_color_666));
            TextStyleUtils.applyNormalSize(view1);
            if (items.length > 1) {
                view1.setText(checkAccount(items[1]));
            } else {
                view1.setText("");
            }

            parent.addView(view1, lp1);
        }
    }

    /**
     * Returns the text unchanged when links are disabled. Otherwise it returns what
     * AccountUtils.linkAccounts builds, passing lookupAccount as the handler called with the
     * tapped view and account.
     */
    private CharSequence checkAccount(String text) {
        RedirectProxy.Result result = RedirectProxy.redirect("checkAccount(java.lang.String)", new Object[]{text}, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect);
        if (result.isSupport) {
            return (CharSequence) result.result;
        }
        if (LiveConfig.isLinkDisabled()) {
            return text;
        }
        // The second callback does nothing apart from its redirect check.
        return AccountUtils.linkAccounts(text, (view, account) -> lookupAccount(view, account), () -> {
            if (RedirectProxy.redirect("lambda$checkAccount$2()", new Object[0], null, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect).isSupport) {
            }
        });
    }

    /**
     * Called with the tapped view and the account text. It picks a query type and asks LiveApi for
     * the matching user; the answer is handled later in the callback below.
     */
    private void lookupAccount(View view, String account) {
        if (RedirectProxy.redirect("lambda$checkAccount$1(android.view.View,java.lang.String)", new Object[]{view, account}, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect).isSupport) {
            return;
        }
        // Type 2 when the text looks like an employee number, otherwise type 1
        int type;
        // find() searches for the pattern anywhere in the account, not across the whole string.
        // 'a12345678' matches the first pattern and 'abc12345' the second, both giving type 2;
        // 'abcdef' matches neither and gives type 1.
        Pattern pattern = Pattern.compile("[a-zA-Z]{0,1}[0-9]{8}");
        Matcher matcher = pattern.matcher(account);
        Pattern pattern1 = Pattern.compile("[a-zA-Z]{2,3}[0-9]{5,8}");
        Matcher matcher1 = pattern1.matcher(account);
        if (matcher.find() || matcher1.find()) {
            type = 2;
        } else {
            type = 1;
        }
        presenter.queryAccount(account, type, new LiveHttpCallback() {
            {
                // Instance initializer of the anonymous callback, run when it is created. It only
                // passes the enclosing view and the account to the redirect.
                RedirectProxy.redirect("LiveIntroView$1(com.huawei.works.videolive.widget.LiveIntroView,java.lang.String)", new Object[]{LiveIntroView.this, account}, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$1$PatchRedirect);
            }

            @Override
            public void onSuccess(RetrofitResponse response, Object object) {
                if (RedirectProxy.redirect("onSuccess(com.huawei.it.w3m.core.http.RetrofitResponse,java.lang.Object)", new Object[]{response, object}, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$1$PatchRedirect).isSupport) {
                    return;
                }
                // The payload is cast to AccountResult without a check, so any other type would
                // throw ClassCastException here.
                handleAccounts(response, (AccountResult) object);
            }

            public void handleAccounts(RetrofitResponse<String> result, final AccountResult response) {
                if (RedirectProxy.redirect("onSuccess(com.huawei.it.w3m.core.http.RetrofitResponse,com.huawei.works.videolive.common.entity.AccountResult)", new Object[]{result, response}, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$1$PatchRedirect).isSupport) {
                    return;
                }
                // Only the first returned user is used. A null or empty user list shows the same
                // not-found toast as a failed request.
                if (response.getUsers() != null && response.getUsers().size() > 0) {
                    AccountBean accountBean = response.getUsers().get(0);
                    String url;
                    // Without a w3account, the page is opened by employee number using the tapped
                    // account text; otherwise it is opened by the returned w3account with
                    // employeeNumber left empty. For example, tapping 'a12345678' with an empty
                    // w3account gives ...&w3account=&employeeNumber=a12345678.
                    if (StringUtils.isEmpty(accountBean.getW3account())) {
                        url = "ui://welink.contacts/userDetailController?bundleName=welink.live&personMail=&w3account="
                            + "&employeeNumber=" + account;
                    } else {
                        url = "ui://welink.contacts/userDetailController?bundleName=welink.live&personMail=&employeeNumber="
                            + "&w3account=" + accountBean.getW3account();
                    }
                    // Any exception from opening the URI is logged and swallowed, so a failed
                    // route does not escape the click handler.
                    try {
                        AppRouter.getInstance().openUri(AppContextHolder.getContext(), url);
                    } catch (Exception e) {
                        LogUtil.error(e);
                    }
                } else {
                    ToastUtil.make(getContext(), ResourceUtils.getString(R.string.live_account_can_be_find), Prompt.NORMAL).show();
                }
            }

            @Override
            public void onFailure(BaseException error) {
                if (RedirectProxy.redirect("onFailure(com.huawei.it.w3m.core.exception.BaseException)", new Object[]{error}, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$1$PatchRedirect).isSupport) {
                    return;
                }
                // A failed request shows the same toast as an empty result.
                ToastUtil.make(getContext(), ResourceUtils.getString(R.string.live_account_can_be_find), Prompt.NORMAL).show();
            }
        });
    }

    /**
     * The name is always shown, but only a non-empty id turns the caster blue and clickable. With
     * an empty id, no new listener is set, and the color and listener from an earlier call stay in
     * place.
     */
    public void setCaster(String name, final String id) {
        if (RedirectProxy.redirect("setCaster(java.lang.String,java.lang.String)", new Object[]{name, id}, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect).isSupport) {
            return;
        }
        casterView.setText(name);
        LogUtil.debug("LiveIntroView--creator", "userId ==> " + id);
        if (StringUtils.isEmpty(id)) {
            LogUtil.warn("setCaster id null");
        } else {
            casterView.setTextColor(ResourceUtils.getColor(R.color.live_color_blue));
            casterView.setOnClickListener(view -> onCasterClick(id, view));
        }
    }

    /**
     * Exposes the time TextView so callers can change it directly as well as through setTime.
     */
    public TextView getTimeView() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTimeView()", new Object[0], this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect);
        if (result.isSupport) {
            return (TextView) result.result;
        }
        return timeView;
    }

    @Override
    public String getTitle() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTitle()", new Object[0], this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Heading text for this view, read from a string resource for the current locale.
        return getContext().getString(R.string.live_detail_intr);
    }

    /**
     * Returns the same view that both setPlayCount and setWatchCount write to.
     */
    public TextView getTvWatchCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTvWatchCount()", new Object[0], this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect);
        if (result.isSupport) {
            return (TextView) result.result;
        }
        return watchCountView;
    }

    public String getWebCastId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getWebCastId()", new Object[0], this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return this.webCastId;
    }


    @Override
    public void init(Context context) {
        if (RedirectProxy.redirect("init(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect).isSupport) {
            return;
        }
        // Inflates live_intro_view with this view as the parent, so every findViewById call below
        // searches the newly added children.
        FrameLayout.inflate(context, R.layout.live_intro_view, this);
        titleView = findViewById(R.id.live_intro_tv_title);
        userTipView = findViewById(R.id.live_intro_tv_user_tip);
        casterView = findViewById(R.id.live_intro_tv_user);
        countView = findViewById(R.id.live_intro_tv_count);
        watchCountView = findViewById(R.id.live_intro_tv_watching_count);
        timeView = findViewById(R.id.live_intro_tv_time);
        descParentLayout = findViewById(R.id.live_intro_desc_parent);
        descTipView = findViewById(R.id.live_intro_tv_desc_tip);
        descView = findViewById(R.id.live_intro_tv_desc);
        speakerTipView = findViewById(R.id.live_intro_tv_speaker_tip);
        scheduleTipView = findViewById(R.id.live_intro_tv_schedule_tip);
        scrollView = findViewById(R.id.scroll_view);
        divideView = findViewById(R.id.divide_view);
        rootLayout = findViewById(R.id.liner_root);
        descLayout = findViewById(R.id.live_intro_ll_desc);
        speakerLayout = findViewById(R.id.live_intro_ll_speaker);
        speakersLayout = findViewById(R.id.live_intro_ll_speakers);
        scheduleLayout = findViewById(R.id.live_intro_ll_schedule);
        schedulesLayout = findViewById(R.id.live_intro_ll_schedules);
        userTipView.setText(ResourceUtils.getString(R.string.live_tips_booker));
        // Outside Chinese locales, the three section labels get a fixed width of 4 ems, which
        // gives all three the same width.
        if (!LocaleUtils.isChineseLocale()) {
            descTipView.setEms(4);
            speakerTipView.setEms(4);
            scheduleTipView.setEms(4);
        }

        // Sizes are applied in code after inflation, so they override any size set in the layout
        // file.
        TextStyleUtils.applyTitleSize(titleView);
        TextStyleUtils.applySmallSize(userTipView);
        TextStyleUtils.applySmallSize(casterView);
        TextStyleUtils.applySmallSize(countView);
        TextStyleUtils.applySmallSize(watchCountView);
        TextStyleUtils.applySmallSize(timeView);
        TextStyleUtils.applyNormalSize(descTipView);
        TextStyleUtils.applyNormalSize(descView);
        TextStyleUtils.applyNormalSize(speakerTipView);
        TextStyleUtils.applyNormalSize(scheduleTipView);
    }

    public void setDesc(String desc) {
        if (RedirectProxy.redirect("setDesc(java.lang.String)", new Object[]{desc}, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect).isSupport) {
            return;
        }
        // The description goes through StringUtils.filter first. If that leaves nothing, the
        // section is hidden; otherwise the result is rendered with Html.fromHtml, so its markup
        // shows as styled text.
        String filterDesc = StringUtils.filter(desc);
        if (StringUtils.isEmpty(filterDesc)) {
            descLayout.setVisibility(View.GONE);
        } else {
            descView.setText(Html.fromHtml(filterDesc));
            descLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setDescParentVisible(boolean visible) {
        if (RedirectProxy.redirect("setDescParentVisible(boolean)", new Object[]{new Boolean(visible)}, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect).isSupport) {
            return;
        }
        // GONE rather than INVISIBLE, so the hidden area takes no space.
        descParentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setPlayCount(int count) {
        if (RedirectProxy.redirect("setPlayCount(int)", new Object[]{new Integer(count)}, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect).isSupport) {
            return;
        }
        String str = ResourceUtils.getString(R.string.live_tips_play_count);
        // This writes to watchCountView, the same view as setWatchCount, so whichever of the two
        // runs last decides what is shown. The count is turned into a String before formatting, so
        // 42 is passed as "42".
        watchCountView.setText(String.format(str, "" + count));
    }

    public void setSchedule(String schedule) {
        if (RedirectProxy.redirect("setSchedule(java.lang.String)", new Object[]{schedule}, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect).isSupport) {
            return;
        }
        if (StringUtils.isEmpty(schedule)) {
            scheduleLayout.setVisibility(View.GONE);
        } else {
            // Existing rows are removed before rebuilding, so the list shows only the newest
            // schedule text.
            schedulesLayout.removeAllViews();
            getViewByContent(schedulesLayout, schedule, false);
            scheduleLayout.setVisibility(View.VISIBLE);
        }
    }


    public void setSpeaker(String speaker) {
        if (RedirectProxy.redirect("setSpeaker(java.lang.String)", new Object[]{speaker}, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect).isSupport) {
            return;
        }
        if (StringUtils.isEmpty(speaker)) {
            speakerLayout.setVisibility(View.GONE);
        } else {
            speakersLayout.removeAllViews();
            // true selects the "||&||" separator and bold headings.
            getViewByContent(speakersLayout, speaker, true);
            speakerLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setTime(String time) {
        if (RedirectProxy.redirect("setTime(java.lang.String)", new Object[]{time}, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect).isSupport) {
            return;
        }
        timeView.setText(time);
    }

    public void setTitle(String title) {
        if (RedirectProxy.redirect("setTitle(java.lang.String)", new Object[]{title}, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect).isSupport) {
            return;
        }
        titleView.setText(title);
    }

    public void setWatchCount(int count) {
        if (RedirectProxy.redirect("setWatchCount(int)", new Object[]{new Integer(count)}, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect).isSupport) {
            return;
        }
        String str = ResourceUtils.getString(R.string.live_tips_watching);
        // Same target view as setPlayCount, so this text replaces whatever that method wrote.
        watchCountView.setText(String.format(str, "" + count));
    }

    /**
     * Splits the content into lines and each line into items at the separator
     * ("||&||" for speakers, tab otherwise), adding views for every non-empty line.
     */
    public void getViewByContent(LinearLayout parent, String content, boolean isSpeaker) {
        if (RedirectProxy.redirect("getViewByContent(android.widget.LinearLayout,java.lang.String,boolean)", new Object[]{parent, content, new Boolean(isSpeaker)}, this, RedirectController.com_huawei_works_videolive_widget_LiveIntroView$PatchRedirect).isSupport) {
            return;
        }
        if (StringUtils.isEmpty(content)) {
            return;
        }
        // The regex [\n] splits on line feeds only, so a carriage return stays inside the line.
        // Java's split drops trailing empty strings, so content made only of line feeds gives an
        // empty array and takes the else branch below.
        String splits[] = content.split("[\n]");
        String spSymbol;
        if (isSpeaker) {
            spSymbol = "||&||";
        } else {
            spSymbol = "\t";
        }
        int size = splits.length;
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                String itemStr = splits[i];
                if (StringUtils.isEmpty(itemStr)) {
                    continue;
                }
                // The separator is first replaced literally, because split takes a regex in which
                // '|' means alternation. For example, 'Alice||&||CTO' becomes 'Alice<=@=>CTO' and
                // then {"Alice","CTO"}, and '09:00\tOpening' becomes {"09:00","Opening"}.
                itemStr = itemStr.replace(spSymbol, "<=@=>");
                String ll[] = itemStr.split("<=@=>");
                if (ll.length == 0) {
                    continue;
                }
                // i also counts skipped blank lines, so a non-empty line after a leading blank
                // line still gets the top margin.
                appendView(parent, isSpeaker, ll, i == 0 ? false : true);
            }
        } else {
            // Used when the split produced no lines. The whole content is treated as one entry
            // without a top margin.
            String ll[] = content.replace(spSymbol, "<=@=>").split("<=@=>");
            appendView(parent, isSpeaker, ll, false);
        }
    }

    /**
     * Calls BaseView's getTitle directly, reaching the parent implementation that the override
     * above hides.
     */
    @CallSuper
    public String hotfixCallSuper__getTitle() {
        return super.getTitle();
    }

    /**
     * Calls BaseView's init directly, bypassing the override above that inflates this view's
     * layout.
     */
    @CallSuper
    public void hotfixCallSuper__init(Context context) {
        super.init(context);
    }
}
