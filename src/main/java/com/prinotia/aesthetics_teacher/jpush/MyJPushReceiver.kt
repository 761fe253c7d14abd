package com.prinotia.aesthetics_teacher.jpush

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.prinotia.aesthetics_teacher.ui.MessageListActivity

class MyJPushReceiver : JPushMessageReceiver() {

    /**
     * These overrides only call super.
     */
    override fun onMessage(p0: Context?, p1: CustomMessage?) {
        super.onMessage(p0, p1)
    }

    override fun onAliasOperatorResult(p0: Context?, p1: JPushMessage?) {
        super.onAliasOperatorResult(p0, p1)
    }

    override fun onNotifyMessageArrived(p0: Context?, p1: NotificationMessage?) {
        super.onNotifyMessageArrived(p0, p1)
    }

    /**
     * Opening any notification always leads to MessageListActivity, whatever the message holds;
     * with a null context nothing starts.
     */
    override fun onNotifyMessageOpened(p0: Context?, p1: NotificationMessage?) {
        super.onNotifyMessageOpened(p0, p1)
        p0?.startActivity(Intent(p0, MessageListActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

}
