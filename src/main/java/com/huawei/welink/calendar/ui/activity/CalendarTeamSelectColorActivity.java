/*
 * Shows a four-column grid of twelve colour swatches for a team calendar and returns the one the
 * user taps. onCreate inflates the layout, then initView finds the back button and the
 * RecyclerView and gives it a vertical GridLayoutManager. initData then builds one ColorItem per
 * swatch, marks the one matching the colour string from the launching intent, and attaches a
 * ColorPickerAdapter. A tap on a swatch sets RESULT_OK with the tapped value under "selectedColor"
 * and finishes, while the back button finishes without setting a result; initView must run first
 * because initData sets the adapter on the RecyclerView that initView looks up.
 */
package com.huawei.welink.calendar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.data.entity.ColorItem;
import com.huawei.welink.calendar.ui.adapter.ColorPickerAdapter;
import com.huawei.welink.calendar.view.base.CalendarBaseActivity;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.util.ArrayList;
import java.util.List;

public class CalendarTeamSelectColorActivity extends CalendarBaseActivity implements View.OnClickListener {
    private ImageView emptyView;
    private ImageView backIv;
    private RecyclerView colorList;
    private List<ColorItem> colorItems;
    /**
     * The colour string received in the launching intent under "color", kept exactly as it was
     * read.
     */
    private String selectedColor;
    /**
     * Background drawables for the swatches, paired by index with colorValues; the two arrays must
     * stay the same length because initData walks bgDrawables and indexes colorValues with the
     * same counter.
     */
    private int[] bgDrawables;
    /**
     * Colour resource ids, not colour ints; initData resolves each one through
     * getResources().getColor before comparing it.
     */
    private int[] colorValues;

    /**
     * When the redirect reports isSupport the constructor returns early and neither the list nor
     * the two arrays are created; otherwise both twelve-entry resource tables are filled in
     * matching order.
     */
    public CalendarTeamSelectColorActivity() {
        Object[] objArr = new Object[0];
        if (RedirectProxy.redirect("CalendarTeamSelectColorActivity()", objArr, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamSelectColorActivity$PatchRedirect).isSupport) {
            return;
        }
        colorItems = new ArrayList<>();
        bgDrawables = new int[]{R.drawable.calendar_team_bg_item1, R.drawable.calendar_team_bg_item2,
                R.drawable.calendar_team_bg_item3, R.drawable.calendar_team_bg_item4, R.drawable.calendar_team_bg_item5,
                R.drawable.calendar_team_bg_item6, R.drawable.calendar_team_bg_item7, R.drawable.calendar_team_bg_item8,
                R.drawable.calendar_team_bg_item9, R.drawable.calendar_team_bg_item10, R.drawable.calendar_team_bg_item11,
                R.drawable.calendar_team_bg_item12};
        colorValues = new int[]{R.color.calendar_color1_E64949, R.color.calendar_color2_E67B1E,
                R.color.calendar_color3_D9B36A, R.color.calendar_color4_E6B405, R.color.calendar_color5_88C220,
                R.color.calendar_color6_00BC4E, R.color.calendar_color7_00B9AB, R.color.calendar_color8_0DACD9,
                R.color.calendar_color9_3B80E6, R.color.calendar_color10_3565E6, R.color.calendar_color11_7857E6,
                R.color.calendar_color12_E664D2};
    }

    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamSelectColorActivity$PatchRedirect).isSupport) {
            return;
        }
        selectedColor = getIntent().getStringExtra("color");
        // The extra must be a string Color.parseColor accepts, such as "#RRGGBB"; it becomes an
        // ARGB int so it can be compared with the resolved colour resources.
        int selectColorInt = Color.parseColor(selectedColor);
        for (int i = 0; i < bgDrawables.length; i++) {
            ColorItem colorItem = new ColorItem();
            colorItem.setBackgroundRes(bgDrawables[i]);
            colorItem.setColorRes(colorValues[i]);
            // A swatch is pre-selected only when its resolved colour int equals the parsed extra
            // exactly, so a string matching no resource leaves every item unselected.
            if (selectColorInt == getResources().getColor(colorValues[i])) {
                colorItem.setSelected(true);
            }
            colorItems.add(colorItem);
        }
        ColorPickerAdapter adapter = new ColorPickerAdapter(this, colorItems);
        adapter.setOnItemClickListener(new ColorPickerAdapter.OnColorItemClickListener() {
            {
                Object[] objArr = {CalendarTeamSelectColorActivity.this};
                if (RedirectProxy.redirect("CalendarTeamSelectColorActivity$1(com.huawei.welink.calendar.ui.activity.CalendarTeamSelectColorActivity)", objArr, this,
                        RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamSelectColorActivity$1$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onItemClick(int colorValue) {
                // Unless redirected, the tapped value goes back to the caller as an int extra
                // under "selectedColor" with RESULT_OK, and the activity closes.
                if (!RedirectProxy.redirect("onItemClick(int)", new Object[]{new Integer(colorValue)}, this,
                        RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamSelectColorActivity$1$PatchRedirect).isSupport) {
                    Intent intent = new Intent();
                    intent.putExtra("selectedColor", colorValue);
                    CalendarTeamSelectColorActivity.this.setResult(RESULT_OK, intent);
                    CalendarTeamSelectColorActivity.this.finish();
                }
            }
        });
        colorList.setAdapter(adapter);
    }

    private void initView() {
        if (!RedirectProxy.redirect("initView()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamSelectColorActivity$PatchRedirect).isSupport) {
            backIv = (ImageView) findViewById(R.id.calendar_team_back_color_iv);
            backIv.setOnClickListener(this);
            colorList = (RecyclerView) findViewById(R.id.calendar_team_select_color);
            // Four columns, vertical scrolling, not reversed; with twelve swatches this gives
            // three full rows.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
            colorList.setLayoutManager(linearLayoutManager);
        }
    }

    @Override
    public void onClick(View v) {
        // Only a click on the back image finishes the activity; a click on any other view is
        // ignored.
        if (!RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamSelectColorActivity$PatchRedirect).isSupport
                && v != this.emptyView && v == this.backIv) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamSelectColorActivity$PatchRedirect).isSupport) {
            return;
        }
        // Injection for the calendar module comes first, ahead of super.onCreate and the layout;
        // the window style is applied last, after the views and adapter are set up.
        ModuleInjector.getInstance().inject("welink.calendar");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_team_select_color);
        initView();
        initData();
        ActivityUtils.applyWindowStyle(this);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        // Calls the superclass onCreate directly, reaching the parent implementation without going
        // through this class's override.
        super.onCreate(bundle);
    }
}
