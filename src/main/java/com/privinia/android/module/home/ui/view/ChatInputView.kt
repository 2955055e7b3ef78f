/*
 * A chat composer view that switches between hold-to-talk speech input, typed text and a send
 * mode, shows an optional attached image, and opens camera or album entries from an add button.
 * Presses on the input area drive speech recognition through a lazily built SpeechRecognizer,
 * whose AsrListener callbacks come back into this view and feed an AsrDialog, while asring tracks
 * IDLE, LOADING (waiting on voice auth) and ASRING. The host receives output through sendCallback,
 * photoCallback, stopMsgCallback and sizeCHangeCallback. It pushes the reply streaming state in
 * through upMsgState or upMsgExportState, which re-run changeState so the action icon follows it.
 * recycle releases the recognizer engine once the view is finished with.
 */
package com.privinia.android.module.home.ui.view

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.privinia.ai.android.R
import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.ktx.dpToPx
import com.privinia.android.module.home.core.ChatConfigs
import com.privinia.android.module.home.core.jsbridge.model.ChatMsgBean
import com.privinia.android.module.home.module.speech.AsrEnum
import com.privinia.android.module.home.ui.dialog.AsrDialog
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActionClickListener
import unnamed.AsrListener
import unnamed.ClickDispatcher
import unnamed.ViewClickHandler
import unnamed.AsrSettings
import unnamed.BitmapUtils
import android.app.Activity
import unnamed.PermissionListener
import unnamed.PermissionRequest
import unnamed.KeyboardUtils
import unnamed.PermissionDispatcher
import unnamed.SpeechRecognizer
import unnamed.TipsDialog
import unnamed.hide
import unnamed.isPermissionGranted
import unnamed.openAppSettings
import unnamed.setOnSafeClick
import unnamed.show
import unnamed.showToastIfActivity

@Keep
@SuppressLint("ClickableViewAccessibility")
class ChatInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AsrListener {
    private var llCamera: LinearLayout? = null
    private var llAlbum: LinearLayout? = null
    private var inputEdit: EditText? = null
    private var ivAdd: ImageView? = null
    private var ivState: ImageView? = null
    private var tvSpeech: TextView? = null
    /**
     * Current input mode: SPEECH shows the hold-to-talk label, TEXT shows the editor, and SEND
     * shows the editor with the send icon. A save and restore keeps only SPEECH versus not-SPEECH.
     */
    private var state: InputType = InputType.SPEECH
    /**
     * Changed only by upMsgState and upMsgExportState; STREAM turns the action button into a stop
     * button in SPEECH and TEXT, and any value other than IDLE makes startAsr refuse to start.
     */
    private var msgState: MsgState = MsgState.IDLE

    private var img: ImageView? = null
    private var rlImg: RelativeLayout? = null

    /**
     * Invoked instead of starting recognition when a press finds that voice auth is needed;
     * restoreAsr later resumes only from the LOADING state that this path sets.
     */
    var voiceAuthCallback: (() -> Unit)? = null

