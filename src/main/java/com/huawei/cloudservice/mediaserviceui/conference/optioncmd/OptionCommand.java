package com.huawei.cloudservice.mediaserviceui.conference.optioncmd;

/**
 * Carries out one menu option; the argument is the attendee it is for, or the text it needs (a name, a password).
 */
public interface OptionCommand {
    void execute(Object arg);
}
