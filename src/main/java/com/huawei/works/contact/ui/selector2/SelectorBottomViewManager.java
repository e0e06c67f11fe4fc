/*
 * Runs the bottom bar of the selector screen, which shows the selection count and holds the
 * confirm button. The constructor wires everything: it observes the shared selected-items LiveData
 * to refresh the bar and sets click listeners for confirming and for opening the selected-items
 * dialog. The host activity is held only weakly and is re-read on each callback. Options come once
 * from SelectorControllerDataManager, and every method first defers to a RedirectProxy patch when
 * one handles the call.
 */
package com.huawei.works.contact.ui.selector2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseDialogFragment;
import com.huawei.works.contact.base.BaseVMSelectorActivity;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.databinding.SelectedDialogBinding;
import com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedDialogFragment;
import com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedDialogFragmentViewModel;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.widget.SelectorBottomLayout;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 选人控制器已选择区域管理
 */
public class SelectorBottomViewManager {
    /**
     * Selector options fetched once at construction; updateBottomView reads isSingleSelection from
     * this snapshot.
     */
    private SelectorConfig selectedData;
    private SelectorBottomLayout bottomLayout;
    /**
     * Weak so this manager does not keep a finished activity alive; callers of get() can receive
     * null after collection.
     */
    private WeakReference<BaseVMSelectorActivity> activityRef = null;
    private BaseViewModel viewModel;


    /**
     * Must be built with a live activity, because the LiveData observer binds to its lifecycle.
     * The height is the scale factor times the 48dp dimension, so a factor of 1.5 turns a
     * dimension of 96 into 144.
     */
    public SelectorBottomViewManager(BaseVMSelectorActivity activity, BaseViewModel viewModel,
                                     SelectorBottomLayout bottomLayout) {
        if (RedirectProxy.redirect("SelectorButtomViewManager(com.huawei.works.contact.base.BaseVMSelectorActivity,com.huawei.works.contact.base.BaseViewModel,com.huawei.works.contact.widget.SelectorBottomLayout)", new Object[]{activity, viewModel, bottomLayout}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorButtomViewManager$PatchRedirect).isSupport) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        this.bottomLayout = bottomLayout;
        this.viewModel = viewModel;
        this.selectedData = SelectorControllerDataManager.getInstance().getSelectorOption();
        initBottomView();
        ViewUtil.setHeight(this.bottomLayout, ViewUtil.getScaleFactor() * ResourceUtils.getDimension(R.dimen.contacts_dp_48));
    }

    private BaseVMSelectorActivity getActivity() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivity()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_SelectorButtomViewManager$PatchRedirect);
        if (result.isSupport) {
            return (BaseVMSelectorActivity) result.result;
        }
        return activityRef.get();
    }


    public void initBottomView() {
        if (RedirectProxy.redirect("initButtomView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_SelectorButtomViewManager$PatchRedirect).isSupport) {
            return;
        }
        // Because the activity is the lifecycle owner, the observer receives changes only while
        // the activity is active and is dropped when it is destroyed.
        SelectorControllerDataManager.getInstance().getBottomSelectedLiveData()
                .observe(getActivity(), new Observer<Map<String, String>>() {
                    {
                        boolean z = RedirectProxy.redirect("SelectorButtomViewManager$1(com.huawei.works.contact.ui.controller.SelectorButtomViewManager)", new Object[]{SelectorBottomViewManager.this}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorButtomViewManager$1$PatchRedirect).isSupport;
                    }

                    // The map's contents are not read; any change only triggers a full refresh of
                    // the bar.
                    public void onChanged(Map<String, String> stringStringMap) {
                        if (RedirectProxy.redirect("onChanged(java.util.Map)", new Object[]{stringStringMap}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorButtomViewManager$1$PatchRedirect).isSupport) {
                            return;
                        }
                        if (!ActivityUtil.isFinishing(getActivity())) {
                            getActivity().runOnUiThread(() -> {
                                if (RedirectProxy.redirect("lambda$onChanged$0()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_SelectorButtomViewManager$1$PatchRedirect).isSupport) {
                                    return;
                                }
                                // Checked again inside the posted task because the activity can
                                // start finishing between posting and running.
                                if (!isFinishing()) {
                                    LogUtil.log("更新底部选中数据!" + activityRef.get());
                                    updateBottomView();
                                }
                            });
                        }
                    }
                });
        bottomLayout.setOnBtnConfirmClickListener(new View.OnClickListener() {
            {
                boolean z = RedirectProxy.redirect("SelectorButtomViewManager$2(com.huawei.works.contact.ui.controller.SelectorButtomViewManager)", new Object[]{SelectorBottomViewManager.this}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorButtomViewManager$2$PatchRedirect).isSupport;
            }

            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorButtomViewManager$2$PatchRedirect).isSupport) {
                    return;
                }
                // If the data manager reports the limit exceeded for argument 0, the view model
                // gets message 1001 with the text formatted with the maximum count, and completion
                // is skipped.
                if (SelectorControllerDataManager.getInstance().isExceedMax(0)) {
                    SelectorBottomViewManager.this.viewModel.sendMessage(1001,
                            String.format(ResourceUtils.getString(R.string.contacts_ID_MB_Max_Select1),
                                    SelectorControllerDataManager.getInstance().getMaxNumber()));
                    return;
                }
                getActivity().complete();
            }
        });
        bottomLayout.setOnSelectedClickListener(new View.OnClickListener() {
            {
                boolean z = RedirectProxy.redirect("SelectorButtomViewManager$3(com.huawei.works.contact.ui.controller.SelectorButtomViewManager)", new Object[]{SelectorBottomViewManager.this}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorButtomViewManager$3$PatchRedirect).isSupport;
            }

            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorButtomViewManager$3$PatchRedirect).isSupport) {
                    return;
                }
                // A new dialog is created on every tap and hosted by the current activity.
                BaseDialogFragment<SelectorSelectedDialogFragmentViewModel, SelectedDialogBinding> dialogFragment = new SelectorSelectedDialogFragment();
                dialogFragment.setHostActivity(getActivity());
                dialogFragment.showDialog();
            }
        });
    }

    /**
     * Uses the weak reference directly, so it reflects whether the activity is finishing or
     * already gone at call time.
     */
    private boolean isFinishing() {
        RedirectProxy.Result result = RedirectProxy.redirect("isFinishing()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_SelectorButtomViewManager$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return ActivityUtil.isFinishing(activityRef.get());
    }

    /**
     * 刷新底部选择数据
     */
    public void updateBottomView() {
        if (RedirectProxy.redirect("updateBottomView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_SelectorButtomViewManager$PatchRedirect).isSupport) {
            return;
        }
        // Single-selection mode hides the bar entirely, because there is no multi-item selection
        // to show or confirm.
        bottomLayout.setVisibility(selectedData.isSingleSelection ? View.GONE : View.VISIBLE);
        // Only a string resource id is passed, so the layout itself supplies the selected and
        // total numbers it displays.
        bottomLayout.setSelectNumberAndTotal(R.string.contacts_selected_dialog_title);
    }
}
