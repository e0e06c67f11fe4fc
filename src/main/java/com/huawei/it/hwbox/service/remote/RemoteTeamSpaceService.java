package com.huawei.it.hwbox.service.remote;

/**
 * The cloud drive's service for the team spaces and their files on the server; built once by HWBoxServiceFactory.
 */
public class RemoteTeamSpaceService {
}
