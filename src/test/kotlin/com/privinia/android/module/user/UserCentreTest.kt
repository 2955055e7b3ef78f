/*
 * Robolectric tests drive the user-centre screens against a StubServer, which stands in for the
 * backend. Each test starts an activity, clicks its views or list rows, and then checks one of
 * four results: the next activity started, the latest toast, the session state in UserManager, or
 * the requests the server recorded. The sign-in before each test gives every test a stored
 * session. The helpers lay out a list before clicking a row, confirm the bottom sheet through its
 * right button, and serve test images through a registered content provider. Screens that answer
 * asynchronously are awaited with idleUntil.
 */
package com.privinia.android.module.user

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privinia.ai.android.R
import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.core.AppSettings
import com.privinia.ai.android.common.CommonApplication
import com.privinia.ai.android.stub.StubServer
import com.privinia.android.module.user.ui.activity.FeedBackActivity
import com.privinia.android.module.user.ui.activity.LoginActivity
import com.privinia.android.module.user.ui.activity.LogoutActivity
import com.privinia.android.module.user.ui.activity.PrivacyDownloadActivity
import com.privinia.android.module.user.ui.activity.PrivacyManagerActivity
import com.privinia.android.module.user.ui.activity.PrivacyUndoActivity
import com.privinia.android.module.user.ui.activity.UserInfoActivity
import com.privinia.android.module.user.ui.activity.UserInfoDetailActivity
import com.privinia.android.module.user.ui.activity.UserInfoManagerActivity
import com.tencent.mmkv.MMKV
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.DeleteAllHistoryEvent
import unnamed.SheetFragment
import com.privinia.ai.android.signIn
import com.privinia.ai.android.idleUntil
import com.privinia.ai.android.answerPermissions

