package com.huawei.welink.mail.sender;

import android.app.Activity;

import com.huawei.welink.calendar.data.bd.PersonBD;
import com.huawei.welink.mail.base.BasePresenter;
import com.huawei.works.mail.data.bd.BasicBD;
import com.huawei.works.mail.data.bd.ContactBD;
import com.huawei.works.mail.data.bd.MailSendBD;
import com.huawei.works.mail.data.bd.SaveDraftBD;

import java.util.ArrayList;
import java.util.List;

/**
 * 写邮件：界面与 presenter 之间
 */
public interface WriteMailContract {
    /**
     * 写邮件的界面
     */
    interface View {
        void setPresenter(BasePresenter presenter);

        Activity getActivity();

        /**
         * @return 收件人、主题与重要性
         */
        MailSendBD getWriteMailDetail();

        /**
         * @return 正文(含引用的原邮件)的 HTML
         */
        String getBodyString();

        ArrayList<PersonBD> getCurrentToContacts();

        ArrayList<PersonBD> getCurrentCcContacts();

        ArrayList<PersonBD> getCurrentBccContacts();

        boolean isSubjectChanged();

        boolean isBodyChanged();

        boolean isHistoryChanged();

        boolean isImportantChanged();

        String getSignature();

        /**
         * 显示原邮件(回复、转发、草稿)
         */
        void showHistory(MailHistory mailHistory);

        void refreshHistory(String data);

        /**
         * @param type 0 收件人，1 抄送，2 密送
         */
        void setCapsuleContainerContacts(List<ContactBD> contacts, int type);

        void mailSent(BasicBD result);

        void showSaveMailDraftSuccess(SaveDraftBD result);

        /**
         * 询问是否存草稿
         */
        void confirmSaveDraft();

        void doBack();

        void enableSendMailView();

        void showW3Dialog();

        void openAttachmentDisabled();
    }
}
