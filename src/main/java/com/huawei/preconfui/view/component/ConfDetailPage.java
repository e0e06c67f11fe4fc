package com.huawei.preconfui.view.component;

import com.huawei.preconfui.model.ConfExtra;

/**
 * The meeting detail page.
 */
public final class ConfDetailPage {
    private ConfDetailPage() {
    }

    /**
     * What the page asks of its presenter.
     */
    public interface DetailListener {
        void onClickJoinConf();

        void onClickRecord();

        void onExtraClicked(ConfExtra item);

        void onSendNotifyClicked();

        void onDetailPageHidden();

        void onPageAction(int flag);

        void onClickEnterAttendeePage();

        void onCreatorClicked();

        void onConvenerClicked();

        void onBackToDetail();

        void onAddAttendeeBtnClicked();
    }
}
