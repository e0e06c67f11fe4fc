/*
 * Declares the Retrofit endpoints used by the report feature: one multipart image upload and two
 * JSON text posts that take caller-supplied headers. The result wrappers are executed
 * synchronously by the caller. The commitReportNew path starts with "/", so Retrofit resolves it
 * from the host root instead of the service's base path.
 */
package com.huawei.hwespace.module.report.logic;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.upload.UploadCall;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UploadReportService
{
    @POST("ProxyForUpload/hxtask/services/hxtask/taskList/upload/upload")
    UploadCall<String> uploadFeedbackImageFile(@Body okhttp3.RequestBody httpFile);
    
    @POST("ProxyForText/hxtask/services/hxtask/taskList/taskApplicationService/addTaskInfo2")
    @Headers({
        "Content-Type: application/json"
    })
    HttpRequest<String> uploadFeedbackContent(@HeaderMap Map<String, String> headers, @Body String bodyStr);
    
    @POST("/mcloud/mag/ProxyForText/feedback/service/task/taskApplicationService/addFeedback")
    @Headers({
        "Content-Type: application/json"
    })
    HttpRequest<String> commitReportNew(@HeaderMap Map<String, String> headers, @Body String bodyStr);
}
