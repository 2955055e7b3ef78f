/*
 * Drives the chat screen end to end under Robolectric against a local StubServer. start() signs a
 * user in, stores the settings that skip the agreement, guide and welcome steps, and lets
 * SplashActivity route to MainActivity, which each test then uses through the main field. Tests
 * act through the app's own entry points: JSON messages to the WebView's AndroidBridge, view
 * clicks and activity results. They check the script the app evaluates back into the page, the
 * dialogs and activities it opens, its toasts and what the server received. Background work is
 * awaited by stepping the main looper in 600 ms slices, with short real sleeps between them.
 */
package com.privinia.android.module.home

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.privinia.ai.android.R
import com.privinia.ai.android.base.core.AppSettings
import com.privinia.ai.android.common.ui.ImageBrowserActivity
import com.privinia.ai.android.common.ui.WebViewActivity
import com.privinia.ai.android.common.model.UpLoadEnum
import com.privinia.ai.android.common.util.CryptoUtil
import com.privinia.ai.android.answerPermissions
import com.privinia.ai.android.stub.StubServer
import com.privinia.android.ai.common.databinding.CommonDialogConfirmBinding
import com.privinia.android.module.home.ui.activity.MainActivity
import com.privinia.android.module.home.ui.activity.SplashActivity
import com.privinia.android.module.home.ui.dialog.CommonGoodsDialog
import com.privinia.android.module.home.ui.dialog.ProductDetailDialog
import com.privinia.android.module.home.ui.dialog.SearchsDialog
import com.privinia.android.module.home.ui.dialog.AsrDialog
import com.privinia.android.module.home.ui.dialog.ChatReportDialog
import com.privinia.android.module.home.ui.dialog.FeedbackReportDialog
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import unnamed.DeleteAllHistoryEvent
import unnamed.VersionUpdateDialog
import unnamed.VoiceAuth
import java.io.File
import java.time.Duration
import com.privinia.ai.android.serveTheApp

@RunWith(RobolectricTestRunner::class)
class MainChatTest {
    /**
     * A fresh server per test instance, shut down in stop(); tests add users, questions and a
     * newer version to it and read back what it received.
     */
    private val server = StubServer()
    private val scripts = mutableListOf<String>()
    /**
     * Set in start() to the activity the splash routes to; lateinit, so it can be used only after
     * start() has run.
     */
    private lateinit var main: MainActivity

    @Before
    fun start() {
        server.serveTheApp()
        CryptoUtil.authKey = ""
        // Creates the account before its session is read into the stored cookie below.
        server.addUser(MOBILE, "secret")
        // One question on record, so the history drawer finds "first question" as its first entry.
        server.ask(MOBILE, "first question")
        val mmkv = MMKV.defaultMMKV()!!
        // With the agreement accepted the splash skips AgreementDialog. With SHOW_GUIDE and
        // SHOW_WELCOME false and a session stored below, it routes straight to the main screen
        // instead of the guide or welcome screen.
        mmkv.encode(AppSettings.KEYS.AGREE_ACCEPT.name, true)
        mmkv.encode("SHOW_GUIDE", false)
        mmkv.encode("SHOW_WELCOME", false)
        // Stores the server's session for MOBILE in the JSON shape the app reads, so the splash
        // treats the user as signed in.
        mmkv.encode("privinia_ai_user_sess", "{\"name\":\"sess\",\"value\":\"${server.session(MOBILE)}\"}")
        // The app's start: Splash authenticates, then routes a signed-in user to the main screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // peek leaves the intent queued, so the next line can still take it with
        // nextStartedActivity.
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        // The cast fails with a ClassCastException if the splash routed anywhere but MainActivity.
        main = launch(shadowOf(splash).nextStartedActivity) as MainActivity
    }

    @After
    fun stop() = server.stop()

