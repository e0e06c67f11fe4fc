package com.huawei.it.hwbox.service.remote;

/**
 * The cloud drive's service for the files shared with the user on the server; built once by HWBoxServiceFactory.
 */
public class RemoteShareService {
}
