/*
 * Boots the app the way a launcher would and reports what is on screen. serveTheApp starts
 * StubServer and points the app at it. The launcher activity named by the package manager is then
 * built and set up, and the main looper is pumped so the server's answers can land. Finally the
 * visible text of the activity and of any dialog fragments is printed, and those windows are drawn
 * centred onto one bitmap.
 */
package com.privinia.ai.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.stub.StubServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start (README): the stand-in API server on this machine, then the app from the
 * manifest's launcher activity; prints what the screen shows and writes target/screen.png.
 * Run with `mvn -B -pl app -am test -Dtest=Start` (not part of the test run).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val server = StubServer()
        server.serveTheApp()
        val app = BaseApplication.application
        // The non-null assertion makes the run fail at once if the manifest declares no launcher
        // activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The cast requires the launcher activity to be a FragmentActivity, which
        // supportFragmentManager below depends on.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent)
            .setup().get()
        // Forty rounds of idle plus a 25 ms sleep give about one second of real time for replies
        // from other threads to be posted back.
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        val windows = listOf(activity.window.decorView) + activity.supportFragmentManager.fragments
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        println("Screen: " + activity.javaClass.simpleName)
        windows.forEach { printTexts(it) }
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from receiving a zero size when the decor view was
        // never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { w ->
            canvas.save()
            // Shifting by half the size difference centres each dialog window over the activity;
            // for the activity's own window the shift is zero.
            canvas.translate((root.width - w.width) / 2f, (root.height - w.height) / 2f)
            w.draw(canvas)
            canvas.restore()
        }
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.stop()
    }

    private fun printTexts(view: View) {
        // Invisible and gone subtrees are skipped entirely, including their children.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
