// Stand-in for the Agora RTM SDK's client (io.agora.rtm), which the meeting chat of meeting lives signs in with.
package io.agora.rtm;

/**
 * Signs a user in to the chat with a token the live server handed out: a token and a user id are needed.
 */
public class RtmClient {
    private String userId;

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (token == null || token.isEmpty() || userId == null || userId.isEmpty()) {
            callback.onFailure(new ErrorInfo(101, "invalid token or user id"));
            return;
        }
        this.userId = userId;
        callback.onSuccess(null);
    }

    public String getUserId() {
        return userId;
    }
}
