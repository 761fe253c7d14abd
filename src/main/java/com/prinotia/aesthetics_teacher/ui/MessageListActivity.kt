/*
 * Shows the user's system messages as a paged list that supports pull-to-refresh and load-more,
 * opens a message's detail on tap and deletes it on long-press after a confirmation dialog.
 * getMessageList owns the paging state in pageNum and fills dataList, which the adapter renders
 * directly. Mark-all-read and delete only change dataList after the server call succeeds, then
 * notify the adapter. An EventBus event marks the last-tapped item read by its stored position.
 */
package com.prinotia.aesthetics_teacher.ui

import android.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.nornebex.developkit.EventSimple
import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.showMsg
import com.nornebex.developkit.util.ViewStatusManger
import com.prinotia.aesthetics_teacher.AppEventCode
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.adapter.MessageListAdapter
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.been.SystemMessage
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.databinding.ActivityMessageListBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageListActivity : BaseActivity<ActivityMessageListBinding>() {
    override fun getBinding(): () -> ActivityMessageListBinding = { ActivityMessageListBinding.inflate(layoutInflater) }

    /**
     * Next page is requested as ++pageNum, so 0 means nothing loaded yet and the first request
     * asks for page 1.
     */
    private var pageNum = 0
    /**
     * Set on item tap so onEventCallBack knows which row to mark read.
     */
    var selectPos = 0
    val dataList = ArrayList<SystemMessage>()
    private val listAdapter by lazy {
        MessageListAdapter(dataList).apply {
            itemClickListener = {
                selectPos = it
                startActivity(
                    newIndexIntent(this@MessageListActivity, MessageDetailActivity::class.java)
                        .putExtra("message", dataList[it])
                )
            }
            itemLongClickListener = {
                AlertDialog.Builder(this@MessageListActivity).apply {
                    setMessage("确定删除该信息吗？")
                    // The position from the long-press is captured here and used for removal after
                    // the server call returns.
                    setNegativeButton("确定") { _, _ -> deleteMessage(dataList[it].userMessageId, it) }
                }.show()
            }
        }
    }


    override fun init() {
        registerEventBus()
        binding.titleBar.apply {
            ivBack.setOnClickListen { finish() }
            tvBarTitle.text = "我的消息"
            tvRight.text = "全部已读"
            tvRight.setTextColor(ContextCompat.getColor(this@MessageListActivity, R.color.white))
            tvRight.visibility = View.VISIBLE
            tvRight.setOnClickListen {
                // With an empty list, no request is sent.
                if (dataList.size > 0) {
                    setAllRead()
                }
            }
        }
        binding.refreshLayout.apply {
            setOnRefreshListener {
                // Resetting to 0 makes the next request page 1, which replaces the list instead of
                // appending.
                pageNum = 0
                getMessageList()
            }
            setOnLoadMoreListener { getMessageList() }
        }
        binding.rvContent.adapter = listAdapter
        initViewStatusManage(
            binding.refreshLayout, errorViewBuilder = object : ViewStatusManger.ErrorViewBuilder {
                override fun errorView(view: View) {
                    view.findViewById<TextView>(R.id.tv_retry).setOnClickListen { getMessageList() }
                }
            }, emptyViewBuilder = object : ViewStatusManger.EmptyViewBuilder {
                override fun emptyView(view: View) {
                    view.findViewById<ImageView>(R.id.iv_statue_image).setImageResource(R.mipmap.ic_ep_message)
                    view.findViewById<TextView>(R.id.tv_statue_content).text = "暂无消息～"
                }
            }
        )
        getMessageList()
    }

    fun getMessageList() {
        // The full-screen loading view appears only when nothing is shown yet, so refresh and
        // load-more keep the existing rows visible.
        if (dataList.size <= 0) showLoadingView()
        requestServer(
            { RepositoryManger.service.getMessageList(++pageNum) },
            {
                // Captured before clear/add so appended rows are inserted at the old end, e.g. 20
                // shown plus 10 new gives notifyItemRangeInserted(20, 10).
                val itemCount = listAdapter.itemCount
                if (pageNum == 1) dataList.clear()
                dataList.addAll(it.result)
                if (dataList.size <= 0) showEmptyView()
                else {
                    if (pageNum == 1) listAdapter.notifyDataSetChanged()
                    else listAdapter.notifyItemRangeInserted(itemCount, it.result.size)
                    showDefaultView()
                }
                // Turns off further load-more once the server reports the last page.
                binding.refreshLayout.setNoMoreData(it.isLastPage())
            }, {
                // Undoes the pre-increment so a retry asks for the same page again, e.g. a failed
                // page 3 leaves pageNum at 2.
                pageNum--
                showMsg(this, it)
                showErrorView()
            }, {
                // Both indicators are finished because this runs for either refresh or load-more.
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
            })
    }

    private fun setAllRead() {
        requestServer({ RepositoryManger.service.readAllNews() }, {
            // Changes only the local copies after the server confirms, then redraws every row.
            dataList.forEach { it.isread = 1 }
            listAdapter.notifyDataSetChanged()
        }, { showMsg(this, it) })
    }

    fun deleteMessage(userMessageId: Int, pos: Int) {
        requestServer({ RepositoryManger.service.deleteMessage(userMessageId) }, {
            // Row is removed locally only after the server delete succeeds.
            dataList.removeAt(pos)
            listAdapter.notifyItemRemoved(pos)
            if (dataList.size <= 0) showEmptyView()
        }, { showMsg(this, it) })
    }

    /**
     * Delivered on the main thread, so it can touch dataList and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCallBack(event: EventSimple<*>) {
        if (event.code == AppEventCode.NEW_READ) {
            // Relies on selectPos from the last tap still indexing the same message in dataList.
            dataList[selectPos].isread = 1
            listAdapter.notifyItemChanged(selectPos)
        }
    }

}