    init {
        val view = inflate(context, R.layout.layout_chat_input, this)
        llCamera = view.findViewById(R.id.llCamera)
        llCamera?.setOnClickListener(ClickDispatcher(this, 6))
        llAlbum = view.findViewById(R.id.llAlbum)
        llAlbum?.setOnClickListener(ViewClickHandler(context, -1, this))
        tvSpeech = view.findViewById(R.id.tvSpeech)
        img = view.findViewById(R.id.img)
        rlImg = view.findViewById(R.id.rlImg)
        view.findViewById<View>(R.id.ivClose).setOnClickListener {
            setImage(null)
            rlImg?.hide()
        }
        inputEdit = view.findViewById(R.id.etInput)
        inputEdit?.setText("")
        inputEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Text changes are ignored in SPEECH mode; otherwise trimmed text picks the mode,
                // so typing "  " gives TEXT and typing "hi" gives SEND.
                if (state == InputType.SPEECH) return
                val text = s?.trim()
                changeState(
                    if (text.isNullOrEmpty()) InputType.TEXT else InputType.SEND
                )
            }

        })
        val clInput = view.findViewById<ConstraintLayout>(R.id.clInput)
        clInput.background = ChatInputBorderDrawable()

        ivAdd = view.findViewById(R.id.ivAdd)
        ivAdd?.setOnClickListener(ActionClickListener(this, 8))

        // Acts only in SPEECH mode (returning false lets other modes handle touches normally); a
        // press starts recognition and a release or cancel finishes it.
        clInput.setOnTouchListener { _, event ->
            if (state != InputType.SPEECH) return@setOnTouchListener false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // When auth is needed the state is parked at LOADING; releasing before
                    // restoreAsr runs resets it to IDLE, so a late restoreAsr then does nothing.
                    if(AsrSettings.needsVoiceAuth()){
                        asring = AsrState.LOADING
                        voiceAuthCallback?.invoke()
                        return@setOnTouchListener true
                    }
                    startAsr()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Only an active session is finished; a release after a LOADING press just
                    // falls through to IDLE.
                    if (asring == AsrState.ASRING) {
                        val activity = context as? AppCompatActivity
                        if (activity != null) {
                            // The finish directive is delayed 500 ms inside the activity's
                            // lifecycle scope, and asring stays ASRING until then; returning early
                            // skips the IDLE assignment below.
                            activity.lifecycleScope.launch {
                                delay(500L)
                                // 1100: finish talking
                                asrCore.engine?.sendDirective(1100, "")
                                asring = AsrState.IDLE
                            }
                            return@setOnTouchListener true
                        }
                        // Without an AppCompatActivity there is no lifecycle scope, so the session
                        // is finished at once.
                        asrCore.engine?.sendDirective(1100, "")
                    }
                    asring = AsrState.IDLE
                }
            }
            true
        }
        ivState = view.findViewById(R.id.ivSpeechOrSend)
        ivState?.setImageResource(state.icon)

        ivState?.setOnSafeClick {
            when (state) {
                InputType.SPEECH -> {
                    // In SPEECH and TEXT the button either stops a streaming reply or toggles
                    // between the two modes.
                    if (msgState == MsgState.STREAM) {
                        stopMsgExporting()
                    } else {
                        changeState(InputType.TEXT)
                    }
                }

                InputType.TEXT -> {
                    if (msgState == MsgState.STREAM) {
                        stopMsgExporting()
                    } else {
                        changeState(InputType.SPEECH)
                    }
                }

                InputType.SEND -> {
                    inputEdit?.run {
                        if (text.isNullOrEmpty()) return@run
                        // Sends the raw, untrimmed text with the current image saved via
                        // BitmapUtils (null when no image) and the configured LLM type.
                        sendCallback?.invoke(
                            ChatMsgBean(
                                content = text.toString(),
                                imgs = image?.let { BitmapUtils.saveToCache(it) },
                                llmType = ChatConfigs.getChatLlmType()
                            )
                        )
                        // Clearing the text fires afterTextChanged, which moves the mode back from
                        // SEND to TEXT.
                        inputEdit?.text?.clear()
                    }
                }

                else -> {}
            }
        }
    }

    private fun stopMsgExporting() {
        // The button is dimmed to half alpha until upMsgExportState restores it to full alpha.
        ivState?.setAlpha(0.5f)
        stopMsgCallback?.invoke()
    }

    var stopMsgCallback: (() -> Unit)? = null

    /**
     * isShowing is the bar's current visibility, so each call flips it: a hidden bar is shown
     * while ivAdd rotates 0 to 45 degrees, and a shown bar is hidden while ivAdd rotates back.
     */
    private fun changeBottomBarState(isShowing: Boolean) {
        if (!isShowing) {
            ivAdd?.let {
                ObjectAnimator.ofFloat(it, "rotation", 0f, 45f).apply {
                    duration = 500
                    start()
                }
            }
            llCamera?.let {
                it.show()
            }
            llAlbum?.let {
                it.show()
            }
        } else {
            ivAdd?.let {
                ObjectAnimator.ofFloat(it, "rotation", 45f, 0f).apply {
                    duration = 500
                    start()
                }
            }
            llCamera?.let {
                it.hide()
            }
            llAlbum?.let {
                it.hide()
            }
        }
    }

    /**
     * Time of the START event that opened the current AsrDialog; END compares against it to reject
     * short utterances.
     */
    private var lastSpeechTime:Long=0L

    private fun changeState(inputType: InputType) {
        state = inputType
        when (state) {
            InputType.SPEECH -> {
                inputEdit?.let { it.hide() }
                tvSpeech?.let { it.show() }
                KeyboardUtils.hideSoftInputFrom(inputEdit)
                // While a reply streams, SPEECH and TEXT show the stop icon instead of the mode
                // icon; SEND always shows its own icon.
                ivState?.setImageResource(if (msgState != MsgState.STREAM) inputType.icon else R.drawable.ic_chat_input_stop)
            }
            InputType.TEXT -> {
                inputEdit?.let { it.show() }
                tvSpeech?.let { it.hide() }
                ivState?.setImageResource(if (msgState != MsgState.STREAM) inputType.icon else R.drawable.ic_chat_input_stop)
            }
            InputType.SEND -> {
                tvSpeech?.let { it.hide() }
                // Entering SEND forces the image-above-text layout even though the editor now has
                // text.
                changeLayoutHeight(true,true)
                ivState?.setImageResource(inputType.icon)
            }
            else -> {}
        }
    }

    var sendCallback: ((message: ChatMsgBean) -> Unit)? = null
    var photoCallback: ((isTakePhoto: Boolean) -> Unit)? = null
    private var asrDialog: AsrDialog? = null


    /**
     * Built on first use with this view as its callback, so touching asrCore in recycle also
     * creates it if it was never used.
     */
    private val asrCore: SpeechRecognizer by lazy {
        SpeechRecognizer().apply {
            callback = this@ChatInputView
        }
    }
    /**
     * IDLE, LOADING (waiting on voice auth) or ASRING (recognition running); read by the touch
     * listener and restoreAsr.
     */
    internal var asring=AsrState.IDLE


    private fun startAsr() {
        // A second press during a running session is ignored.
        if(asring==AsrState.ASRING){
            return
        }
        // Recognition is refused while a reply is in progress, with a toast asking the user to
        // stop output or wait.
        if(msgState!=MsgState.IDLE){
            context.showToastIfActivity("回答输出中，请点击停止输出按钮或稍后操作")
            return
        }
       if(context.isPermissionGranted(
               Manifest.permission.RECORD_AUDIO
           )){
            // The state is marked ASRING before the engine and readiness checks, so it is set even
            // when those checks return early.
            asring=AsrState.ASRING
           if(asrCore.engine==null){
               return
           }
           if(!asrCore.ready){
               return
           }
           if(!BaseApplication.application.isPermissionGranted(
                   Manifest.permission.RECORD_AUDIO
               )){
               return
           }
           // 1000: start recognition
           asrCore.engine?.sendDirective(
               1000,
               ""
           )
        }else{
            // Without an Activity context no permission can be requested and the press is dropped.
            val request = PermissionRequest(context as? Activity ?: return)
            request.add(Manifest.permission.RECORD_AUDIO)
            request.request(object :PermissionListener{
                    // Granting does not start recognition; the user has to press again.
                    override fun onGranted(granted: ArrayList<String>, allGranted: Boolean) {

                    }
                    override fun onDenied(deniedForever: ArrayList<String>, isForever: Boolean) {
                        // A permanent denial offers a dialog that opens the app settings; a plain
                        // denial shows a toast.
                        if(isForever){
                            (context as? AppCompatActivity)?.let { activity->
                                TipsDialog.show(activity, "麦克风权限未开启", "请前往设置打开麦克风权限", "取消", "去设置") {
                                    activity.openAppSettings()
                                }
                            }
                        }else{
                            context.showToastIfActivity("请先开启权限")
                        }
                    }
                })
        }
    }



    /**
     * Resumes a press that was held in LOADING for voice auth.
     */
    fun restoreAsr() {
        if (asring==AsrState.LOADING) {
            startAsr()
        }
    }



    /**
     * The dialog is closed only when a message is present; a null message changes nothing.
     */
    override fun error(code: Int, message: String?) {
        message?.let {
            context.showToastIfActivity(it)
            this.asrDialog?.dismissSafely()
            this.asrDialog = null
        }
    }

    override fun result(type: AsrEnum, text: String, id: String?, extra: String?) {
        val activity=context as? AppCompatActivity?:return
        // View and dialog changes are posted to the UI thread whatever thread the recognizer calls
        // from.
        activity.runOnUiThread {
            when (type) {
                AsrEnum.START -> {
                    // The dialog is created only when none is open, so a repeated START keeps the
                    // first dialog and its start time.
                    asrDialog ?: {
                        lastSpeechTime=System.currentTimeMillis()
                        AsrDialog().apply {
                            showSafely(activity.supportFragmentManager, "AsrDialog")
                            asrDialog = this
                        }
                    }()

                }

                AsrEnum.TEXT -> {
                    // Partial results are shown with a trailing "..." that END later strips.
                    asrDialog?.binding?.etInput?.setText("$text...")
                }

                AsrEnum.END -> {
                    // Sessions of 1000 ms or less are rejected; for example, a START at 0 ms and
                    // an END at 800 ms gives the too-short toast.
                    if (System.currentTimeMillis() - lastSpeechTime > 1000) {
                        asrDialog?.binding?.apply {
                            // Removes the three-character "..." marker, so "hello..." becomes
                            // "hello".
                            etInput.takeIf { it.text.endsWith("...") }?.let {
                                it.setText(asrDialog?.getInputText()?.let { s ->
                                    s.substring(0, s.length - 3)
                                })
                            }
                            // With a session id, the dialog gets the path of the recorder WAV for
                            // that id, or null if the file does not exist.
                            if (!id.isNullOrEmpty()) {
                                val recorderPath =
                                    AsrSettings.recordDir + "/recorder_" + id + ".wav"
                                asrDialog?.pendingText =
                                    if (File(recorderPath).exists()) recorderPath else null
                            }
                            // Switches the dialog from listening to review: tools shown, volume
                            // wave and tip hidden.
                            asrDialog?.hasInput = true
                            layoutTools.llRoot.show()
                            flVolume.hide()
                            tvTip.hide()

                            // An empty result gets a toast and closes the dialog; a non-empty one
                            // stays open for the user.
                            if (asrDialog?.getInputText()?.isEmpty() == true) {
                                context.showToastIfActivity("未识别到文字")
                                asrDialog?.dismissSafely()
                            }
                            // The reference is dropped in both cases so the next START opens a
                            // fresh dialog.
                            asrDialog = null
                        }

                    } else {
                        context.showToastIfActivity("说话时间太短")
                        asrDialog?.dismissSafely()
                        asrDialog = null
                    }

                }

                else -> {}
            }
        }
    }

    /**
     * Forwards each volume level to the dialog's wave view; nothing happens when no dialog is
     * open.
     */
    override fun volume(value: Float) {
        this.asrDialog?.binding?.apply {
            waveView.setVolume(value)
        }
    }

    /** The picked or captured image shown in the input; it goes with the next message. */
    private var image: Bitmap? = null

    /**
     * Passing null clears the preview and hides its container.
     */
    fun setImage(bitmap: Bitmap?) {
        image = bitmap
        img?.setImageBitmap(bitmap)
        rlImg?.let {
            if (bitmap != null) it.show() else it.hide()
        }
    }

    /**
     * Moves views between two arrangements: with isShowImg the editor sits below the image with a
     * 12 dp top margin and ivAdd below the editor, and otherwise the editor is centred on ivAdd
     * and ivAdd sits below the image container.
     */
    fun changeLayoutHeight(isShowImg: Boolean,forceChange: Boolean=false) {
        // Posted so that it runs after the current layout pass.
        post {
            // Unless forced, the layout is left alone while the editor holds non-blank text.
            if(inputEdit?.text.toString().trim().length>0&&!forceChange){
                return@post
            }
            try {
                (ivAdd?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToBottom = if (isShowImg) inputEdit!!.id else rlImg!!.id
                    ivAdd?.layoutParams = it
                    requestLayout()
                }
                (inputEdit?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    if (isShowImg) {
                        it.setMargins(0, 12.dpToPx(), 0, 0)
                        it.topToTop = ConstraintLayout.LayoutParams.UNSET
                        it.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        it.topToBottom = rlImg!!.id
                    } else {
                        it.setMargins(0, 0, 0, 0)
                        it.topToTop = ivAdd!!.id
                        it.bottomToBottom = ivAdd!!.id
                        it.topToBottom = ConstraintLayout.LayoutParams.UNSET
                    }
                    inputEdit?.layoutParams = it
                    requestLayout()
                }
            } catch (e: Throwable) {
                // layout adjustment failures are ignored
            }
        }
    }

    /**
     * Re-applying the current mode refreshes the action icon for the new reply state.
     */
    fun upMsgState(msgState: MsgState) {
        this.msgState=msgState
        changeState(state)
    }

    /**
     * Switching to TEXT first matters, because afterTextChanged ignores changes in SPEECH;
     * non-blank text then moves the mode on to SEND.
     */
    fun setText(text: String) {
        changeState(InputType.TEXT)
        inputEdit?.setText(text)
    }

    /**
     * Same as upMsgState, but it also restores the alpha dimmed by stopMsgExporting.
     */
    fun upMsgExportState(msgState: MsgState) {
        this.msgState = msgState
        ivState?.setAlpha(1f)
        changeState(state)
    }

    /**
     * Hides both entries directly, with no ivAdd animation.
     */
    fun closeBottomBar() {
        llCamera?.hide()
        llAlbum?.hide()
    }

    /**
     * The camera entry's visibility stands for the whole bar.
     */
    private val bottomBarState get() = llCamera?.visibility == VISIBLE

    /**
     * Stores the parent state with the mode as 0 for SPEECH and 1 for TEXT or SEND.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return Bundle().apply {
            putParcelable("superState", super.onSaveInstanceState())
            putInt("inputState", if (state == InputType.SPEECH) 0 else 1)
        }
    }

    /**
     * The mode is applied before the parent state is restored; a saved 1 always comes back as
     * TEXT, never SEND.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            changeState(
                if (state.getInt("inputState") == 0) InputType.SPEECH else InputType.TEXT
            )
            super.onRestoreInstanceState(state.getParcelable("superState"))
            invalidate()
            return
        }
        super.onRestoreInstanceState(state)
    }

    var sizeCHangeCallback: ((height: Int) -> Unit)? = null

    /**
     * Reports the new height to the host on every size change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeCHangeCallback?.invoke(h)
    }

    /**
     * Closes the dialog, finishes any talk, detaches this listener so later engine events are
     * dropped, then stops, destroys and clears the engine and its ready flag.
     */
    fun recycle() {
        asrDialog?.dismissSafely()
        asrDialog = null
        // 1100: finish talking
        asrCore.engine?.sendDirective(
            1100,
            ""
        )
        asrCore.callback=null
        // 1001: stop the engine
        asrCore.engine?.sendDirective(
            1001,
            ""
        )
        asrCore.engine?.destroyEngine()
        asrCore.engine=null
        asrCore.ready=false
    }

    companion object {
        /** The add button (ActionClickListener case 8). */
        @JvmStatic
        fun onActionClick(view: ChatInputView, v: View) {
            // Toggles the bar based on its current visibility and hides the keyboard.
            view.changeBottomBarState(view.bottomBarState)
            KeyboardUtils.hideSoftInputFrom(view.inputEdit)
        }

        /** The camera entry of the bar (ClickDispatcher case 6). */
        @JvmStatic
        fun openCamera(view: ChatInputView, v: View) {
            (view.context as? Activity)?.let {
                // Requests CAMERA and passes a dispatcher that calls photoCallback with true.
                PermissionRequest(it).add(Manifest.permission.CAMERA).request(PermissionDispatcher { view.photoCallback?.invoke(true) })
            }
        }

        /** The album entry of the bar (ViewClickHandler's default case). */
        @JvmStatic
        fun openAlbum(context: Context, view: ChatInputView, v: View) {
            (context as? Activity)?.let {
                // READ_MEDIA_IMAGES for apps targeting 33 on Android 13 and above; older devices know only
                // READ_EXTERNAL_STORAGE.
                val media = if (it.applicationInfo.targetSdkVersion >= 33 && Build.VERSION.SDK_INT >= 33) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
                // Requests the chosen media permission and passes a dispatcher that calls
                // photoCallback with false.
                PermissionRequest(it).add(media).request(PermissionDispatcher { view.photoCallback?.invoke(false) })
            }
        }
    }
}
