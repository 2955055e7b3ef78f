package com.privinia.android.module.home.ui.activity

import android.view.MotionEvent
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.privinia.android.module.home.databinding.HomeActivityWelcomeBinding
import com.privinia.android.module.home.vm.WelcomeVM
import dagger.hilt.android.AndroidEntryPoint
import org.libpag.PAGFile
import unnamed.CacheUtil
import unnamed.ClickActionListener

@AndroidEntryPoint
@Route(path = "/home/welcome")
class WelComeActivity : Hilt_WelComeActivity<HomeActivityWelcomeBinding, WelcomeVM>() {
    private val vm: WelcomeVM by viewModels()
    override fun initObserve() {

    }

    private var progress = 0f

    /** Stops the animation, which repeats until then. */
    private fun cancel() = binding.pagAvatar.stop()

    /** ClickActionListener's welcome case (3): on to main, then finish. */
    private fun goMainActivity() = ClickActionListener(this, 3).onClick(binding.root)

    override fun HomeActivityWelcomeBinding.initViews() {
        val pag = pagAvatar
        tvStart.setOnClickListener {
            cancel()
            if (pag.isPlaying) {
                pag.progress = 1.0
                return@setOnClickListener
            }
            goMainActivity()
        }
        // Consumes every touch by returning true. A press stops the animation (cancel), so the
        // jump to its last frame and the return to the saved position on release below only
        // happen for one still playing.
        root.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    cancel()
                    if (pag.isPlaying) {
                        progress = pag.progress.toFloat()
                        pag.progress = 1.0
                    }
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    if (pag.isPlaying) {
                        pag.progress = if (pag.progress > 0.99) progress.toDouble() else 1.0
                    }
                }
            }
            true
        }

        // Any failure loading welcome.pag is swallowed, so the screen stays up without the
        // animation.
        runCatching {
            // The isPlaying guard keeps a rerun of initView from restarting an animation already
            // on screen.
            if(!pag.isPlaying) {
                pag.setRepeatCount(0)
                pag.setComposition(PAGFile.Load(pag.context.assets, "welcome.pag"))
                pag.play()
            }
        }
    }
    companion object {
        const val STATE_INIT = 0
    }
    override fun initData() {
        CacheUtil.save(false, "SHOW_WELCOME")
    }
}
