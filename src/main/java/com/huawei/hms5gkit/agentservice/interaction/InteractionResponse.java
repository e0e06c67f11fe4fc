package com.huawei.hms5gkit.agentservice.interaction;

/**
 * What the 5G kit's agent service answers the app's calls with.
 */
public class InteractionResponse {
}
