package com.huawei.it.hwbox.service.remote;

/**
 * The cloud drive's service for the user's own files on the server; built once by HWBoxServiceFactory.
 */
public class RemoteMyFileService {
}
