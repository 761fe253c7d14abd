// Stand-in for the JPush client library (not served by Maven Central): the receiver base class.
// It turns one local broadcast format into calls to the callbacks the app overrides.
//
// Broadcast format (sent by JPushInterface, or by anything simulating a push):
//   action   "cn.jpush.android.intent.RECEIVE_MESSAGE"  (ACTION)
//   category the app's package name; the intent is also limited to that package
//   extra "type" (String), one of:
//     "message" -> onMessage(ctx, CustomMessage)
//                  extras "messageId", "title", "message", "extra"   (all String)
//     "alias"   -> onAliasOperatorResult(ctx, JPushMessage)
//                  extras "alias" (String), "sequence" (int), "errorCode" (int, 0 = success)
//     "arrived" -> onNotifyMessageArrived(ctx, NotificationMessage)
//     "opened"  -> onNotifyMessageOpened(ctx, NotificationMessage)
//                  extras "msgId" (String), "notificationId" (int), "title", "content",
//                  "extras" (String, usually JSON)
// Intents with another action or an unknown type are ignored.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_ALIAS = "alias";
    public static final String TYPE_ARRIVED = "arrived";
    public static final String TYPE_OPENED = "opened";

    public static final String EXTRA_MESSAGE_ID = "messageId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_EXTRA = "extra";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_MSG_ID = "msgId";
    public static final String EXTRA_NOTIFICATION_ID = "notificationId";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_EXTRAS = "extras";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION.equals(intent.getAction())) return;
        String type = intent.getStringExtra(EXTRA_TYPE);
        if (TYPE_MESSAGE.equals(type)) {
            CustomMessage m = new CustomMessage();
            m.messageId = intent.getStringExtra(EXTRA_MESSAGE_ID);
            m.title = intent.getStringExtra(EXTRA_TITLE);
            m.message = intent.getStringExtra(EXTRA_MESSAGE);
            m.extra = intent.getStringExtra(EXTRA_EXTRA);
            onMessage(context, m);
        } else if (TYPE_ALIAS.equals(type)) {
            JPushMessage m = new JPushMessage();
            m.alias = intent.getStringExtra(EXTRA_ALIAS);
            m.sequence = intent.getIntExtra(EXTRA_SEQUENCE, 0);
            m.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
            onAliasOperatorResult(context, m);
        } else if (TYPE_ARRIVED.equals(type) || TYPE_OPENED.equals(type)) {
            NotificationMessage m = new NotificationMessage();
            m.msgId = intent.getStringExtra(EXTRA_MSG_ID);
            m.notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
            m.notificationTitle = intent.getStringExtra(EXTRA_TITLE);
            m.notificationContent = intent.getStringExtra(EXTRA_CONTENT);
            m.notificationExtras = intent.getStringExtra(EXTRA_EXTRAS);
            if (TYPE_ARRIVED.equals(type)) onNotifyMessageArrived(context, m);
            else onNotifyMessageOpened(context, m);
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
