/*
 * Lays a flat list of templates out as a grid inside a list view by cutting it into rows of a
 * fixed column count, one list row per chunk. The constructor and each notifyDataSetChanged call
 * rebuild rowLists from templates through initItemList, and getCount, getItem and getView read
 * only those rows. getView builds one cell per column and binds either the thumbnail layout or,
 * when type is 20, the my-templates layout, then wires each cell through initOnclickListener2.
 * Selection lives in the check flag of each TemplateResponse, is kept to one item by the checkbox
 * listener, and is reported to the hosting activity when the context is a
 * HWBoxTemplateV3ListActivity. Most methods first consult RedirectProxy and, when it reports
 * isSupport, return its result instead of running their body.
 */
package com.huawei.it.hwbox.ui.bizui.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.common.utils.HWBoxPublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxSplit2PublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxSplitPublicTools;
import com.huawei.it.hwbox.service.bizservice.HWBoxThumbnailService;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.it.hwbox.ui.base.HWBoxBaseAdapter;
import com.huawei.it.hwbox.ui.util.HWBoxCheckBoxUtils;
import com.huawei.it.hwbox.ui.util.HWBoxListViewUtils;
import com.huawei.it.hwbox.ui.util.HWBoxNetworkUtils;
import com.huawei.it.hwbox.ui.util.HWBoxShareDriveModule;
import com.huawei.okhttputils.utils.HWBoxLogger;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.sharedrive.sdk.android.modelv2.response.TemplateResponse;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.ArrayList;
import java.util.List;

/**
 * 模版adapter
 */
public class HWBoxTemplateAdapter extends HWBoxBaseAdapter {
    /**
     * Used to inflate views, read the screen width and build the thumbnail request; when it is a
     * HWBoxTemplateV3ListActivity it also receives click and selection callbacks.
     */
    private Context context;

    /**
     * Flat source list, stored as the reference passed in; its items carry the selection state in
     * their check flag, so selection survives every row rebuild.
     */
    private List<TemplateResponse> templates;

    /**
     * Cells per row: it drives the chunking in initItemList, the cell count in getView and the
     * cell width formula, so it must be above zero for the modulo and the division.
     */
    private int columns;

    /**
     * Rows derived from templates, each holding up to columns items; after the first build the
     * same list object is cleared and refilled.
     */
    private List<List<TemplateResponse>> rowLists;

    /**
     * Passed to the thumbnail service and compared with 20 in getView to pick the cell layout.
     */
    private int type;

    /**
     * 构造函数
     *
     * @param context context
     * @param templates templates
     * @param columns columns
     */
    public HWBoxTemplateAdapter(Context context, List<TemplateResponse> templates, int columns) {
        // When the redirect reports isSupport the whole body is skipped, leaving every field at
        // its Java default, including a null rowLists.
        if (RedirectProxy.redirect("HWBoxTemplateAdapter(android.content.Context,java.util.List,int)", new Object[]{context, templates, new Integer(columns)}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateAdapter$PatchRedirect).isSupport) {
            return;
        }
        // This default is overwritten by the columns argument a few lines below.
        this.columns = 2;
        // 19 is the default. Only 20 switches rows to the my-templates layout in getView, and
        // setType can change it later.
        type = 19;
        HWBoxLogger.debug("");
        this.context = context;
        this.columns = columns;
        this.templates = templates;
        // Rows must exist before the adapter is used, since getCount and getView read rowLists,
        // not templates.
        initItemList();
    }

