/*
 * Lays out codeLength one-character boxes in a row and steers input through them one at a time.
 * Only the box being filled is enabled. A non-blank entry moves focus to the next box, and delete
 * in an empty box steps back and clears the previous one. A pasted string is split so each
 * character lands in its own box after a short delay. When the last box gets text, inputFinish
 * receives the joined code. Box size is worked out once on the first measure.
 */
package com.privinia.android.module.user.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.privinia.ai.android.R
import com.privinia.ai.android.base.ktx.dpToPx
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.util.Log

/**
 *
 * 验证码输入框，支持自动获取焦点，复制粘贴填充。
 * */
@Keep
class VerifyCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Starts at 6 and is replaced in init by the codeLength attribute, which also defaults to 6.
     */
    private var codeLength = 6 // 验证码长度
    val editTextList: MutableList<EditText>  = mutableListOf() // 持有输入框组件
    private val itemMargin = 10.dpToPx() // 每个item间隔
    private var itemWidth: Int = 0 // 每个输入框宽度
    /**
     * Called with the joined code when the last box receives non-blank text.
     */
    var inputFinish: ((String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeView)
        codeLength = a.getInt(R.styleable.VerifyCodeView_codeLength, 6)
        a.recycle()
        // A codeLength of 0 or less creates no boxes. The isNotEmpty checks and onMeasure's
        // codeLength check below cover that case.
        for (i in 0 until codeLength) {
            // A layout root that is not an EditText yields null and that slot is skipped, so the
            // list can be shorter than codeLength.
            createEditText(i)?.let { editText ->
                editTextList.add(editText)
                addView(editText)
            }
        }
        if (editTextList.isNotEmpty()) {
            editTextList[0].requestFocus()
        }
    }

    /**
     * 通过布局填充产生一个EditText组件
     *
     * @param index item在列表中的位置
     *
     * 除第一个外，EditText的enable设为false，等待上一个EditText输入完成之后，enable变为true等待输入
     *
     * 对输入框添加文本观察者，当输入超过一位的时候，将内容逐位填充到各个输入框。
     * 监听文本变化，向下一输入框发送获取焦点命令
     *
     * 监听退格事件，当前输入框没有值并且按下退格的时候，向上一个输入框发送获取焦点命令，设置
     * 当前输入框enable为false，不可输入
     * */
    private fun createEditText(index: Int): EditText? {
        val layoutInflater = LayoutInflater.from(context)
        val outEditText = layoutInflater.inflate(R.layout.item_verify_code_input, this, false)
        (outEditText as? EditText)?.also { editText ->
            editText.isEnabled = index == 0
            editText.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    editText.setBackgroundResource(R.drawable.bg_verfify_has_focus)
                } else {
                    editText.setBackgroundResource(R.drawable.bg_verfify_no_focus)
                }
            }
            /**
             * 处理粘贴内容，判断如果大于一位，就逐位填充各个输入框
             * */
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.trim().toString()
                    // For a pasted 8-character string with 6 boxes, characters 0 to 5 go into
                    // boxes 0 to 5 and the last two are dropped. Each write is delayed 100 ms on
                    // the activity's lifecycle scope, and nothing is filled unless the context is
                    // an AppCompatActivity.
                    if (text.length > 1) {
                        val length = text.length
                        for (i in 0 until length) {
                            if (i < editTextList.size) {
                                ((context as? AppCompatActivity))?.let {
                                    it.lifecycleScope.launch {
                                        delay(100)
                                        editTextList[i].setText(text[i].toString())
                                    }
                                }
                            }
                        }
                    }
                    Log.d("VerifyCodeView", "afterTextChanged $s")
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // hasFocus here is the container's, so this runs only while focus is
                        // inside this view, and blank text such as a cleared box never advances.
                        if (hasFocus()) {
                            var currentIndex = editTextList.indexOf(editText)
                            if (!it.isBlank() && currentIndex >= 0) {
                                // In the last box the code is reported; otherwise focus moves to
                                // the next box and this one is disabled, so only one box stays
                                // editable.
                                if (currentIndex == editTextList.size - 1) {
                                    inputFinish?.invoke(verifyCode)
                                } else {
                                    currentIndex += 1
                                    sendFocus(currentIndex)
                                    editText.isEnabled = false
                                }
                            }
                        }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            editText.setOnKeyListener { _v, keyCode, event ->
                val currentIndex = editTextList.indexOf(editText)
                // The first box has no previous box, so backspace there is left alone.
                if (currentIndex > 0 && hasFocus()) {
                    // Only the key-down of delete in an already empty box steps back: the previous
                    // box is cleared and focused, and this box is disabled.
                    if (editText.text.isNullOrEmpty() && keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                        val preIndex = currentIndex - 1
                        editTextList[preIndex].setText("")
                        sendFocus(preIndex)
                        editText.isEnabled = false
                    }
                }
                // Returning false leaves the event unconsumed, so the EditText still handles the
                // key itself.
                return@setOnKeyListener false

            }
        }
        return outEditText as? EditText
    }

    /**
     * 发送焦点获取命令，只让一个EditText可以输入
     * */
    private fun sendFocus(index: Int) {
        // Out-of-range indices are ignored; the box is enabled before requestFocus because a
        // disabled view cannot take focus.
        if (editTextList.isNotEmpty() && index < editTextList.size && index >= 0) {
            editTextList[index].isEnabled = true
            editTextList[index].requestFocus()
        }
    }

    /**
     * Resets to the starting state: every box is emptied and disabled, then the first is
     * re-enabled and focused. The emptied text triggers no advance because blank text is skipped.
     */
    fun clear() {
        if (editTextList.isNotEmpty()) {
            editTextList.forEach {
                it.isEnabled = false
                it.text.clear()
            }
            editTextList[0].isEnabled = true
            editTextList[0].requestFocus()
        }
    }

    /**
     * 返回验证码内容
     * */
    val verifyCode: String
        get() = StringBuilder().also {
            // Joins box contents in order, so a half-filled view returns a shorter string.
            editTextList.forEach { editText ->
                it.append(editText.text.toString())
            }
        }.toString()

    /**
     * 在这里计算每个EditText的宽度，宽高相等，只计算一次。
     * */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Computed only once, on the first measure with a positive width and codeLength. For
        // example, a width of 1080 px with codeLength 6 and a 30 px margin gives (1080 − 180) / 6 =
        // 150 px per square box.
        if (itemWidth == 0 && measuredWidth > 0 && codeLength > 0) {
            itemWidth = (measuredWidth - (itemMargin * codeLength)) / codeLength
            children.forEach {
                it.layoutParams.width = itemWidth
                it.layoutParams.height = itemWidth
            }
        }
    }
}
