/*
 * Runs the chat screen: a WebView page shows the conversation, and native views supply text, voice
 * and image input, a history drawer and a welcome card of suggested questions. Input goes to
 * ChatVM, and its LiveData results are observed here and forwarded to the page as JS bridge calls.
 * Page messages come back through handleMessage. initViews builds the views and starts loading the
 * page, and initData loads history, creates the chat core and audio player and checks for updates.
 * Flags such as cardInflated and blockBack decide what the back key does, and onDestroy releases
 * the WebView and the focus listener.
 */
package com.privinia.android.module.home.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.core.AppSettings
import com.privinia.ai.android.base.ktx.gson
import com.privinia.ai.android.base.utils.WindowInsetsHelper
import com.privinia.ai.android.common.module.webview.BaseWebView
import com.privinia.ai.android.common.module.webview.jsbridge.JsBridgeMessage
import com.alibaba.android.arouter.launcher.ARouter
import com.privinia.ai.android.common.module.webview.jsbridge.JsBridgeModule
import com.privinia.ai.android.common.util.SecurityUtils
import com.privinia.ai.android.common.vms.CommonVM
import com.privinia.android.module.home.core.ChatConfigs
import com.privinia.android.module.home.core.jsbridge.model.ChatMsgBean
import com.privinia.android.module.home.databinding.HomeActivityMainBinding
import com.privinia.android.module.home.databinding.LayoutChatWelcomeCardBinding
import com.privinia.android.module.home.model.CardQuestion
import com.privinia.android.module.home.model.HistoryBean
import com.privinia.android.module.home.module.drawer.ZdmDrawerLayout
import com.privinia.android.module.home.module.glm.GlmCore
import com.privinia.android.module.home.module.speech.PlayType
import com.privinia.android.module.home.ui.adapter.BannerAdapter
import com.privinia.android.module.home.ui.adapter.HistoryAdapter
import com.privinia.android.module.home.ui.view.MsgState
import com.privinia.android.module.home.vm.ChatVM
import com.privinia.android.module.home.vm.HomeVM
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppFocusObserver
import unnamed.AppLifecycleListener
import unnamed.BindEventBus
import unnamed.BitmapUtils
import unnamed.DeleteAllHistoryEvent
import unnamed.AudioPlayer
import unnamed.DrawerListener
import unnamed.HistoryRefreshListener
import unnamed.InsetsChangeCallback
import unnamed.ItemData
import unnamed.JsBridgeHandler
import unnamed.KeyboardUtils
import unnamed.MainClickListener
import unnamed.NativeCallJs
import unnamed.NewChatClickListener
import unnamed.ScreenUtils
import unnamed.SettingClickListener
import unnamed.VersionUpdateDialog
import unnamed.ViewUtils
import unnamed.VoiceAuth
import unnamed.showToastForActivity
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

