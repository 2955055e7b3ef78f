package com.privinia.ai.android.base

import androidx.appcompat.app.AppCompatActivity
import android.widget.TextView
import com.privinia.ai.android.R
import com.privinia.ai.android.base.view.BaseTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseTitleViewTest {
    @Test
    fun backFinishesTheScreenUnlessACallbackIsSet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val title = BaseTitleView(activity)
        title.setTitle("设置")
        assertEquals("设置", title.findViewById<TextView>(R.id.tvTitle).text.toString())

        var backs = 0
        title.backCallBack = { backs++ }
        title.findViewById<android.view.View>(R.id.fmBack).performClick()
        assertEquals(1, backs)
        assertFalse(activity.isFinishing)

        title.backCallBack = null
        title.findViewById<android.view.View>(R.id.fmBack).performClick()
        assertTrue(activity.isFinishing)
    }
}
