// Stand-in for the RMS SDK's callback that reports its usage events to the app.
package com.example.aadrms;

public interface EventPostCallback {
    void eventPost(String eventId, String eventLabel, String eventValue);
}
