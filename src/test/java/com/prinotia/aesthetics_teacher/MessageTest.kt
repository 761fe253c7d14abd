/*
 * Tests the teacher's message list, reached from the mine tab's message icon. The tests cover
 * paging, and opening a message, which marks it read and can lead to a student's works. They also
 * cover marking all as read, deleting after a confirm dialog, refreshing, and the empty view.
 * Helpers open the list, let refresh animations run on the looper clock, and bind a row's views by
 * adapter position. Another helper looks a message up by id in server.data, so that assertions can
 * compare the screen with the server.
 */
package com.prinotia.aesthetics_teacher

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.prinotia.aesthetics_teacher.databinding.ItemMessageListBinding
import com.prinotia.aesthetics_teacher.ui.MessageDetailActivity
import com.prinotia.aesthetics_teacher.ui.MessageListActivity
import com.prinotia.aesthetics_teacher.ui.WorksListActivity
import com.prinotia.aesthetics_teacher.ui.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** The message list and a message, opened from the mine tab. */
class MessageTest : AppTest() {

    /**
     * Goes through the main screen, so the list returned is the one the mine tab's icon started;
     * it returns once the first 10 rows are in.
     */
    private fun messageList(): MessageListActivity {
        val main = launch(MainActivity::class.java)
        main.binding.tvMine.performClick()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        waitFor("mine tab") { mine.isResumed }
        mine.binding.ivMsg.performClick()
        val list = follow(main, MessageListActivity::class.java)
        waitFor("first page") { shownItems(list) == 10 }
        return list
    }

    /** Lets the refresh layout's animations run (they go by the looper's clock). */
    private fun animate() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * The adapter count includes rows that are not laid out.
     */
    private fun shownItems(list: MessageListActivity) = list.binding.rvContent.adapter!!.itemCount

    /**
     * Idling first lets pending layout bind the holder; the position must be laid out, or the !!
     * throws.
     */
    private fun item(list: MessageListActivity, position: Int): ItemMessageListBinding {
        shadowOf(Looper.getMainLooper()).idle()
        return ItemMessageListBinding.bind(list.binding.rvContent.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private fun stored(id: Int) = server.data.messages.firstOrNull { it.userMessageId == id }

    @Test
    fun messagesPageInAndOneOpensReadAndLeadsToTheWork() {
        login()
        val list = messageList()
        assertEquals("作品提交提醒", item(list, 0).tvTitle.text.toString())
        assertEquals(View.VISIBLE, item(list, 0).vDot.visibility)
        // After the footer animation runs, the second page brings the total to 12, and its last
        // row is message 3001.
        list.binding.refreshLayout.autoLoadMore()
        animate()
        waitFor("second page") { shownItems(list) == 12 }
        assertEquals(3001, list.dataList.last().userMessageId)

        // Row 0 is message 3012, and the detail screen must show its title and its stored text.
        item(list, 0).root.performClick()
        val detail = follow(list, MessageDetailActivity::class.java)
        assertEquals("作品提交提醒", detail.binding.titleBar.tvBarTitle.text.toString())
        assertEquals(stored(3012)!!.message, detail.binding.tvContent.text.toString())
        // Opening the message marks it read on the server, and the dot on its row in the list then
        // disappears.
        waitFor("read") { stored(3012)!!.isread == 1 }
        waitFor("dot cleared") { item(list, 0).vDot.visibility == View.GONE }
        assertEquals(View.VISIBLE, detail.binding.tvGoto.visibility)
        assertEquals("前往查看", detail.binding.tvGoto.text.toString())
        // The go-to button starts the works list with the lesson id 1011 and the student id 2002
        // that this message carries.
        detail.binding.tvGoto.performClick()
        val works = shadowOf(detail).nextStartedActivity
        assertEquals(WorksListActivity::class.java.name, works.component?.className)
        assertEquals(1011, works.getIntExtra("courseLessonId", 0))
        assertEquals(2002, works.getIntExtra("userId", 0))
    }

    @Test
    fun allReadDeleteAfterConfirmingAndRefresh() {
        login()
        val list = messageList()
        // The title bar's right button marks every message of teacher 1001 as read; the dot of
        // every laid-out row must then clear.
        list.binding.titleBar.tvRight.performClick()
        waitFor("all read") { server.data.messages.none { it.teacherId == 1001 && it.isread == 0 } }
        val rv = list.binding.rvContent
        waitFor("dots cleared") { (0 until rv.childCount).all { ItemMessageListBinding.bind(rv.getChildAt(it)).vDot.visibility == View.GONE } }

        val id = list.dataList[1].userMessageId
        // A long press asks for confirmation. The negative button is the one that deletes here,
        // which takes the list from 10 rows to 9.
        assertTrue(item(list, 1).root.performLongClick())
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("确定删除该信息吗？", shadowOf(confirm).message.toString())
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor("deleted") { stored(id) == null && shownItems(list) == 9 }
        assertFalse(list.dataList.any { it.userMessageId == id })

        // The refresh refills the first page to 10 rows without the deleted id, which shows the
        // message was removed on the server and not only from the list.
        list.binding.refreshLayout.autoRefresh()
        animate()
        waitFor("refreshed") { shownItems(list) == 10 }
        assertFalse(list.dataList.any { it.userMessageId == id })

        // a message of another template opens without 前往查看
        item(list, 1).root.performClick()
        val detail = follow(list, MessageDetailActivity::class.java)
        assertEquals(View.GONE, detail.binding.tvGoto.visibility)
    }

    @Test
    fun noMessagesShowTheEmptyView() {
        login()
        // With no messages left for teacher 1001, the list must show the empty text and no rows.
        server.data.messages.removeIf { it.teacherId == 1001 }
        val list = launch(MessageListActivity::class.java)
        waitFor("empty view") { list.findViewById<TextView>(R.id.tv_statue_content)?.text?.toString() == "暂无消息～" }
        assertEquals(0, shownItems(list))
    }
}
