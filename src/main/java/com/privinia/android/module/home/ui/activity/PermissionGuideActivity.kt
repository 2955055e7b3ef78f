/*
 * Walks the user through permission steps one at a time. The first guide in guides whose isGranted
 * is false has its layout inflated into the fm container. The same check runs in initViews and
 * again in onRestart, so coming back to the activity moves on to the next ungranted step. When
 * every guide reports granted, the activity finishes. Guides hold this activity only through a
 * WeakReference.
 */
package com.privinia.android.module.home.ui.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.privinia.ai.android.base.mvvm.v.BaseActivity
import com.privinia.android.module.home.databinding.ActivityPermissionGuideBinding
import java.lang.ref.WeakReference
import java.util.Objects
import unnamed.GuideStepOne
import unnamed.GuideStepTwo
import unnamed.PermissionGuide
import unnamed.ResourceFlags
import unnamed.ActionClickListener
import unnamed.ViewClickHandler

@Route(path = "/home/permission_guide")
class PermissionGuideActivity : BaseActivity<ActivityPermissionGuideBinding>() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * List order sets the step order, so GuideStepOne is checked before GuideStepTwo.
     */
    val guides: List<PermissionGuide> = listOf(GuideStepOne(WeakReference(this)), GuideStepTwo(WeakReference(this)))

    var currentGuide: PermissionGuide? = null
    override fun ActivityPermissionGuideBinding.initViews() {

        currentGuide = showFirstAvailableGuide(guides)
        Objects.toString(currentGuide)
        ResourceFlags.VALUE

        // Click listeners are set only when a guide is shown; with none, the screen closes at
        // once.
        if (currentGuide != null) {

            tvOpen.setOnClickListener(ViewClickHandler(this@PermissionGuideActivity,
                    1,
                    this))
            tvNotOpen.setOnClickListener(
                    ActionClickListener(this@PermissionGuideActivity,
                            3))
        } else {
            finish()
        }
    }

    @SuppressLint("ResourceType")
    fun showFirstAvailableGuide(guides: List<PermissionGuide>): PermissionGuide? {
        // Stays null when the list is empty or every guide is granted, and in that case fm keeps
        // its current views.
        var currentGuide: PermissionGuide? = null
        for (guide in guides) {
            if (!guide.isGranted) {
                currentGuide = guide
                // Clears the previous step's layout so that fm shows only one guide.
                binding.fm.removeAllViews()
                val item = LayoutInflater.from(this@PermissionGuideActivity).inflate(currentGuide.layoutId(), null)
                binding.fm.addView(item)
                break
            }
        }
        return currentGuide
    }

    override fun onRestart() {
        super.onRestart()
        // Reads isGranted again on each restart, so a step granted while the activity was stopped
        // is skipped.
        currentGuide = showFirstAvailableGuide(guides)
        if (currentGuide == null) finish()
    }

    override fun initData() {

    }
}
