package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** SMS verification codes for a mobile number (contacts server). */
public interface VerificationCodeApi {
    @POST("contacts/v1/sms/send")
    HttpRequest<String> sendVerificationCode(@Query("lang") String lang, @Body String body);

    @POST("contacts/v1/sms/verify")
    HttpRequest<String> verifyCode(@Body String body);
}