@Route(path = "/home/main")
@BindEventBus
@AndroidEntryPoint
@SuppressLint("NewApi")
class MainActivity : Hilt_MainActivity<HomeActivityMainBinding, HomeVM>(),
    JsBridgeHandler,
    AppLifecycleListener  {
    val homeVm: HomeVM by viewModels()
    val chatVm: ChatVM by viewModels()
    val commonVm: CommonVM by viewModels()

    /**
     * Built on first access. Any use of nativeCallJs also forces it into existence, so the page
     * bridge and this view are always the same instance.
     */
    val webView: BaseWebView by lazy {
        BaseWebView(this).also {
            it.baseWebViewClient.searchResultMode = true
        }
    }

    /**
     * Wraps the WebView's bridge, so every native-to-page call in this class goes through the one
     * page loaded by loadWeb.
     */
    val nativeCallJs: NativeCallJs by lazy {
        NativeCallJs(webView.getJsBridge())
    }

    /**
     * While true, back only hides the keyboard and never leaves or resets the session.
     */
    var blockBack: Boolean = false
    var welcomeCardBinding: LayoutChatWelcomeCardBinding? = null
    val topSliceAdapter: ItemData<CardQuestion.TopSlice> = ItemData(BannerAdapter())


    /**
     * A tapped history entry closes the drawer and asks the page to open that entry's session, so
     * no native navigation happens.
     */
    val historyAdapter: ItemData<HistoryBean> =
        ItemData<HistoryBean>(HistoryAdapter()).apply {
            onItemClick = { _, _, data ->
                with(binding) {
                    drawerLayout.closeDrawers(false)
                    nativeCallJs.loadSession(data.session_id)
                }
            }
        }

    override fun initObserve() {
        chatVm.imageLiveData.observe(this) {
            binding.chatInputView.setImage(it)
        }
        // Each outgoing message first removes the welcome card. The JSON is then trimmed, escaped
        // and handed to the page as start_question. The escaping turns {"content":"hi"} into
        // {\"content\":\"hi\"}.
        chatVm.messageLiveData.observe(this) {
            dismissCardTip(this)
            val callJs = nativeCallJs
            it.content = it.content.trim()
            val json = gson.toJson(it)
            // Escape the JSON for the page's quoted string: backslashes first, then quotes
            val data = json.replace("\\", "\\\\").replace("\"", "\\\"")
            callJs.jsBridge.sendToJs(JsBridgeModule.CHAT, "start_question", data)
            KeyboardUtils.hideSoftInputFrom(binding.chatInputView)
        }
        // Only a result carrying both a URL and an id reaches the page. The payload string is
        // written already escaped, in the same form as the start_question data.
        chatVm.voiceLiveData.observe(this) {
            if (!it.voiceUrl.isNullOrEmpty() && !it.voiceId.isNullOrEmpty()) {
                val voiceUrl = it.voiceUrl!!
                val voiceId = it.voiceId!!
                nativeCallJs.jsBridge.sendToJs(
                    JsBridgeModule.CHAT,
                    "upload_voice_finish",
                    "{\\\"url\\\": \\\"$voiceUrl\\\",\\\"voiceId\\\": \\\"$voiceId\\\"}"
                )
            }
        }

        homeVm.historyLiveData.observe(this) { res ->
            // The answer, success or failure, ends a pull-to-refresh
            binding.layoutDrawer.refresh.finishRefresh(res.isSuccess)
            // A result without a value becomes an empty list, so a failed load clears the drawer.
            lifecycleScope.launch {
                historyAdapter.setItems(res.value.orEmpty())
            }
        }

        // The loading indicator is hidden on any answer, but the card is inflated only for a
        // successful, non-null question. cardInflated then makes back leave the activity.
        homeVm.cardQuestionLiveData.observe(this) { res ->
            hideLoading()
            if (res.isSuccess && res.value != null) {
                val question = res.value!!
                binding.vsCardTip.setOnInflateListener(CardViewInflateListener(this, question))
                binding.vsCardTip.inflate()
                cardInflated = true
            }
        }
        commonVm.versionResult.observe(this) { res ->
            if (res.isSuccess) {
                // The dialog is skipped only when the stored value equals the version code, a
                // hyphen and today's yyyy-MM-dd date. A new version, or the same version on
                // another day, shows it again.
                if (res.value?.have_new_version == 1) {
                    val version = res.value?.version_code ?: ""
                    val key = AppSettings.KEYS.VERSION_UPDATE.name
                    val hasShowed: String? = MMKV.defaultMMKV()?.decodeString(key, "")
                    val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)
                        .format(Date(System.currentTimeMillis()))
                    if (hasShowed != "$version-$currentDate") {
                        VersionUpdateDialog().apply {
                            versionInfo = res.value
                        }.show(supportFragmentManager, "VersionUpdateDialog")
                    }
                }
            }
        }
        commonVm.voiceTokenResult.observe(this) { res ->
            hideLoading()
            if (res.isSuccess) {
                // Missing auth fields become empty strings, and a null decrypt result becomes
                // empty. With valid credentials a press that waited for them starts recognition.
                val kzzsn = res.value?.volcengine_auth?.kzzsn ?: ""
                VoiceAuth.appId =
                    SecurityUtils.decrypt(kzzsn, com.bytedance.common.wschannel.utils.a.a(SecurityUtils.signKey))
                        .orEmpty()
                val dyuox = res.value?.volcengine_auth?.dyuox ?: ""
                VoiceAuth.asrToken =
                    SecurityUtils.decrypt(dyuox, com.bytedance.common.wschannel.utils.a.a(SecurityUtils.signKey))
                        .orEmpty()
                if (VoiceAuth.isValid()) {
                    binding.chatInputView.restoreAsr()
                }
            } else {
                showToastForActivity("语音token获取失败")
            }
        }
    }

    /**
     * Listeners first, then input and drawer setup. loadWeb comes last and starts the page load,
     * whose callback fetches the welcome card.
     */
    override fun HomeActivityMainBinding.initViews() {
        ivHistory.setOnClickListener(MainClickListener(this@MainActivity, 0))
        ivNewChat.setOnClickListener(NewChatClickListener(this@MainActivity, 0))
        initChatInput()
        initHistoryDrawer()
        loadWeb()
    }

    /**
     * The two request codes here are the ones onActivityResult matches: 10001 for the camera and
     * 10002 for the gallery.
     */
    private fun HomeActivityMainBinding.initChatInput() {
        chatInputView.photoCallback = { fromCamera ->
            if (fromCamera) {
                startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 10001)
            } else {
                startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), 10002)
            }
        }
        chatInputView.sendCallback = { content ->
            chatVm.sendMsg(content)
        }
        // glmCore is null when initData returned early, in which case stop does nothing.
        chatInputView.stopMsgCallback = {
            chatVm.glmCore?.stop()
        }
        // Only requests credentials. The voiceTokenResult observer stores them and resumes
        // recognition when they are valid.
        chatInputView.voiceAuthCallback = {
            commonVm.getVoiceToken()
        }
        chatInputView.sizeCHangeCallback = {
            webView.requestLayout()
        }
    }

    private fun HomeActivityMainBinding.initHistoryDrawer() {
        val rvHistory = layoutDrawer.rvHistory
        // Orientation 1 is vertical, not reversed.
        rvHistory.layoutManager = LinearLayoutManager(this@MainActivity, 1, false)
        rvHistory.adapter = historyAdapter
        layoutDrawer.tvHistoryRetry.setOnClickListener(MainClickListener(this@MainActivity, 1))
        layoutDrawer.llHead.setOnClickListener(SettingClickListener())
        layoutDrawer.tvName.text = MMKV.defaultMMKV()?.decodeString("privinia_ai_user_id", "")
        // The drawer takes 76.3% of the screen width. On a 1080 px screen that is (1080 ×
        // 0.763).toInt() = 824 px.
        layoutDrawer.contentLayout.layoutParams.width =
            (ScreenUtils.getScreenWidth(this@MainActivity) * 0.763).toInt()
        val refreshLayout = layoutDrawer.refresh
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setOnRefreshListener(HistoryRefreshListener(this@MainActivity))
        // Keep the drawer content below the status bar
        val appResources = BaseApplication.application.resources
        layoutDrawer.contentLayout.setPadding(
            0,
            appResources.getDimensionPixelSize(appResources.getIdentifier("status_bar_height", "dimen", "android")),
            0,
            0
        )
        drawerLayout.setDrawerLockMode(0)
        // The edge zone is 100 dp converted to pixels and rounded. At density 2.75 this gives (275
        // + 0.5).toInt() = 275 px.
        drawerLayout.setEdgeSize((100.0f * resources.displayMetrics.density + 0.5f).toInt())
        val drawerListener = DrawerListener(this@MainActivity)
        // The listener list may not exist yet, so it is created before this activity's
        // DrawerListener is appended.
        if (drawerLayout.drawerListeners == null) {
            drawerLayout.drawerListeners = ArrayList()
        }
        drawerLayout.drawerListeners!!.add(drawerListener)
    }

    private fun HomeActivityMainBinding.loadWeb() {
        webView.setLifecycleOwner(this@MainActivity)
        // -1 is MATCH_PARENT for both width and height.
        flWeb.addView(webView, FrameLayout.LayoutParams(-1, -1))

        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // The page stays hidden until it has loaded. Only then is it shown and the welcome card
        // question requested. The failure callback does nothing, so a failed load leaves the view
        // hidden.
        ViewUtils.hide(webView)
        webView.loadChatPage({
            webView.visibility = View.VISIBLE
            homeVm.loadCardQuestion()
        }, {
        })
        // Page messages for the module named by getBridgeName are delivered to handleMessage.
        webView.androidBridge.addHandler(this@MainActivity)

        webView.keepScreenOn = true
    }

    override fun initData() {
        // Without app initialisation nothing below runs. History is not loaded, glmCore stays null
        // and no focus listener is registered.
        if (!BaseApplication.application.initialized) {
            return
        }
        ARouter.getInstance().inject(this)
        homeVm.loadHistory()

        // ChatVM survives configuration changes, so the player is created once and reused by a
        // recreated activity. The core holds its activity only through a WeakReference, so each
        // activity gets its own.
        chatVm.run {
            glmCore = GlmCore(WeakReference(this@MainActivity), repository)
            audioPlayer = audioPlayer ?: AudioPlayer(this@MainActivity)
        }

        WindowInsetsHelper(WeakReference(this@MainActivity), WeakReference(this@MainActivity), InsetsChangeCallback(this@MainActivity))
        // This registration is undone in onDestroy, so the shared listener list does not keep a
        // destroyed activity.
        AppFocusObserver.listeners.add(this@MainActivity)
        commonVm.versionCheck()
    }

    override fun getBridgeName(): String = JsBridgeModule.CHAT.moduleName

    override fun handleMessage(message: JsBridgeMessage?) {
        // A null message is dropped. Any other is handled in BridgeActionTask on the UI thread,
        // whatever thread the bridge used.
        runOnUiThread(BridgeActionTask(message ?: return, 0, this))
    }

    override fun onAppFocusChanged(hasFocus: Boolean) {
        // Only regaining focus is reported to the page, with an empty JSON object. Losing focus
        // sends nothing.
        if (hasFocus) {
            nativeCallJs.jsBridge.sendToJs(JsBridgeModule.COMMON, "app_focus", "{}")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteAllHistoryChat(event: DeleteAllHistoryEvent) {
        // Marks the history list as stale and moves the page to a fresh session, since the shown
        // one may have been deleted.
        historyDirty = true
        nativeCallJs.loadSession(ChatConfigs.newSessionId())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        // Without an output URI the camera returns only a small bitmap in the "data" extra.
        // Setting imageLiveData lets its observer place the image in the input view.
        if (requestCode == 10001) {
            val extras = data?.extras
            val bitmap = extras?.get("data") as? Bitmap
            if(null != bitmap){
                chatVm.imageLiveData.value = bitmap
                binding.chatInputView.closeBottomBar()
            }
        }
        if (requestCode == 10002 && data != null) {
            // A picked image arrives as a content URI and is decoded here. A failed decode leaves
            // the input unchanged.
            data.data?.run {
                val bitmap = BitmapUtils.loadBitMap(this@MainActivity, this)
                if (null != bitmap) {
                    chatVm.imageLiveData.value = bitmap
                    binding.chatInputView.closeBottomBar()
                }
            }
        }
    }

    /**
     * Checks run in priority order. An open drawer closes, blockBack only hides the keyboard and a
     * shown welcome card lets the activity close. Otherwise back resets the input and opens a new
     * session instead of leaving.
     */
    override fun onBackPressed() {
        val isOpen = binding.drawerLayout.findDrawerWithGravity(Gravity.START)?.run {
            ZdmDrawerLayout.isDrawerViewOpen(this)
        } ?: false
        if (isOpen) {
            binding.drawerLayout.closeDrawers(false)
        } else if (blockBack) {
            KeyboardUtils.hideSoftInput(this@MainActivity)
        } else if (cardInflated) {
            super.onBackPressed()
        } else {
            KeyboardUtils.hideSoftInput(this@MainActivity)
            binding.chatInputView.upMsgState(MsgState.IDLE)
            nativeCallJs.loadSession(ChatConfigs.newSessionId())
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback is stopped only if it is running. Reset returns the player to its idle state
        // for the next clip, and the callback tells its listener that it is back to the default
        // state.
        chatVm.audioPlayer?.apply {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
                mediaPlayer.reset()
                stateCallback?.invoke(PlayType.DEFAULT)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restart from the splash screen when restored without initialised app state
        if (savedInstanceState != null) {
            // The check runs before super.onCreate, and a missing sign key counts the same as an
            // uninitialised app.
            if (!BaseApplication.application.initialized || SecurityUtils.signKey.isEmpty()) {
                val intent = Intent(this, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
        }
        super.onCreate(savedInstanceState)
    }


    /**
     * The WebView and input view are released here. The focus listener added in initData is also
     * removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.chatInputView.recycle()
        webView.destroy()
        AppFocusObserver.listeners.remove(this@MainActivity)
    }

    companion object {
        const val FLAG_DEFAULT = 0
        /**
         * Stops the tip list's looping and hides the card. Clearing cardInflated means a later
         * back press starts a new session instead of leaving.
         */
        private fun dismissCardTip(activity: MainActivity) {
            activity.welcomeCardBinding?.rvTip?.stopLoop()
            ViewUtils.hide(activity.binding.vsCardTip)
            activity.cardInflated = false
        }
    }

    var pendingCard: Boolean = false
    var pendingMessage: ChatMsgBean? = null
    var cardInflated: Boolean = false
    var msgStateSynced: Boolean = false

    /** A suggested question from the welcome card goes out as the user's message. */
    fun sendQuestion(text: String) = chatVm.sendMsg(ChatMsgBean(content = text, llmType = ChatConfigs.getChatLlmType()))
    /**
     * Starts true and is set true again after all history is deleted.
     */
    var historyDirty: Boolean = true
}
