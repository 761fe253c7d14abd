// Stand-in for the JPush client library (not served by Maven Central): a custom (in-app)
// message as handed to JPushMessageReceiver.onMessage. Plain data holder.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", title=" + title
                + ", message=" + message + ", extra=" + extra + "}";
    }
}
