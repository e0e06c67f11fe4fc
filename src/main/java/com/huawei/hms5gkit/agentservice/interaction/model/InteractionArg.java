package com.huawei.hms5gkit.agentservice.interaction.model;

/**
 * What the app hands the 5G kit's agent service in a notify, query or state call.
 */
public class InteractionArg {
}
