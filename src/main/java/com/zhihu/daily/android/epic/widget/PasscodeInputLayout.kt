/*
 * A full-size number input sits under a row of equal-width digit boxes, so the boxes are what
 * shows while the input holds the text. The input's text watcher is the one place that fills the
 * boxes and calls the listener, so typing and setPasscode update them in the same way. The length
 * filter caps the text, which keeps completed true only at exactly six characters.
 */
package com.zhihu.daily.android.epic.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.zhihu.android.app.util.SoftInputUtils
import com.zhihu.daily.android.R

/**
 * The SMS code field: one box per digit over a transparent number input that takes the taps and
 * the keyboard. Every change is reported with whether all [PASSCODE_LENGTH] digits are in.
 */
class PasscodeInputLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface PasscodeChangeListener {
        fun onPasscodeChanged(passcode: String, completed: Boolean)
    }

    private var passcodeChangeListener: PasscodeChangeListener? = null

    // The keyboard may be asked for on this layout; the input accepts it as its own.
    private val inputView = object : AppCompatEditText(context) {
        // Returning true for this layout lets an input connection asked for through the
        // FrameLayout be served by the input; any other view falls back to the default check.
        override fun checkInputConnectionProxy(view: View?): Boolean =
            view === this@PasscodeInputLayout || super.checkInputConnectionProxy(view)
    }

    private val digitViews = List(PASSCODE_LENGTH) {
        TextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            setTextColor(ContextCompat.getColor(context, R.color.GBK02A))
            setHintTextColor(ContextCompat.getColor(context, R.color.GBK08A))
            hint = "_"
        }
    }

    init {
        inputView.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(PASSCODE_LENGTH))
            // The hidden cursor and transparent text mean the digits show only in the boxes.
            isCursorVisible = false
            background = null
            setTextColor(Color.TRANSPARENT)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val passcode = s?.toString() ?: ""
                    // Each box shows the character at its index, or nothing: the text "12" fills
                    // the first two boxes, and the other four are empty and show the "_" hint.
                    digitViews.forEachIndexed { index, digitView ->
                        digitView.text = passcode.getOrNull(index)?.toString() ?: ""
                    }
                    passcodeChangeListener?.onPasscodeChanged(passcode, passcode.length == PASSCODE_LENGTH)
                }
            })
        }
        // Added first, so it is drawn below the row of boxes added next.
        addView(inputView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            digitViews.forEach {
                // Width 0 with weight 1 splits the row into equal boxes, one per digit.
                addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            }
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setPasscodeChangeListener(listener: PasscodeChangeListener?) {
        passcodeChangeListener = listener
    }

    fun setPasscode(passcode: String) {
        inputView.setText(passcode)
        // setText has already run afterTextChanged and told the listener; this moves the cursor to
        // the end so further typing appends.
        inputView.setSelection(inputView.length())
    }

    fun hideKeyboard() {
        SoftInputUtils.hideSoftInput(inputView)
    }

    companion object {
        const val PASSCODE_LENGTH = 6
    }
}
