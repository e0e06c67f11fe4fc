/*
 * Handles the response to the photo upload request. It keeps the activity, the loading dialog
 * shown during the upload and the file path, so that later steps can close the dialog and display
 * the uploaded file.
 */
package com.huawei.works.contact.ui;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.it.w3m.widget.dialog.LoadingDialog;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.response.ApiResponse;
import com.huawei.works.contact.task.RequestCallback;
import com.huawei.works.contact.util.ResourceUtils;

public class UploadCallback implements RequestCallback<String, ApiResponse> {
    final PreviewMePhotoActivity activity;
    final LoadingDialog loadingDialog;
    final String path;

    UploadCallback(PreviewMePhotoActivity activity, LoadingDialog loadingDialog, String path) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.path = path;
    }

    @Override
    public void onSuccess(RetrofitResponse<String> response, ApiResponse apiResponse) {
        // Codes "0" and "200" count as success. The dialog stays open while UserInfoRunnable
        // re-fetches the user on the executor, and RefreshUserRunnable closes it afterwards.
        if ("0".equalsIgnoreCase(apiResponse.code) || "200".equalsIgnoreCase(apiResponse.code)) {
            // do update info
            CoreAdapter.getExecutor().execute(new UserInfoRunnable(this));
        } else {
            // Other codes close the dialog first; the activity then shows either the
            // non-compliance dialog or the server's message.
            activity.dismissDialog(loadingDialog);
            activity.uploadError(apiResponse);
        }
    }

    @Override
    public void onFailure(BaseException e) {
        activity.dismissDialog(loadingDialog);
        // Error code 429 gives a server-busy toast; a null exception or any other code gives the
        // generic update-failed toast.
        if (e != null && e.getErrorCode() == 429) {
            ToastUtil.makeText(activity, ResourceUtils.getString(R.string.contacts_server_busy)).show();
        } else {
            ToastUtil.makeText(activity, ResourceUtils.getString(R.string.contacts_me_updatefailed)).show();
        }
    }
}
