/*
 * Mine tab that shows the head image and nickname cached in RepositoryManger and opens the
 * message, setting and transform screens. It also shows a dot when the server reports new
 * messages. init registers the fragment with EventBus so that an UPDATE_USER_INFO event reloads
 * the head and name, and onDestroyView unregisters it. onResume asks for the new-message count
 * each time the fragment resumes.
 */
package com.prinotia.aesthetics_teacher.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nornebex.developkit.EventSimple
import com.nornebex.developkit.image.ImageLoader
import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.util.ScreenUtil
import com.prinotia.aesthetics_teacher.AppEventCode
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.base.BaseFragment
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.databinding.FragmentMineBinding
import com.prinotia.aesthetics_teacher.ui.EducationTransfomActivity
import com.prinotia.aesthetics_teacher.ui.MessageListActivity
import com.prinotia.aesthetics_teacher.ui.SettingActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment<FragmentMineBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup): () -> FragmentMineBinding =
        { FragmentMineBinding.inflate(inflater, container, false) }

    override fun init() {
        // Head image changes are posted with code UPDATE_USER_INFO
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The header is the parent of the head image; push its content below the status bar
        val header = binding.ivHead.parent as View
        // The status bar height is added to the header's existing top padding.
        header.setPadding(
            header.paddingLeft,
            header.paddingTop + ScreenUtil.statusBarHeight,
            header.paddingRight,
            header.paddingBottom
        )
        binding.ivMsg.setOnClickListen {
            startActivity(newIndexIntent(MessageListActivity::class.java))
        }
        binding.tvSet.setOnClickListen {
            startActivity(newIndexIntent(SettingActivity::class.java))
        }
        binding.tvTransform.setOnClickListen {
            startActivity(newIndexIntent(EducationTransfomActivity::class.java))
        }
        showUserInfo()
    }

    override fun lazyData() {
    }

    override fun onResume() {
        super.onResume()
        // Resumed when the tab is shown and when coming back from another screen
        checkNewMsg()
    }

    override fun onDestroyView() {
        // Unregistering together with the view keeps onEvent from reaching a binding whose view is
        // gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun showUserInfo() {
        // If the stored URL fails to load, the default head resource is shown in a circle crop.
        ImageLoader.with(binding.ivHead.context)
            .errorRes(R.mipmap.iv_default_head)
            .circleCrop()
            .url(RepositoryManger.shareManger.getImageHead())
            .show(binding.ivHead)
        binding.tvUserName.text = RepositoryManger.shareManger.getNickName()
    }

    private fun checkNewMsg() {
        requestServer({ RepositoryManger.service.getNewCount() }, {
            // A count above zero shows the dot; zero hides it with GONE, so it takes no space.
            binding.vDot.visibility = if (it.count > 0) View.VISIBLE else View.GONE
        })
    }

    /**
     * MAIN thread mode makes showUserInfo touch the views on the main thread, whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventSimple<*>) {
        if (event.code == AppEventCode.UPDATE_USER_INFO) {
            showUserInfo()
        }
    }
}
