package com.huawei.it.hwbox.ui.bizui.template;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.service.bizservice.HWBoxTemplateService;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.it.hwbox.ui.base.HWBoxBaseActivity;
import com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxViewFileActivity;
import com.huawei.it.hwbox.ui.util.HWBoxListViewUtils;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxTitleBar;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.sharedrive.sdk.android.modelv2.response.GetCategoriesItemResponse;
import com.huawei.sharedrive.sdk.android.modelv2.response.TemplateResponse;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.util.ArrayList;
import java.util.List;

/**
 * The document templates, by category (tabs), two to a row. A tapped template opens in the file page, where it makes
 * a new document in the folder of the extras "targetOwnerId"/"targetNodeId"; a ticked one can be renamed from the
 * title's "more" button.
 */
public class HWBoxTemplateV3ListActivity extends HWBoxBaseActivity {
    private final List<GetCategoriesItemResponse> categories = new ArrayList<>();
    private final List<TemplateResponse> templates = new ArrayList<>();
    private CategoriesItemAdapter categoriesAdapter;
    private HWBoxTemplateAdapter templateAdapter;
    private String targetOwnerId;
    private String targetNodeId;
    private String currentCategory;
    private TemplateResponse selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.onebox");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int bindLayout() {
        return R.layout.onebox_activity_template_list;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        targetOwnerId = getIntent().getStringExtra("targetOwnerId");
        targetNodeId = getIntent().getStringExtra("targetNodeId");
    }

    @Override
    protected void initView(View view) {
        HWBoxTitleBar titleBar = new HWBoxTitleBar();
        titleBar.setTitle(getString(R.string.onebox_templates));
        titleBar.addRightButton(HWBoxTitleBar.BUTTON_MORE);
        refreshTitleBar(titleBar);
        RecyclerView tabs = view.findViewById(R.id.rv_template_categories);
        tabs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoriesAdapter = new CategoriesItemAdapter(this, categories);
        categoriesAdapter.setOnItemClickListener((v, position) -> {
            showCategory(position);
            return v;
        });
        tabs.setAdapter(categoriesAdapter);
        templateAdapter = new HWBoxTemplateAdapter(this, templates, 2);
        ((ListView) view.findViewById(R.id.lv_templates)).setAdapter(templateAdapter);
    }

    @Override
    protected void initData() {
        showLoading();
        HWBoxTemplateService.getCategories(this, new HWBoxCallback<List<GetCategoriesItemResponse>>() {
            @Override
            public void onSuccess(List<GetCategoriesItemResponse> found) {
                categories.clear();
                categories.addAll(found);
                if (categories.isEmpty()) {
                    hideLoading();
                } else {
                    showCategory(0);
                }
            }

            @Override
            public boolean onFail(ClientException exception) {
                hideLoading();
                return false;
            }
        });
    }

    private void showCategory(int position) {
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).setCheck(i == position);
        }
        categoriesAdapter.notifyDataSetChanged();
        loadTemplates(categories.get(position).getId());
    }

    private void loadTemplates(String categoryId) {
        currentCategory = categoryId;
        showLoading();
        HWBoxTemplateService.getTemplates(this, categoryId, new HWBoxCallback<List<TemplateResponse>>() {
            @Override
            public void onSuccess(List<TemplateResponse> found) {
                hideLoading();
                if (categoryId.equals(currentCategory)) {
                    templates.clear();
                    templates.addAll(found);
                    selected = null;
                    templateAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onFail(ClientException exception) {
                hideLoading();
                return false;
            }
        });
    }

    /** Opens the template in the file page, to make a document of it in the target folder. */
    public void onTemplateClick(TemplateResponse template) {
        startActivity(new Intent(this, HWBoxViewFileActivity.class).putExtra("ownerId", template.getOwnerId())
                .putExtra("fileId", template.getId()).putExtra("targetOwnerId", targetOwnerId)
                .putExtra("targetNodeId", targetNodeId));
    }

    /** The ticked templates (null or empty: none). */
    public void onTemplatesSelected(List<TemplateResponse> selectedTemplates) {
        selected = selectedTemplates == null || selectedTemplates.isEmpty() ? null : selectedTemplates.get(0);
    }

    @Override
    public void onTitleClickListener(View view, int id) {
        if (id == HWBoxTitleBar.BUTTON_MORE && selected != null) {
            HWBoxFileFolderInfo info = new HWBoxFileFolderInfo();
            info.setOwnedBy(selected.getOwnerId());
            info.setTemplateId(selected.getId());
            info.setName(selected.getName());
            HWBoxBottomParam param = new HWBoxBottomParam();
            param.setFileInfo(info);
            HWBoxListViewUtils.showRenameDialog(this, param, new CreateFolderListener(this, info));
        } else {
            super.onTitleClickListener(view, id);
        }
    }

    public void showLoading() {
        showDialogLoading();
    }

    public void hideLoading() {
        hideDialogLoading();
    }

    /** A rename has ended (either way). */
    public void onCreateFolderFinished() {
        hideLoading();
    }

    /** Whether a category is shown (its templates are listed again after a rename). */
    static boolean access$17800(HWBoxTemplateV3ListActivity activity) {
        return activity.currentCategory != null;
    }

    static String access$17900(HWBoxTemplateV3ListActivity activity) {
        return activity.currentCategory;
    }

    static void access$18000(HWBoxTemplateV3ListActivity activity, String categoryId) {
        activity.loadTemplates(categoryId);
    }

    /** Without a category shown, the categories themselves are fetched again. */
    static List<GetCategoriesItemResponse> access$18200(HWBoxTemplateV3ListActivity activity) {
        return activity.categories;
    }

    static void access$18300(HWBoxTemplateV3ListActivity activity, List<GetCategoriesItemResponse> shown) {
        activity.initData();
    }
}
