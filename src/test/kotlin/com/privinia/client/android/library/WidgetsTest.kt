/*
 * Robolectric tests check three widgets. LoadingView should animate only when it is given the
 * autoStart attribute. CornerImageView should take its corner size in pixels and cut the corners
 * out of what it draws. ZZRefreshLayout, fitted with a ZDMFooter, should ask for more rows once
 * the list scrolls within the preload index of its end. The list is fed by a small adapter of
 * fixed-height text rows, and the main looper clock is moved forward with idle().
 */
package com.privinia.client.android.library

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privinia.ai.android.R
import com.privinia.ai.android.common.view.CornerImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own fully set-up activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Each row is 100 px tall, so scroll distances map straight to item positions.
     */
    private class Items(val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { height = 100 }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = "item $position"
        }
    }

    /**
     * Advances the paused main looper by this much time, running anything posted for that span.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun loadingViewAnimatesOnlyWithAutoStart() {
        // Views built in code are not inflated, so onFinishInflate is called by hand to run the
        // setup that autoStart controls.
        val idleView = LoadingView(activity, null).apply { onFinishInflate() }
        assertFalse(idleView.loading)
        // An attribute set carrying autoStart="true" must start the animator.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.autoStart, "true").build()
        val view = LoadingView(activity, attrs).apply { onFinishInflate() }
        assertTrue(view.loading && view.animator.isRunning)
    }

    @Test
    @Config(qualifiers = "xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cornerAttributeIsTakenInPixels() {
        // The corner is given in px, so the xhdpi density does not scale it.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.corner, "20px").build()
        // With no parent, layout() alone sizes the view; the red background makes every uncut
        // pixel opaque red.
        val view = CornerImageView(activity, attrs).apply { setBackgroundColor(Color.RED); layout(0, 0, 100, 100) }
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // a 20 px corner is cut along a 10 px radius: (0, 0) is cut, (4, 4) is not
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)))
        assertEquals(Color.RED, bitmap.getPixel(4, 4))
    }

    @Test
    fun drawerListLoadsMoreNearItsEnd() {
        val root = LayoutInflater.from(activity).inflate(R.layout.layout_drawer, null)
        activity.setContentView(root)
        val refresh = root.findViewById<ZZRefreshLayout>(R.id.refresh)!!
        val list = root.findViewById<RecyclerView>(R.id.rvHistory)!!
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = Items(30)
        var loads = 0
        // Counts every load-more call, so the test can assert exactly how many happen.
        refresh.setOnLoadMoreListener { loads++ }
        refresh.setRefreshFooter(ZDMFooter(activity, null))
        refresh.setEnableLoadMore(true)
        // Load more fires when the last visible item comes within 5 of the end.
        refresh.setPreloadIndex(5)
        idle(100)
        // A short first scroll keeps the end out of reach, so no load happens.
        list.scrollBy(0, 300)
        idle(1000)
        assertEquals(0, loads)
        // 30 items of 100 px: scrolled to 2200 px, the last visible item is within 5 of the end
        list.scrollBy(0, 1900)
        idle(1000)
        // Exactly one load follows the scroll to the end.
        assertEquals(1, loads)
    }
}
