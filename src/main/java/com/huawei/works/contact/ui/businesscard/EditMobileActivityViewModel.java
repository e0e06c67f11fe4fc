package com.huawei.works.contact.ui.businesscard;

import android.app.Application;

import androidx.annotation.NonNull;

import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.entity.response.VerificationCodeResponse;
import com.huawei.works.contact.task.SendVerificationCodeRequest;
import com.huawei.works.contact.util.ResourceUtils;

/** The mobile number editor's requests: the SMS code to the new number, once the slider check is passed. */
public class EditMobileActivityViewModel extends BaseViewModel<BaseModel> {
    public EditMobileActivityViewModel(@NonNull Application application) {
        super(application);
    }

    /** Asks the server to send the code (the caller's thread waits); a refusal is told as a toast. */
    public void sendVerificationCode(String mobile, String sliderUid) {
        VerificationCodeResponse response = (VerificationCodeResponse) new SendVerificationCodeRequest(mobile, sliderUid).execute();
        if (response == null) {
            showToast(ResourceUtils.getString(R.string.contacts_request_error));
        } else if (!"0".equals(response.code)) {
            showToast(response.message);
        }
    }
}