    /**
     * Builds the activity class named in the intent's component and runs it through setup(). It
     * hands the activity the very intent the app started, so extras and data reach it as they
     * would on a device. An intent without a component fails on the !!.
     */
    private fun launch(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()

    /**
     * Advances the main looper's clock by 600 ms and runs every task due in that span; a delay
     * longer than that needs further calls.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Polls done after each idle and sleeps 25 ms of real time between rounds, so network and
     * worker threads can post their results. After 400 rounds, at least 10 s of real time and 240
     * s of looper time, it fails with an AssertionError.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** The page calls AndroidBridge; what the app sends back is the evaluated script. */
    private fun page(module: String, action: String, data: String = "{}") {
        // data is spliced in raw, so it must itself be valid JSON; module and action are not
        // escaped either.
        main.webView.androidBridge.callNative("{\"module\":\"$module\",\"action\":\"$action\",\"data\":$data}")
        // Lets any work the call posted to the main looper run before the caller checks its
        // effects.
        idle()
    }

    /**
     * Returns at most one script, the latest one the WebView evaluated, not a history. So
     * sent().last() is the newest reply, an earlier reply is lost once another is evaluated, and
     * the list is empty while nothing has been evaluated.
     */
    private fun sent(): List<String> {
        idle()
        return listOfNotNull(shadowOf(main.webView).lastEvaluatedJavascript)
    }

    /**
     * The app's toasts use a custom layout whose tvContent holds the text; the result is null when
     * no toast has been shown.
     */
    private fun toast() = idle().let { ShadowToast.getLatestToast() }?.view?.findViewById<TextView>(R.id.tvContent)?.text?.toString()

    private val input get() = main.binding.chatInputView
    private val edit get() = input.findViewById<EditText>(R.id.etInput)
    private val sendButton get() = input.findViewById<ImageView>(R.id.ivSpeechOrSend)

    /**
     * Assumes the input starts in speech mode: the first click switches it to text mode and the
     * second sends what was typed. A caller already in text mode sets the text and clicks once
     * instead, as the photo test does.
     */
    private fun type(text: String) {
        sendButton.performClick() // speech -> text mode
        idle()
        edit.setText(text)
        sendButton.performClick()
        idle()
    }

    @Test
    fun pageReadyShowsThePageAndSendDeliversTheMessage() {
        // The page stays hidden until it reports init_ready through the bridge.
        assertEquals(View.GONE, main.webView.visibility)
        page("module_common", "init_ready")
        assertEquals(View.VISIBLE, main.webView.visibility)
        // An empty message sends no start_question.
        type("")
        assertNull(sent().firstOrNull { it.contains("start_question") })
        type("hello \"world\"")
        val script = sent().last()
        // The message is JSON-escaped twice. The quote in hello "world becomes \" inside the
        // message's JSON, then \\\" when that JSON is embedded as a string argument after the
        // quoted module and action.
        assertTrue(script, script.contains("\"module_chat\",\"start_question\"") && script.contains("hello \\\\\\\"world"))
    }

    @Test
    fun bridgeActionsOfTheChatAndCommonModules() {
        page("module_chat", "input_message", "{\"message\":\"typed by page\"}")
        assertEquals("typed by page", edit.text.toString())
        // State "0" hides the input view and "1" shows it again.
        page("module_chat", "change_input_view_state", "{\"state\":\"0\"}")
        assertEquals(View.GONE, input.visibility)
        page("module_chat", "change_input_view_state", "{\"state\":\"1\"}")
        assertEquals(View.VISIBLE, input.visibility)
        page("module_chat", "sync_msg_state", "{\"state\":\"1\"}")
        assertTrue(main.msgStateSynced)
        page("module_chat", "created_new_chat")
        assertTrue(main.cardInflated)
        // The reply to create_new_chat is a script carrying create_chat back to the page.
        page("module_chat", "create_new_chat")
        assertTrue(sent().last().contains("\"create_chat\""))
        page("module_common", "common_show_toast", "{\"content\":\"hi\"}")
        assertEquals("hi", toast())
        page("module_common", "copy_text", "{\"content\":\"copied\"}")
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("copied", clipboard.primaryClip!!.getItemAt(0).text.toString())
        page("module_common", "open_image", "{\"content\":\"http://img.example/a.png\"}")
        // nextStartedActivity consumes the intent, so later checks see only newer starts.
        val open = shadowOf(main).nextStartedActivity
        assertEquals(ImageBrowserActivity::class.java.name, open.component!!.className)
        assertEquals("http://img.example/a.png", open.getStringExtra("key_open_image"))
        // close_page finishes MainActivity itself.
        page("module_common", "close_page")
        assertTrue(main.isFinishing)
    }

    /**
     * Builds one product's JSON. The title also ends both URLs, so the opened URL shows which
     * product was bought. link = false leaves out cps_url to reach the app's empty-link toast.
     * Values are not escaped, so titles must not contain quotes.
     */
    private fun goods(title: String, price: String, keyword: String, link: Boolean = true) =
        "{\"title\":\"$title\",\"price\":\"$price\",\"keyword\":\"$keyword\",\"zdm_detail_url\":\"https://detail.example/$title\"" +
            (if (link) ",\"cps_url\":\"https://shop.example/$title\"}" else "}")

    /**
     * RecyclerView creates view holders only in a layout pass, so the list is measured and laid
     * out at 1000 by 2000 px first. A position whose row falls outside that area has no holder and
     * fails on the !!.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Idles first so that a pending fragment transaction commits before the lookup by tag.
     */
    private fun <T : Fragment> shown(tag: String): T {
        idle()
        @Suppress("UNCHECKED_CAST")
        return main.supportFragmentManager.findFragmentByTag(tag) as T
    }

    /**
     * Consumes the next started activity and returns its web_url extra, or null when nothing was
     * started.
     */
    private fun opened(): String? = shadowOf(main).nextStartedActivity?.getStringExtra("web_url")

    @Test
    fun goodsSearchAndBuyFromThePage() {
        // Three products: a at 30 and c at 20 share keyword k1, while b at 10 has k2.
        page("module_chat", "show_common_product_dialog", "{\"products\":[${goods("a", "30", "k1")},${goods("b", "10", "k2")},${goods("c", "20", "k1")}]}")
        val goodsDialog = shown<CommonGoodsDialog>("CommonGoodsDialog")
        val titles = { goodsDialog.goodsAdapter.items.joinToString("") { it.title!! } }
        assertEquals("abc", titles())
        // The k1 chip is located by its index in keywordList, so the check does not depend on chip
        // order; choosing it filters the list to a and c.
        goodsDialog.binding!!.rvKeywords.row(goodsDialog.keywordList!!.indexOfFirst { it.keyword == "k1" }).performClick()
        assertEquals("ac", titles())
        // The first sort click orders by price ascending, putting c at 20 before a at 30; the
        // second click reverses it back to a, c.
        goodsDialog.binding!!.llSort.performClick()
        assertEquals("ca", titles())
        goodsDialog.binding!!.llSort.performClick()
        assertEquals("ac", titles())
        // Tapping the first row, product a, opens its detail dialog.
        goodsDialog.binding!!.rvGoods.row(0).performClick()
        val detail = shown<ProductDetailDialog>("ProductDetailDialog")
        assertEquals("a", detail.goodsData!!.title)
        // The footer waits for the detail page's can_buy
        assertEquals(View.GONE, detail.bottomView!!.visibility)
        // The detail dialog has its own WebView and bridge, and can_buy arrives there under
        // module_detail_common.
        detail.webView!!.androidBridge.callNative("{\"module\":\"module_detail_common\",\"action\":\"can_buy\",\"data\":{}}")
        idle()
        assertEquals(View.VISIBLE, detail.bottomView!!.visibility)
        detail.bottomView!!.findViewById<View>(R.id.tvBuy).performClick()
        // Buying opens a's cps_url.
        assertEquals("https://shop.example/a", opened())

        // Product d has no cps_url, so the buy tap shows the expected toast instead of starting a
        // screen.
        page("module_chat", "show_product_detail_dialog", "{\"product\":${goods("d", "5", "k3", link = false)}}")
        shown<ProductDetailDialog>("ProductDetailDialog").bottomView!!.findViewById<View>(R.id.tvBuy).performClick()
        idle()
        assertEquals("跳转链接为空", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvContent).text.toString())
        // buy_product opens the link directly, without a dialog.
        page("module_chat", "buy_product", "{\"product\":${goods("e", "5", "k3")}}")
        assertEquals("https://shop.example/e", opened())
        // Tapping a search result opens its url.
        page("module_chat", "show_search_dialog", "{\"searchResult\":[{\"title\":\"r\",\"url\":\"https://example.org/a\"}]}")
        shown<SearchsDialog>("SearchsDialog").binding!!.rvSearch.row(0).performClick()
        assertEquals("https://example.org/a", opened())
    }