    /**
     * 初始化模版UI
     */
    private void initItemView(ViewGroup parent, List<ViewHolder> holderList, int column) {
        if (RedirectProxy.redirect("initItemView(android.view.ViewGroup,java.util.List,int)", new Object[]{parent, holderList, new Integer(column)}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Each cell gets its own holder, appended in column order, so index i of holderList
        // matches cell i of the row view.
        ViewHolder holder = new ViewHolder();
        View view = View.inflate(context, R.layout.onebox_item_templates, null);
        // 标题布局
        holder.titleLayout = view.findViewById(R.id.tittle_text);
        // 模版布局(模版图标、模版名字、模版类型、模版勾选框，四个组成)
        holder.myTemplatesLayout = view.findViewById(R.id.ll_my_templates);
        holder.myTemplatesContainer = view.findViewById(R.id.rl_my_templates);
        holder.templateImage = view.findViewById(R.id.iv_template_image);
        holder.nameText = view.findViewById(R.id.tv_template_name);
        holder.wpsTypeImage = view.findViewById(R.id.iv_template_wps_type);
        holder.checkBox = view.findViewById(R.id.item_ib);
        // 设置我的模版
        holder.myNameText = view.findViewById(R.id.tv_my_template_name);
        holder.myWpsTypeImage = view.findViewById(R.id.iv_my_template_wps_type);
        holder.myCheckBox = view.findViewById(R.id.item_my_ib);
        // 计算控件大小
        int width = (HWBoxPublicTools.getRealWidth(context)
                - (columns + 1) * 15) / columns;
        // Width splits the screen among the columns after columns + 1 gaps of 15, and height is
        // width times 161/300 plus 44 dp for the caption; for a 1080 wide screen and 2 columns:
        // (1080 - 45) / 2 = 517 wide, and 517 * 161 / 300 = 277 plus dp2px(44) high.
        int height = width * 161 / 300 + HWBoxSplit2PublicTools.dp2px(context, 44.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        // Each cell gets a 15 left and top margin; only the last column adds a 15 right margin,
        // which makes up the columns + 1 gaps subtracted in the width formula.
        if (column == columns - 1) {
            params.setMargins(15, 15, 15, 0);
        } else {
            params.setMargins(15, 15, 0, 0);
        }
        // Adding the cells in order means a row view holds exactly columns cells, matching the
        // holder list built alongside.
        parent.addView(view, params);
        holderList.add(holder);
    }

    /**
     * UI上的初始化事件 勾选框、模版图标点击事件
     *
     * @param convertView  convertView
     * @param templateView templateView
     * @param checkBox     checkBox
     * @param template     template
     */
    private void initOnclickListener2(View convertView, View templateView, CheckBox checkBox,
                                      TemplateResponse template) {
        if (RedirectProxy.redirect("initOnclickListener(android.view.View,android.view.View,android.widget.CheckBox,com.huawei.sharedrive.sdk.android.modelv2.response.TemplateResponse)", new Object[]{convertView, templateView, checkBox, template}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Brings the checkbox drawable in line with the checked state the caller has just set with
        // no listener attached.
        HWBoxCheckBoxUtils.refreshCheckBox(checkBox);
        // 模版图标点击事件
        templateView.setOnClickListener(v -> {
            // A template click needs network and is dropped on a fast double click; only a
            // HWBoxTemplateV3ListActivity context receives it, and any other context ignores the
            // click.
            if (!new HWBoxNetworkUtils(context).isNetworkAvailable()) {
                HWBoxSplitPublicTools.setToast(R.string.onebox_allfile_network_inavailable);
                return;
            }
            if (HWBoxShareDriveModule.getInstance().isFastDoubleClick()) {
                return;
            }
            if (context != null && context instanceof HWBoxTemplateV3ListActivity) {
                ((HWBoxTemplateV3ListActivity) context).onTemplateClick(template);
            }
        });

        // 模版勾选框点击事件，单选
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 单选
            if (isChecked) {
                // Single selection: checking one item first clears every template, so after a
                // check only this template is flagged; unchecking just clears this one.
                for (TemplateResponse item : templates) {
                    item.setCheck(false);
                }
            }
            template.setCheck(isChecked);
            HWBoxCheckBoxUtils.refreshCheckBox(checkBox);
            // This rebuilds rowLists and redraws, which rebinds every visible checkbox from the
            // flags just changed.
            notifyDataSetChanged();
            // The selection sent to the activity is gathered afresh from templates, so after a
            // check it holds just this template.
            List<TemplateResponse> selectItemTemplate = new ArrayList<>();
            for (TemplateResponse item1 : templates) {
                if (item1.isCheck()) {
                    selectItemTemplate.add(item1);
                }
            }
            if (context != null && context instanceof HWBoxTemplateV3ListActivity) {
                ((HWBoxTemplateV3ListActivity) context).onTemplatesSelected(selectItemTemplate);
            }
        });
    }

    /**
     * 设置模板视图
     *
     * @param convertView convertView
     * @param holder holder
     * @param template template
     */
    private void bindTemplateView(View convertView, ViewHolder holder, TemplateResponse template) {
        if (RedirectProxy.redirect("getViewTemplate(android.view.View,com.huawei.it.hwbox.ui.bizui.template.HWBoxTemplateAdapter$ViewHolder,com.huawei.sharedrive.sdk.android.modelv2.response.TemplateResponse)", new Object[]{convertView, holder, template}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateAdapter$PatchRedirect).isSupport) {
            return;
        }
        // 我的模版
        holder.myTemplatesLayout.setVisibility(View.VISIBLE);
        holder.myTemplatesContainer.setVisibility(View.GONE);
        // 设置模版图标
        holder.wpsTypeImage.setImageResource(HWBoxPublicTools.getTypeWpsType(template.getType()));
        // The old listener is removed before setChecked, so restoring state on a recycled cell
        // does not fire the listener of the template it showed before and change that selection.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(template.isCheck());
        // 获取图片资源
        HWBoxThumbnailService.getThumbnail(context, type, template.getOwnerId(), template.getThumbnailFileId(),
                600, 600, false,
                new HWBoxCallback() {
                    {
                        RedirectProxy.redirect("HWBoxTemplateAdapter$1(com.huawei.it.hwbox.ui.bizui.template.HWBoxTemplateAdapter,com.huawei.it.hwbox.ui.bizui.template.HWBoxTemplateAdapter$ViewHolder)", new Object[]{HWBoxTemplateAdapter.this, holder}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateAdapter$1$PatchRedirect);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        if (RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{object}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateAdapter$1$PatchRedirect).isSupport) {
                            return;
                        }
                        // The result is cast to a String path and loaded into the image view of
                        // the holder this request was made for.
                        loadThumbnail((String) object);
                    }

                    @Override
                    public boolean onFail(ClientException exception) {
                        RedirectProxy.Result result = RedirectProxy.redirect("onFail(com.huawei.sharedrive.sdk.android.exception.ClientException)", new Object[]{exception}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateAdapter$1$PatchRedirect);
                        if (result.isSupport) {
                            return (Boolean) result.result;
                        }
                        // On failure the image view is left as it is and false is returned.
                        return false;
                    }

                    public void loadThumbnail(String thumbnailPath) {
                        if (RedirectProxy.redirect("onSuccess(java.lang.String)", new Object[]{thumbnailPath}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateAdapter$1$PatchRedirect).isSupport) {
                            return;
                        }
                        HWBoxListViewUtils.loadImage(context, holder.templateImage, thumbnailPath);
                    }
                });
        holder.nameText.setText(template.getName());
        // 初始化点击事件
        initOnclickListener2(convertView, holder.templateImage, holder.checkBox, template);
    }

    /**
     * 初始化列表 每行有columns个模版
     */
    private void initItemList() {
        if (RedirectProxy.redirect("initItemList()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The rows list is reused, so a row list handed out earlier by getRow is dropped from it
        // rather than emptied.
        if (rowLists == null) {
            rowLists = new ArrayList<>();
        } else {
            rowLists.clear();
        }
        List<TemplateResponse> rowList = null;
        for (int i = 0; i < templates.size(); i++) {
            // A new row starts at each multiple of columns, and the finished row is stored first;
            // for 5 templates and 2 columns this gives [t0, t1], [t2, t3], [t4].
            if (i % columns == 0) {
                if (i > 0 && rowList != null) {
                    rowLists.add(rowList);
                }
                rowList = new ArrayList<>();
            }
            if (rowList != null) {
                rowList.add(templates.get(i));
            }
        }
        // Stores the last, possibly partial row; with an empty templates list rowList stays null,
        // no row is added and getCount returns 0.
        if (rowList != null) {
            rowLists.add(rowList);
        }
    }

    /**
     * 设置类型
     *
     * @param type type
     */
    public void setType(int type) {
        if (RedirectProxy.redirect("setType(int)", new Object[]{new Integer(type)}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Only cells bound after this call see the new value; visible rows keep their layout until
        // they are bound again.
        this.type = type;
    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // Null only when initItemList has not run. The count is of rows, not templates: 5
        // templates at 2 columns give 3.
        if (rowLists == null) {
            return 0;
        }
        return rowLists.size();
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        // Returns the whole row list for the position rather than a single template.
        return getRow(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)", new Object[]{new Integer(position), convertView, parent}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // position indexes rows, so it must be below getCount.
        List<TemplateResponse> row = rowLists.get(position);
        if (row == null) {
            return convertView;
        }
        List<ViewHolder> holderList;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.onebox_item_template_row, null);
            holderList = new ArrayList<>();
            for (int i = 0; i < columns; i++) {
                initItemView((ViewGroup) convertView, holderList, i);
            }
            convertView.setTag(holderList);
        } else {
            // Recycled row views carry their holder list as tag; this works because
            // getViewTypeCount is 1 and every row view here is built with the same columns.
            holderList = (List<ViewHolder>) convertView.getTag();
        }
        for (int i = 0; i < columns; i++) {
            ViewHolder holder = holderList.get(i);
            // 计算控件大小
            int width = (HWBoxPublicTools.getRealWidth(context)
                    - (columns + 1) * 15) / columns;
            int height = width * 161 / 300 + HWBoxSplit2PublicTools.dp2px(context, 44.0F);
            // The size is applied again on each bind to the titleLayout of the cell, using the
            // same formula as initItemView.
            ViewGroup.LayoutParams params = holder.titleLayout.getLayoutParams();
            // The LayoutParams object of titleLayout is changed in place, without a
            // setLayoutParams call.
            params.width = width;
            params.height = height;
            if (i < row.size()) {
                TemplateResponse template = row.get(i);
                // 类型20显示我的模版布局
                if (type == 20) {
                    // The my-templates path shows only the name, type icon and checkbox, loads no
                    // thumbnail, and makes the whole container the click target instead of the
                    // image.
                    holder.myTemplatesLayout.setVisibility(View.GONE);
                    holder.myTemplatesContainer.setVisibility(View.VISIBLE);
                    holder.myWpsTypeImage.setImageResource(HWBoxPublicTools.getTypeWpsType(template.getType()));
                    holder.myNameText.setText(template.getName());
                    // Same listener reset as in bindTemplateView, for the my-templates checkbox.
                    holder.myCheckBox.setOnCheckedChangeListener(null);
                    holder.myCheckBox.setChecked(template.isCheck());
                    // 初始化点击事件
                    initOnclickListener2(convertView, holder.myTemplatesContainer, holder.myCheckBox, template);
                } else {
                    bindTemplateView(convertView, holder, template);
                }
            } else {
                // Cells past the end of a partial last row hide both layouts but stay in the row
                // with their size, so the last row lines up with full rows.
                holder.myTemplatesLayout.setVisibility(View.GONE);
                holder.myTemplatesContainer.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public void notChooseAll() {
        if (RedirectProxy.redirect("notChooseAll()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateAdapter$PatchRedirect).isSupport) {
            return;
        }
        // After the base class handling, every flag is cleared, and rows are rebuilt only when
        // there are templates; the activity is then told with null, not an empty list.
        super.notChooseAll();
        if (templates != null && templates.size() > 0) {
            for (TemplateResponse item : templates) {
                item.setCheck(false);
            }
            notifyDataSetChanged();
        }
        if (context != null && context instanceof HWBoxTemplateV3ListActivity) {
            ((HWBoxTemplateV3ListActivity) context).onTemplatesSelected(null);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (RedirectProxy.redirect("notifyDataSetChanged()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Rows are rebuilt before the base notification so that the redraw it triggers reads rows
        // matching the current templates and their flags; changes to the templates list reach the
        // grid only through this call.
        initItemList();
        super.notifyDataSetChanged();
    }

    /**
     * 获取某一行的模版
     *
     * @param position 位置
     * @return List<TemplateResponse>
     */
    public List<TemplateResponse> getRow(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateAdapter$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // No bounds check here: a position at or past getCount makes the list throw
        // IndexOutOfBoundsException.
        return rowLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        // The row position doubles as the id, so an id follows the row slot, not the templates in
        // it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getViewTypeCount()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // A single view type lets getView treat any recycled view as a row built by this adapter.
        return 1;
    }

    @CallSuper
    public int hotfixCallSuper__getCount() {
        // These hotfix hooks reach the superclass version of a method; the ones for getCount,
        // getItem, getItemId and getView throw AbstractMethodError instead of calling super, while
        // the rest delegate to super.
        throw new AbstractMethodError("getCount");
    }

    @CallSuper
    public Object hotfixCallSuper__getItem(int position) {
        throw new AbstractMethodError("getItem");
    }

    @CallSuper
    public long hotfixCallSuper__getItemId(int position) {
        throw new AbstractMethodError("getItemId");
    }

    @CallSuper
    public View hotfixCallSuper__getView(int position, View convertView, ViewGroup parent) {
        throw new AbstractMethodError("getView");
    }

    @CallSuper
    public int hotfixCallSuper__getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @CallSuper
    public void hotfixCallSuper__notChooseAll() {
        super.notChooseAll();
    }

    @CallSuper
    public void hotfixCallSuper__notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Holds the views of one cell, found once in initItemView and rebound on each getView;
     * titleLayout is the view whose size getView sets on each bind.
     */
    public class ViewHolder {
        // 标题布局
        LinearLayout titleLayout;
        /**
         * Thumbnail layout, shown for every type other than 20.
         */
        LinearLayout myTemplatesLayout;
        /**
         * My-templates layout, shown only when type is 20.
         */
        RelativeLayout myTemplatesContainer;
        // 模版布局
        // 模版图标
        ImageView templateImage;
        // 模版名字
        TextView nameText;
        // 模版类型
        ImageView wpsTypeImage;
        // 模版勾选框
        CheckBox checkBox;
        // 我的模版名字
        TextView myNameText;
        // 我的模版类型
        ImageView myWpsTypeImage;
        // 模版勾选框
        CheckBox myCheckBox;

        public ViewHolder() {
            // Only consults the redirect; initItemView fills the fields after construction.
            RedirectProxy.redirect("HWBoxTemplateAdapter$ViewHolder(com.huawei.it.hwbox.ui.bizui.template.HWBoxTemplateAdapter)", new Object[]{HWBoxTemplateAdapter.this}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateAdapter$ViewHolder$PatchRedirect);
        }
    }
}
