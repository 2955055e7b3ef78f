/*
 * Robolectric tests for shared UI pieces. They check BaseTitleView's title text and back button, a
 * ViewBinder row inflating its layout through ItemData, and whether AutoRegisterNetListener leaves
 * the network callback with the right screen as two activities move through their lifecycles.
 */
package com.privinia.ai.android.base

import androidx.appcompat.app.AppCompatActivity
import android.widget.FrameLayout
import android.widget.TextView
import com.privinia.ai.android.R
import com.privinia.ai.android.base.mvvm.v.ViewBinder
import com.privinia.ai.android.base.utils.network.AutoRegisterNetListener
import com.privinia.ai.android.base.utils.network.NetworkTypeEnum
import com.privinia.ai.android.base.view.BaseTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ItemData
import unnamed.NetListener
import unnamed.NetworkStateClient

@RunWith(RobolectricTestRunner::class)
class BaseTitleViewTest {
    @Test
    fun backFinishesTheScreenUnlessACallbackIsSet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val title = BaseTitleView(activity)
        title.setTitle("设置")
        assertEquals("设置", title.findViewById<TextView>(R.id.tvTitle).text.toString())

        var backs = 0
        // While a callback is set, a back click goes to it and the activity keeps running.
        title.backCallBack = { backs++ }
        title.findViewById<android.view.View>(R.id.fmBack).performClick()
        assertEquals(1, backs)
        assertFalse(activity.isFinishing)

        // With the callback cleared, the same click falls back to finishing the activity.
        title.backCallBack = null
        title.findViewById<android.view.View>(R.id.fmBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun viewBinderRowsInflateTheirLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binder = object : ViewBinder<String>() {
            override fun getLayoutId() = R.layout.item_feed_back_img
            override fun bindView() {}
        }
        // ItemData creates the holder from the binder's getLayoutId(), so finding ivContent shows
        // that layout was inflated.
        val holder = ItemData<String>(binder).onCreateViewHolder(FrameLayout(activity), 0)
        assertNotNull(holder.itemView.findViewById<android.view.View>(R.id.ivContent))
    }

    @Test
    fun theScreenBeneathKeepsNetworkEventsWhenTheTopOneIsDestroyed() {
        val listeners = List(2) { object : NetListener { override fun onNetworkChanged(type: NetworkTypeEnum) {} } }
        // Each activity gets its own observer: below holds listeners[0] and top holds
        // listeners[1], which is registered last.
        val (below, top) = listeners.map { listener ->
            Robolectric.buildActivity(AppCompatActivity::class.java).setup()
                .also { it.get().lifecycle.addObserver(AutoRegisterNetListener(listener)) }
        }
        // This order follows a top screen closing: top pauses, the screen beneath resumes, and
        // only then is top stopped and destroyed; destroying top must not replace the listener
        // that the resumed screen registered.
        top.pause()
        below.pause().resume()
        top.stop().destroy()
        assertSame(listeners[0], NetworkStateClient.networkCallback.listener)
    }
}
