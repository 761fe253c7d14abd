// Stand-in for the JPush client library (not served by Maven Central): the result of an alias
// operation as handed to JPushMessageReceiver.onAliasOperatorResult. Plain data holder;
// errorCode 0 means success.
package cn.jpush.android.api;

public class JPushMessage {
    public String alias;
    public int sequence;
    public int errorCode;

    @Override
    public String toString() {
        return "JPushMessage{alias=" + alias + ", sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
