/*
 * Robolectric tests check four classes in this package. StateListDrawable should pick a drawable
 * by state set, and EmojiTextWatcher should wait with a callback while EmojiCompat loads.
 * StyledPopupWindow should show as a drop-down, and SubMenuWrapper should forward its calls to the
 * sub-menu it wraps. Each test builds the class directly from hand-made state or from platform
 * objects, rather than by inflating it.
 */
package unnamed

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.util.StateSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.core.internal.view.SupportSubMenu
import java.lang.reflect.Proxy
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class AndroidxCopiesTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun stateListDrawablePicksTheDrawableForAStateSet() {
        val pressed = ColorDrawable(1)
        val normal = ColorDrawable(2)
        // The state is filled by hand; mNumChildren is set to 2, so only the two filled slots
        // count.
        val state = StateListDrawable.StateListState(null, null, null)
        state.mDrawables[0] = pressed
        state.mStateSets[0] = intArrayOf(android.R.attr.state_pressed)
        state.mDrawables[1] = normal
        // WILD_CARD matches any state, which makes this entry the fallback.
        state.mStateSets[1] = StateSet.WILD_CARD
        state.mNumChildren = 2
        val drawable = StateListDrawable(state, null)
        // No matching entry: the wildcard one.
        assertSame(normal, drawable.mCurrDrawable)
        // The pressed entry's set is contained in the given state, so it is chosen even with
        // enabled also present.
        drawable.setState(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled))
        assertSame(pressed, drawable.mCurrDrawable)
    }

    @Test
    fun emojiWatcherProcessesTextOnceEmojiCompatIsReady() {
        var loader: EmojiCompat.MetadataRepoLoaderCallback? = null
        // The loader only stores its callback, so EmojiCompat stays loading until the test calls
        // onLoaded itself.
        EmojiCompat.reset(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { loader = it }) {})
        val editText = EditText(activity)
        activity.setContentView(editText)
        val watcher = EmojiTextWatcher(editText)
        // While loading, the text is left alone (processing it would throw) and a callback waits.
        watcher.onTextChanged(SpannableStringBuilder("hi"), 0, 0, 2)
        // The callback registered while loading is kept on the watcher.
        val callback = watcher.emojiCallback
        assertNotNull(callback)
        // Ends the load with a metadata repo built from the default typeface.
        loader!!.onLoaded(MetadataRepo.create(Typeface.DEFAULT))
        // Runs the completion callbacks posted to the main thread, so the load state becomes
        // succeeded.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EmojiCompat.LOAD_STATE_SUCCEEDED, EmojiCompat.get().loadState)
        // Once loaded, the changed range is processed in place.
        watcher.onTextChanged(SpannableStringBuilder("hi!"), 2, 0, 1)
        // Processing after the load registers no new callback.
        assertSame(callback, watcher.emojiCallback)
    }

    @Test
    fun popupAndSubMenuWrappersForwardToWhatTheyWrap() {
        val anchor = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(anchor) })
        val popup = StyledPopupWindow(activity, null, 0, 0)
        popup.contentView = View(activity)
        popup.showAsDropDown(anchor, 0, 0)
        assertTrue(popup.isShowing)

        // addSubMenu on a MenuBuilder returns a SubMenuBuilder, so the cast holds.
        val subMenu = MenuBuilder(activity).addSubMenu("more") as SubMenuBuilder
        // The platform sub-menu seen through the support interface that the wrapper takes.
        val support = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SupportSubMenu::class.java)) { _, method, args ->
            method.invoke(subMenu, *(args ?: emptyArray()))
        } as SupportSubMenu
        val wrapper = SubMenuWrapper(activity, support)
        // setHeaderTitle returns the wrapper itself, so calls can be chained.
        assertSame(wrapper, wrapper.setHeaderTitle("More"))
        wrapper.add("share")
        assertEquals("More", subMenu.headerTitle)
        assertEquals("share", subMenu.getItem(0).title)
        // getItem returns the wrapped sub-menu's own item, not a copy.
        assertSame(subMenu.item, wrapper.item)
    }
}
