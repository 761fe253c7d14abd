/*
 * Shows a page in a WebView under a fixed title bar. It loads the "loadUrl" extra either as an
 * address or, when the "isHtml" extra is true, as markup wrapped by configHtml. The chrome client
 * set in initListener passes each load-progress report to startProgress, which animates the
 * progress bar over one second.
 */
package com.prinotia.aesthetics_teacher.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.nornebex.developkit.setOnClickListen
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.configHtml
import com.prinotia.aesthetics_teacher.databinding.ActivityWebBinding
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class WebActivity : BaseActivity<ActivityWebBinding>() {
    override fun getBinding(): () -> ActivityWebBinding {
        return { ActivityWebBinding.inflate(layoutInflater) }
    }
    override fun init() {
        binding.titleBar.ivBack.setOnClickListen {
            finish()
        }
        binding.titleBar.tvBarTitle.text = "课程报告"
        // A max of 100 matches the 0 to 100 range that onProgressChanged reports, so newProgress
        // can be used directly as the bar value.
        binding.progress.max = 100
        // The flag defaults to false, so without the extra the string is treated as an address to
        // load.
        if (intent.getBooleanExtra("isHtml",false)){
            binding.webView.loadData(configHtml(intent.getStringExtra("loadUrl")),"text/html", "utf-8")
        }else{
            binding.webView.loadUrl(intent.getStringExtra("loadUrl"))
        }

        Log.e("加载地址==", intent.getStringExtra("loadUrl") ?: "")
    }

    override fun initListener() {
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                startProgress(newProgress)
            }
        }
    }

    // Animates the bar toward the new value; hides and resets it once loading reaches 100
    private fun startProgress(value: Int) {
        // Reports below the bar's current value are ignored, so the bar never runs backward. For
        // example, with the bar at 40 a report of 30 is dropped, while a report of 70 animates
        // from 40 to 70.
        if (value < binding.progress.progress) return
        binding.progress.visibility = View.VISIBLE
        ValueAnimator.ofInt(binding.progress.progress, value).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                binding.progress.progress = it.animatedValue as Int
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Checked when each animation ends, so only an animation that actually landed
                    // on 100 hides the bar. Resetting to 0 lets the guard above accept low values
                    // on the next load.
                    if (binding.progress.progress == 100) {
                        binding.progress.visibility = View.GONE
                        binding.progress.progress = 0
                    }
                }
            })
            start()
        }
    }
}