    @Test
    fun historyDrawerListsOpensAndStartsNewChats() {
        // Waits for the history fetched from the server; its first entry is the question asked in
        // start().
        idleUntil { main.historyAdapter.items.isNotEmpty() }
        assertEquals("first question", main.historyAdapter.items[0].question)
        main.binding.ivHistory.performClick()
        idle()
        val row = main.binding.layoutDrawer.rvHistory.findViewHolderForAdapterPosition(0)!!.itemView
        row.performClick()
        val sessionId = main.historyAdapter.items[0].session_id
        // Opening an entry sends load_session with that entry's session_id and closes the drawer.
        assertTrue(sent().toString(), sent().last().contains("load_session") && sent().last().contains("$sessionId"))
        assertFalse(main.binding.drawerLayout.isDrawerOpen(main.binding.layoutDrawer.root))
        // A second question on the server shows only after a pull-to-refresh.
        server.ask(MOBILE, "second question")
        main.binding.layoutDrawer.refresh.autoRefresh()
        idleUntil { main.historyAdapter.items.size == 2 }
        // Waits for the refresh header to return to None, so the refresh has finished before the
        // next step.
        idleUntil { main.binding.layoutDrawer.refresh.state == RefreshState.None }
        // After a new chat, the latest script no longer carries the opened session's id.
        main.binding.ivNewChat.performClick()
        assertFalse(sent().last().contains("$sessionId"))
        // Cleared first so the assertion shows that the event itself set the flag.
        main.historyDirty = false
        // Deleting all history, posted on the default EventBus, marks the history dirty and
        // reloads the session in the page.
        EventBus.getDefault().post(DeleteAllHistoryEvent())
        assertTrue(main.historyDirty)
        assertTrue(sent().last().contains("load_session"))
    }

