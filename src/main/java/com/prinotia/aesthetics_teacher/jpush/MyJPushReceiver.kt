/*
 * Receives JPush callbacks. Custom messages, alias results and notification arrivals only pass
 * through to the base receiver. Opening a notification also launches the message list screen.
 */
package com.prinotia.aesthetics_teacher.jpush

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.prinotia.aesthetics_teacher.ui.MessageListActivity

class MyJPushReceiver : JPushMessageReceiver() {

    override fun onMessage(context: Context?, message: CustomMessage?) {
        super.onMessage(context, message)
    }

    override fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        super.onAliasOperatorResult(context, message)
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
        // Starting an activity from a non-Activity context requires the new-task flag. A null
        // context skips the launch, and no notification data is passed to the screen.
        context?.startActivity(Intent(context, MessageListActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

}
