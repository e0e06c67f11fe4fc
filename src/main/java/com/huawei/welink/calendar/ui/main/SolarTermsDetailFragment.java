/*
 * Shows a solar-term entry. The event parcel is read from the host activity's launch intent, then
 * its title and HTML body are bound through the host's loadHtmlContent, and a cover image is
 * loaded through CountryCodeManager with a default mipmap. The layout is inflated once in
 * onCreateView and cached. View lookups and binding happen later, in onActivityCreated, so they
 * find the inflated views.
 */
package com.huawei.welink.calendar.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.util.helper.AttendeeHelper;
import com.huawei.welink.calendar.util.country.CountryCodeManager;
import com.huawei.welink.calendar.data.cloud.EventBean;
import com.huawei.welink.calendar.ui.activity.CalendarScheduleDetailNewActivity;
import com.huawei.welink.calendar.ui.base.BaseCalendarFragment;

/**
 * 节气详情
 */
public class SolarTermsDetailFragment extends BaseCalendarFragment {
    private CalendarScheduleDetailNewActivity activity;
    private TextView titleView;
    private ImageView coverImageView;
    private WebView webView;

    private View contentView;
    /**
     * Built from the event's cover field; stays null when no event is found.
     */
    private String coverUrl;

    public SolarTermsDetailFragment() {
    }


    @Override
    public String getTagName() {
        return "SolarTermsDetailFragment";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (contentView == null) {
            contentView = inflater.inflate(R.layout.calendar_fragment_solar_terms_detail, container, false);
        }

        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        coverImageView = contentView.findViewById(R.id.iv_solar_terms_img);
        titleView = contentView.findViewById(R.id.tv_solar_terms_name);
        webView = contentView.findViewById(R.id.webView_content_solar);
        // The cast requires this fragment to be hosted by CalendarScheduleDetailNewActivity, which
        // renders the HTML body.
        activity = (CalendarScheduleDetailNewActivity) getActivity();


        EventBean entity = null;
        Intent intent = getActivity().getIntent();
        if (intent.getExtras().containsKey("event_bean_key")) {
            entity = intent.getParcelableExtra("event_bean_key");
        }

        if (entity != null) {
            titleView.setText(entity.title);
            // Prefers content_html and falls back to plain content when it is null or empty.
            String content = TextUtils.isEmpty(entity.content_html) ? entity.content : entity.content_html;
            activity.loadHtmlContent(webView, content);

            coverUrl = AttendeeHelper.buildCoverUrl(entity.cover);
        }

        // Runs even without an event, so the loader may receive a null URL along with the default
        // mipmap.
        CountryCodeManager.getInstance().loadImage(getActivity(), coverUrl, coverImageView, R.mipmap.calendar_solar_terms_default, null);
    }
}
