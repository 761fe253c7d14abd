/*
 * Shows one system message passed in the intent under "message", with its title in the title bar
 * and its text as the content. Opening the screen sends a read request for the message, and a
 * successful request posts NEW_READ on EventBus. Messages whose messageTplNo is 9 also show a
 * button that opens WorksListActivity with the message's courseLessonId and studentId.
 */
package com.prinotia.aesthetics_teacher.ui

import android.view.View
import com.nornebex.developkit.EventSimple
import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.setOnClickListen
import com.prinotia.aesthetics_teacher.AppEventCode
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.data.net.been.SystemMessage
import com.prinotia.aesthetics_teacher.databinding.ActivityMessageDetailBinding
import org.greenrobot.eventbus.EventBus

class MessageDetailActivity : BaseActivity<ActivityMessageDetailBinding>() {
    override fun getBinding(): () -> ActivityMessageDetailBinding = {
        ActivityMessageDetailBinding.inflate(layoutInflater)
    }

    override fun init() {
        // The cast fails if the extra is missing or has another type, so callers must put a
        // SystemMessage under this key.
        val message: SystemMessage = intent.getSerializableExtra("message") as SystemMessage
        binding.titleBar.apply {
            ivBack.setOnClickListen {
                finish()
            }
            tvBarTitle.text = message.title
        }
        binding.tvContent.text = message.message
        // The request is sent each time the screen is initialized, whether or not the message was
        // read before, and no error handler is passed.
        readNew(message.userMessageId)
        if (message.messageTplNo == 9) {
            binding.tvGoto.visibility = View.VISIBLE
            binding.tvGoto.text = "前往查看"
            binding.tvGoto.setOnClickListen {
                startActivity(newIndexIntent(WorksListActivity::class.java)
                        .putExtra("courseLessonId", message.courseLessonId)
                        .putExtra("userId", message.studentId))
            }
        }
    }

    private fun readNew(userMessageId: Int) {
        requestServer({
            RepositoryManger.service.readNews(userMessageId)
        }, {
            // Sent only on success, so EventBus listeners for NEW_READ are not told when the read
            // request fails.
            EventBus.getDefault().post(EventSimple<Any>(AppEventCode.NEW_READ))
        })
    }
}