@RunWith(RobolectricTestRunner::class)
class UserCentreTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which stop()
     * shuts down afterwards.
     */
    private val server = StubServer()
    /**
     * The same number is used to sign in, is expected on the detail screen, and is used to log in
     * again after the account is cancelled.
     */
    private val mobile = "13800000001"
    /**
     * These are getters, so the application and its component are read on each access rather than
     * once when the instance is built; the `!!` throws if no CommonApplication instance exists.
     */
    private val app get() = BaseApplication.application
    private val component get() = CommonApplication.instance!!.component

    /** The app's handshake, then a password login stored as UserManager stores it. */
    @Before
    fun signIn() {
        server.signIn(mobile)
    }

    @After
    fun stop() = server.stop()

    /**
     * Reads the text of the custom toast view's tvContent; the safe calls give null, instead of
     * throwing, when there is no toast or the view lacks that id.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvContent)?.text?.toString()

    /**
     * setup() takes the activity through create, start and resume, so clicks work straight away.
     */
    private fun <A : Activity> start(type: Class<A>) = Robolectric.buildActivity(type).setup().get()

    /**
     * nextStartedActivity removes the intent it returns, so consecutive calls check successive
     * launches; the result is null when nothing was started.
     */
    private fun Activity.next() = shadowOf(this).nextStartedActivity?.component?.className

    private fun RecyclerView.clickRow(i: Int) {
        // A RecyclerView binds no rows until it is measured and laid out; the 3000 px height lets
        // the rows clicked below get holders, otherwise the `!!` throws.
        measure(0, 0); layout(0, 0, 1000, 3000)
        findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    }

    /** Confirms the sheet, whose buttons read cancel then the action the caller means. */
    private fun confirmSheet(activity: androidx.fragment.app.FragmentActivity, action: String) {
        // Runs the pending fragment transaction, so the sheet can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val buttons = (activity.supportFragmentManager.findFragmentByTag("SheetFragment") as SheetFragment).binding!!
        // Comparing a pair checks both labels in one assertion.
        assertEquals("取消" to action, buttons.tvLeft.text.toString() to buttons.tvRight.text.toString())
        buttons.tvRight.performClick()
    }

    @Test
    fun profileRowsVersionAndExit() {
        val profile = start(UserInfoActivity::class.java)
        val rows = profile.binding.itemListView
        // The name view shows the user id stored in MMKV; the lookup's default is an empty string.
        assertEquals(MMKV.defaultMMKV()!!.decodeString("privinia_ai_user_id", ""), profile.binding.nameView.text.toString())
        rows.clickRow(0)
        assertEquals(PrivacyManagerActivity::class.java.name, profile.next())
        // The agreement row opens a web screen, and the page address travels in the "web_url"
        // extra.
        rows.clickRow(2)
        assertEquals("https://m.app.example/agreement?type=userAgreement", shadowOf(profile).nextStartedActivity.getStringExtra("web_url"))
        rows.clickRow(4)
        assertEquals(UserInfoManagerActivity::class.java.name, profile.next())
        profile.binding.editView.performClick()
        assertEquals(UserInfoDetailActivity::class.java.name, profile.next())
        rows.clickRow(7)
        // Row 7 runs a version check whose answer comes back as a toast, so the test idles until
        // it shows.
        idleUntil { toast() == "已经是最新版本了" }
        profile.binding.exitView.performClick()
        // Confirming exit must clear the session and send the user to the login screen.
        confirmSheet(profile, "退出")
        assertFalse(UserManager.hasSession())
        assertEquals(LoginActivity::class.java.name, profile.next())
    }

    @Test
    fun detailShowsServerUserAndCancelEndsTheAccount() {
        val detail = start(UserInfoDetailActivity::class.java)
        // The adapter's items list is read directly, so the rows can be checked once the server
        // user arrives.
        val items = (detail.binding.itemListView.adapter as unnamed.ItemData<unnamed.UserInfoItem>).items
        // Row 2 is filled from the server's user, so the test waits for it to show the signed-in
        // number.
        idleUntil { items[2].subtitle == mobile }
        // Row 1 joins a fixed prefix with the last four digits: for 13800000001 the digits are
        // 0001.
        assertEquals("用户" + mobile.takeLast(4), items[1].subtitle)
        detail.binding.itemListView.clickRow(3)
        assertEquals(LogoutActivity::class.java.name, detail.next())

        // The logout screen is started directly rather than from the intent checked above.
        val logout = start(LogoutActivity::class.java)
        val repo = component.userRepository()
        logout.binding.itemListView.clickRow(0)
        confirmSheet(logout, "注销")
        idleUntil { !UserManager.hasSession() }
        // Once the account is cancelled, the same number and password no longer log in: the first
        // emission of the login flow is not a success.
        assertFalse(runBlocking { repo.userLogin(mobile, "secret1", "", null).first().isSuccess })
    }

    @Test
    fun refusedCancelShowsTheToast() {
        // The stored session is replaced before the screen starts, so the cancel request sent with
        // it fails and the failure toast follows.
        MMKV.defaultMMKV()!!.encode("privinia_ai_user_sess", """{"name":"sess","value":"s1-gone"}""")
        val logout = start(LogoutActivity::class.java)
        logout.binding.itemListView.clickRow(0)
        confirmSheet(logout, "注销")
        idleUntil { toast() == "注销失败，请重试" }
        // A failed cancel leaves the session in place.
        assertTrue(UserManager.hasSession())
    }

    @Test
    fun privacySwitchesFollowThePermissionsAndWithdrawClearsConsent() {
        // Audio is granted before the screen starts, so the voice switch starts checked, while the
        // image switch starts unchecked.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val privacy = start(PrivacyManagerActivity::class.java)
        assertTrue(privacy.binding.switchVoice.isChecked)
        assertFalse(privacy.binding.switchImags.isChecked)
        privacy.binding.switchImags.performClick()   // asks; denied, the request may be shown again
        privacy.answerPermissions(granted = false)
        assertFalse(privacy.binding.switchImags.isChecked)
        // A denial that can still be asked again opens no settings sheet.
        assertNull(privacy.supportFragmentManager.findFragmentByTag("SheetFragment"))
        privacy.binding.switchImags.performClick()   // denied for good: only the settings can grant it
        privacy.answerPermissions(granted = false, askAgain = false)
        assertFalse(privacy.binding.switchImags.isChecked)
        // After a permanent denial the sheet offers settings, and confirming it opens the
        // app-details settings screen.
        confirmSheet(privacy, "去设置")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(privacy).nextStartedActivity.action)
        privacy.binding.switchImags.performClick()
        privacy.answerPermissions(granted = true)
        assertTrue(privacy.binding.switchImags.isChecked)
        privacy.binding.tvDownloadInfo.performClick()
        assertEquals(PrivacyDownloadActivity::class.java.name, privacy.next())
        privacy.binding.tvAuthor.performClick()
        assertEquals(PrivacyUndoActivity::class.java.name, privacy.next())

        // Confirming the withdrawal clears both the session and the agreement consent, then
        // finishes the screen.
        val undo = start(PrivacyUndoActivity::class.java)
        undo.binding.tvUndo.performClick()
        confirmSheet(undo, "确认")
        assertFalse(UserManager.hasSession())
        assertFalse(AppSettings.isAgreeAccepted())
        assertTrue(undo.isFinishing)
    }

    @Test
    fun downloadChecksTheEmailThenSendsIt() {
        val download = start(PrivacyDownloadActivity::class.java)
        download.binding.etEmail.setText("not-an-email")
        download.binding.tvDownload.performClick()
        // The malformed address is refused with a toast, and nothing is sent.
        idleUntil { toast() == "邮箱有误，请修改后重新提交" }
        // Waiting 500 ms keeps the next tap from being taken as a quick repeat of the one before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        download.binding.etEmail.setText("me@mail.example")
        download.binding.tvDownload.performClick()
        download.binding.tvDownload.performClick()   // a second quick tap sends nothing more
        idleUntil { download.isFinishing }
        // single() proves that the two taps produced only one request, and that it carried the
        // address.
        assertEquals("me@mail.example", server.received("/api/v1/download_user_info").single()["email"])
        idleUntil { toast()?.startsWith("提交成功") == true }
    }

    @Test
    fun deleteAllChatsEmptiesTheHistoryAndTellsTheMainScreen() {
        // One question is asked first, so there is history to delete.
        server.ask(mobile, "你好")
        val events = mutableListOf<DeleteAllHistoryEvent>()
        // An anonymous object with a @Subscribe method collects the delete events posted on the
        // default EventBus.
        val subscriber = object {
            @Subscribe
            fun on(event: DeleteAllHistoryEvent) { events.add(event) }
        }
        EventBus.getDefault().register(subscriber)
        val manager = start(UserInfoManagerActivity::class.java)
        // The switch is stored in MMKV under the DATA_MANAGER key name.
        manager.binding.switchView.performClick()
        assertTrue(MMKV.defaultMMKV()!!.decodeBool(AppSettings.KEYS.DATA_MANAGER.name, false))
        manager.binding.removeChatView.performClick()
        confirmSheet(manager, "确认")
        // The event is posted after the confirm, so the test waits for it before unregistering;
        // unregistering keeps the shared default bus clear for later tests.
        idleUntil { events.isNotEmpty() }
        EventBus.getDefault().unregister(subscriber)
        assertTrue(runBlocking { component.homeRepository().loadHistory().first().value!!.isEmpty() })
    }

    /** Types test images by their extension (their content is registered with the resolver). */
    class Images : ContentProvider() {
        override fun onCreate() = true
        /**
         * The MIME type comes from the text after the last dot, so "c.gif" gives image/gif; an
         * unknown extension gives null, and a uri without a path throws.
         */
        override fun getType(uri: Uri) = mapOf("png" to "image/png", "jpg" to "image/jpeg", "gif" to "image/gif")[uri.path!!.substringAfterLast('.')]
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private fun image(name: String, padTo: Int = 0): Uri {
        // Each image is written as a file in the app cache, and its uri reads that file back.
        val file = File(app.cacheDir, name)
        file.outputStream().use {
            // A 4x4 bitmap is saved as JPEG when the name ends in "jpg" and as PNG otherwise, so
            // the .gif file holds PNG bytes and only its type refuses it.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(if (name.endsWith("jpg")) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG, 90, it)
            // FileOutputStream does not buffer, so file.length() already counts the compressed
            // bytes; zeros fill up to padTo, and a padTo of 0 or one below the image size writes
            // nothing.
            it.write(ByteArray(maxOf(0, padTo - file.length().toInt())))
        }
        // The registered supplier opens a fresh stream on the file each time the resolver reads
        // this uri.
        return Uri.parse("content://test.images/$name").also { shadowOf(app.contentResolver).registerInputStreamSupplier(it) { file.inputStream() } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the mode the app starts in
    fun feedbackUploadsTwoImagesAndRefusesOthers() {
        // Registers the provider under the authority that image() uses, so the activity can ask
        // the type of each picked uri.
        Robolectric.setupContentProvider(Images::class.java, "test.images")
        // A resolve info for the image-pick intent lets the screen find a picker to launch.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_PICK).setType("image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "picker"; name = "Picker" } })
        val feedback = start(FeedBackActivity::class.java)
        feedback.binding.layoutAdd.root.performClick()
        feedback.answerPermissions(granted = true)   // the picker opens on the grant
        assertNotNull(shadowOf(feedback).peekNextStartedActivityForResult())
        fun pick(uri: Uri) {
            // The first pick reuses the picker launched on the grant; later picks press add again
            // to start a new request.
            if (shadowOf(feedback).peekNextStartedActivityForResult() == null) feedback.binding.layoutAdd.root.performClick()
            val request = shadowOf(feedback).nextStartedActivityForResult
            // Delivers the picked uri as a RESULT_OK answer to that exact request, then idles so
            // the screen handles it.
            shadowOf(feedback).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
            shadowOf(Looper.getMainLooper()).idle()
        }
        pick(image("a.png"))
        pick(image("b.jpg"))
        pick(image("c.gif"))
        // The gif is refused by type, so it adds no image.
        assertEquals("请上传jpg/png格式图片", toast())
        // 10 * 1024 * 1024 + 1 is 10485761 bytes, one byte over 10 MB, so this png is refused by
        // size.
        pick(image("d.png", 10 * 1024 * 1024 + 1))
        assertEquals("最大选择10MB照片", toast())
        // Only a.png and b.jpg were added.
        assertEquals(3, feedback.binding.llImg.childCount)   // two images and the add button
        // Tapping an added image opens a dialog whose content is an ImageView.
        feedback.binding.llImg.getChildAt(0).findViewById<View>(R.id.ivContent).performClick()
        val preview = (ShadowDialog.getLatestDialog().window!!.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ImageView)
        // The preview's width of 4 shows that the dialog holds the decoded 4x4 picture.
        assertEquals(4, (preview.drawable as BitmapDrawable).bitmap.width)
        feedback.binding.etContent.setText("很好用")
        feedback.binding.tvSubmit.performClick()
        idleUntil { feedback.isFinishing }
        val sent = server.received("/api/v1/feed_back").single()
        assertEquals("很好用", sent["content"])
        // img_list is a single comma-separated string; here it has two entries, one for each
        // uploaded image.
        assertEquals(2, (sent["img_list"] as String).split(",").size)
        idleUntil { toast() == "感谢反馈" }
    }
}