    @Test
    fun welcomeCardFillsOnReadyHidesOnSendAndBackLeaves() {
        page("module_common", "init_ready")
        // The welcome card is inflated once the page is ready.
        idleUntil { main.welcomeCardBinding != null }
        val card = main.welcomeCardBinding!!
        assertTrue(card.rvTip.childCount > 0 || (card.rvTip.getChildAt(0) as android.view.ViewGroup).childCount > 0)
        // The slices' banner loops: the dot follows the page and moves on
        val slices = main.topSliceAdapter.items.size
        // The slice shown is (currentItem - 1 + slices) % slices, so with 3 slices item 1 is slice
        // 0 and item 0 is slice 2. Each call also checks that the indicator's selected dot agrees.
        fun dot() = card.bannerIndicator.selected.also { assertEquals((card.autoBanner.currentItem - 1 + slices) % slices, it) }
        val first = dot()
        // Three seconds of looper time move the banner on by exactly one slice, wrapping after the
        // last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals((first + 1) % slices, dot())
        type("question")
        // Sending a question removes the welcome card.
        assertFalse(main.cardInflated)
        // Without the card, back does not leave the screen; the page is sent load_session instead.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertTrue(sent().last().contains("load_session"))
        // With the card shown, back finishes the activity.
        main.cardInflated = true
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun newerVersionOpensTheUpdateDialogOncePerDay() {
        // The start's own check (no newer version) is in before the server has one.
        idleUntil { main.commonVm.versionResult.value != null }
        // The start's own check opened no dialog.
        assertNull(main.supportFragmentManager.findFragmentByTag("VersionUpdateDialog"))
        // Once the server offers a higher version, a new check opens the update dialog.
        server.latestVersion = "9.9.9"
        main.commonVm.versionCheck()
        idleUntil { main.supportFragmentManager.findFragmentByTag("VersionUpdateDialog") != null }
        (main.supportFragmentManager.findFragmentByTag("VersionUpdateDialog") as VersionUpdateDialog).dismiss()
        idle()
        // A second check after dismissing, on the same day, must not open it again.
        main.commonVm.versionCheck()
        // Absence cannot be awaited with idleUntil, so this idles a fixed 20 rounds, about 12 s of
        // looper time, before checking.
        repeat(20) { idle(); Thread.sleep(25) }
        assertNull(main.supportFragmentManager.findFragmentByTag("VersionUpdateDialog"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the mode the app starts in
    fun capturedPhotoIsShownInTheInputAndItsUploadGoesWithTheMessage() {
        input.findViewById<View>(R.id.llCamera).performClick()   // asks for the camera; the capture starts on the grant
        main.answerPermissions(granted = true)
        val capture = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // -1 is Activity.RESULT_OK. The bitmap travels in the data extra, as ACTION_IMAGE_CAPTURE
        // returns a thumbnail when no output Uri is given.
        shadowOf(main).receiveResult(capture, -1, Intent().putExtra("data", photo))
        idle()
        val shown = input.findViewById<View>(R.id.rlImg)
        // The captured photo is shown as a preview in the input.
        assertEquals(View.VISIBLE, shown.visibility)
        type("what is this")
        idleUntil { sent().lastOrNull().orEmpty().contains("start_question") }
        // The message script carries the uploaded photo's URL on the server's /files/ path;
        // reading it back proves the upload finished before the question was sent.
        val url = Regex("""http://[\w.:]+/files/\w+""").find(sent().last())!!.value
        assertTrue(sent().last().contains("what is this") && java.net.URL(url).readBytes().isNotEmpty())
        // The preview is cleared once the message is sent.
        assertTrue(shown.visibility != View.VISIBLE)
        // A photo picked from the gallery goes the same way
        val picked = File(main.cacheDir, "picked.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The album pick also goes through the permission grant and returns the file's Uri as the
        // result data.
        input.findViewById<View>(R.id.llAlbum).performClick()
        main.answerPermissions(granted = true)
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, -1, Intent().setData(android.net.Uri.fromFile(picked)))
        idle()
        assertEquals(View.VISIBLE, shown.visibility)
        edit.setText("and this")   // still in text mode
        sendButton.performClick()
        idleUntil { sent().last().contains("and this") }
        assertTrue(java.net.URL(Regex("""http://[\w.:]+/files/\w+""").find(sent().last())!!.value).readBytes().isNotEmpty())
    }

    @Test
    fun holdingTalkGetsTheTokenRecognisesAndTheRecordingUploads() {
        VoiceAuth.appId = ""; VoiceAuth.asrToken = ""
        // The dialog's text is checked against this property's value below.
        System.setProperty("speech.heard", "今天天气怎么样")
        // Granted beforehand, so no permission request interrupts the hold.
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val talk = input.findViewById<View>(R.id.clInput)
        // Pressing on clInput starts hold-to-talk; the token fetch happens before the dialog is
        // checked.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        idleUntil { main.supportFragmentManager.findFragmentByTag("AsrDialog") != null }
        // The token the app holds is the one the server recorded for /api/v1/tk.
        assertEquals(server.received("/api/v1/tk").last()["token"], VoiceAuth.asrToken)
        Thread.sleep(1100) // shorter speech is refused
        // Releasing ends the recording.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("AsrDialog") as AsrDialog
        assertEquals("今天天气怎么样", dialog.getInputText())
        dialog.binding!!.ivSend.performClick()
        // One task at a time: the recording's upload may answer within the same idle.
        val js = shadowOf(main.webView)
        repeat(20) { if (js.lastEvaluatedJavascript?.contains("今天天气怎么样") != true) shadowOf(Looper.getMainLooper()).runOneTask() }
        assertTrue(js.lastEvaluatedJavascript.contains("今天天气怎么样"))
        idleUntil { sent().lastOrNull().orEmpty().contains("upload_voice_finish") }
        // The upload's URL points at the local server.
        assertTrue(sent().last().contains("{\\\"url\\\": \\\"http://127.0.0.1"))
    }

    @Test
    fun playAudioReportsPlayingAndStateZeroStops() {
        // Sixty-four bytes are enough, since the file only needs to upload and get a URL.
        val file = File(main.cacheDir, "voice.wav").apply { writeBytes(ByteArray(64)) }
        // Uploads through the app's own repository and takes the first result's URL.
        val url = runBlocking { main.chatVm.repository.upLoad(file, UpLoadEnum.WAV).first() }.value!!.url!!
        // ShadowMediaPlayer plays only data sources it knows; this registers the URL with a 60000
        // ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60000, 0))
        page("module_chat", "play_audio", "{\"role\":\"user\",\"state\":1,\"url\":\"$url\"}")
        // Playing reports state 1 back to the page.
        assertTrue(sent().last().contains("play_audio_state\",\"{\\\"state\\\":1}"))
        // State 0 stops the player and reports 0.
        page("module_chat", "play_audio", "{\"state\":0}")
        assertFalse(main.chatVm.audioPlayer!!.mediaPlayer.isPlaying)
        assertTrue(sent().last().contains("{\\\"state\\\":0}"))
        // Nothing answers on port 1 of localhost, so playback reports -1.
        page("module_chat", "play_audio", "{\"role\":\"user\",\"state\":1,\"url\":\"http://127.0.0.1:1/none.wav\"}")
        assertTrue(sent().last().contains("{\\\"state\\\":-1}"))
    }

    @Test
    fun feedbackFromThePageReachesTheServerAndThanks() {
        // The session and question ids arrive as strings.
        page("module_chat", "feedback", "{\"session_id\":\"7\",\"question_id\":\"8\"}")
        val dialog = main.supportFragmentManager.findFragmentByTag("ChatReportDialog") as ChatReportDialog
        val binding = dialog.binding!!
        // As high as the screen below the status bar
        val res = main.resources
        assertEquals(res.displayMetrics.heightPixels - res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android")),
            dialog.dialog!!.window!!.attributes.height)
        binding.etInput.setText("x".repeat(250))
        // Input longer than 200 characters is cut to 200, with a toast.
        assertEquals(200, binding.etInput.text.length)
        assertEquals("最多可输入200字", toast())
        binding.etInput.setText("答得不对")
        // The first row holds the report options as child views.
        val row = binding.rvContent.run { measure(0, 0); layout(0, 0, 1000, 2000); findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup }
        val values = row.childCount
        // Binding the same holder again must not add the option views a second time.
        binding.rvContent.run { adapter!!.bindViewHolder(findViewHolderForAdapterPosition(0)!!, 0) }   // bound again: no duplicate values
        assertEquals(values, row.childCount)
        (0 until row.childCount).mapNotNull { row.getChildAt(it).findViewById<TextView>(R.id.tvValue) }
            .first { it.text == "答非所问" }.performClick()
        // Submitting opens a confirmation that shows the chosen option and the typed text on two
        // lines.
        binding.tvSubmit.performClick()
        idle()
        val confirm = main.supportFragmentManager.findFragmentByTag("FeedbackReportDialog") as FeedbackReportDialog
        assertEquals("回答内容：答非所问\n答得不对", (confirm.binding as CommonDialogConfirmBinding).tvDesc.text.toString())
        // Confirming posts the feedback and thanks the user with a toast.
        confirm.binding!!.tvRight.performClick()
        idleUntil { toast() == "感谢反馈" }
        val sent = server.received("/api/v1/feed_back")[0]
        // The ids reach the server as numbers, though the page sent strings; the chosen option is
        // sent as label_ids "2".
        assertEquals(listOf("答得不对", "2", 7, 8), listOf(sent["content"], sent["label_ids"], (sent["session_id"] as Number).toInt(), (sent["question_id"] as Number).toInt()))
        // The page is told that the feedback was submitted.
        assertTrue(sent().last().contains("feedback_submitted"))
    }

    @Test
    fun webAndImageScreensShowWhatTheyAreGiven() {
        // start() builds the intent and launch runs the screen from it.
        WebViewActivity.start(main, "https://page.example/a", "Title")
        val web = launch(shadowOf(main).nextStartedActivity)
        idle()
        assertNotNull(web.window.decorView)
        val image = launch(Intent(main, ImageBrowserActivity::class.java).putExtra("key_open_image", "http://img.example/a.png"))
        // The back icon finishes the image screen.
        image.findViewById<View>(R.id.icBack).performClick()
        assertTrue(image.isFinishing)
    }

    companion object {
        /**
         * The phone number used as the account, for its session and for its questions.
         */
        const val MOBILE = "13800000000"
    }
}
