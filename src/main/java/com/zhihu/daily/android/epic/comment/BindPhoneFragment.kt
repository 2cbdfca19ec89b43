/*
 * Runs a two-step phone binding sheet: the user enters a phone number, then types the SMS code
 * that was sent to it. BindPhoneViewModel holds the state. Observers set up in onViewCreated copy
 * its phone validity, SMS result, hint, error, resend, loading and finish values onto the views,
 * and the text and passcode listeners send input back through validatePhone, sendSms and
 * verifyCode. animateContent slides the whole sheet up or down while the mask fades in or out, and
 * slideToStep moves the content sideways between the number layout and the code layout.
 */
package com.zhihu.daily.android.epic.comment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.zhihu.android.app.util.SoftInputUtils
import com.zhihu.android.library.sharecore.util.setVisible
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.daily.android.epic.extensions.decorateBindCopyrightSpan
import com.zhihu.daily.android.epic.navigation.pickZoneCode
import com.zhihu.daily.android.epic.utils.BottomSheetKeyboardHelper
import com.zhihu.daily.android.epic.viewmodel.BindPhoneViewModel
import com.zhihu.daily.android.epic.viewmodel.DailyViewModelProvider
import com.zhihu.daily.android.epic.widget.PasscodeInputLayout

class BindPhoneFragment : BaseEpicFragment(), View.OnClickListener {

    private companion object {
        /**
         * Loaded once from the app's resources and shared by every instance; it marks where the
         * resend phrase starts inside the verify hint.
         */
        private val resentText by lazy {
            App.get().getString(R.string.epic_verify_code_resent)
        }
    }

    private var viewModel: BindPhoneViewModel? = null

    private var retrieveCodeButton: View? = null
    private var zoneTextView: TextView? = null
    private var phoneNumberEdit: EditText? = null
    private var passcodeInputLayout: PasscodeInputLayout? = null
    private var verifyHint: TextView? = null
    private var errorMessageView: TextView? = null

    private var inputCodeLayout: View? = null
    private var inputNumberLayout: View? = null
    private var verifyProgressBar: View? = null

    /**
     * The keyboard helper is created in onActivityCreated. Both animators are kept so a second
     * request can check whether one is still running, and so onDestroyView can detach their
     * listeners.
     */
    private var keyboardController: BottomSheetKeyboardHelper? = null
    private var contentAnimator: ValueAnimator? = null
    private var stepAnimator: ValueAnimator? = null

    /**
     * Posts the delayed keyboard requests made in onStart; onDestroyView clears everything still
     * pending on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.epic_fragment_bind_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = DailyViewModelProvider.forFragment(this).get(BindPhoneViewModel::class.java)

        // The observers are registered before the view fields below are assigned. LiveData
        // delivers values only once the fragment is at least started, which comes after
        // onViewCreated, so the fields are set by the time any observer runs.
        viewModel?.phoneValid?.observe(this, Observer {
            it?.take()?.run {
                retrieveCodeButton?.isEnabled = this
                // The button stays visible while disabled and is drawn at half opacity.
                retrieveCodeButton?.alpha = if (this) 1f else 0.5f
            }
        })
        viewModel?.sendSmsResult?.observe(this, Observer {
            it?.take()?.let {
                // slideToStep ignores this when the code step is already showing, so a later send
                // result does not restart the slide or clear the typed code.
                slideToStep(true)
            }
        })
        viewModel?.hintText?.observe(this, Observer {
            it?.let {
                verifyHint?.text = it
            }
        })

        viewModel?.errorMessage?.observe(this, Observer {
            // A null or empty message hides the error view.
            errorMessageView?.setVisible(!it.isNullOrEmpty())
            errorMessageView?.text = it
        })

        viewModel?.finishEvent?.observe(this, Observer {
            it?.take()?.let {
                runWithActivity {
                    dismiss()
                }
            }
        })

        // Makes the "resend" part of the hint bold and clickable
        viewModel?.resendEnabled?.observe(this, Observer {
            it?.take()?.let {
                // The span runs from the first occurrence of resentText to the end of the hint.
                // For example, with a 20-character hint whose resend phrase starts at index 14,
                // characters 14 to 19 become bold and clickable.
                val text = verifyHint!!.text
                val at = text.indexOf(resentText)
                var spannableString = SpannableString(text)
                spannableString.setSpan(resendSpan, at, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), at, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                verifyHint?.text = spannableString
                // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan.
                verifyHint?.movementMethod = LinkMovementMethod.getInstance()

            }
        })

        viewModel?.loading?.observe(this, Observer {
            it?.take()?.let {
                verifyProgressBar?.setVisible(it)
            }
        })

        retrieveCodeButton = view.findViewById(R.id.retrieve_code_button)

        zoneTextView = view.findViewById(R.id.zone_text_view)

        phoneNumberEdit = view.findViewById(R.id.phone_number_edit_text)

        passcodeInputLayout = view.findViewById(R.id.passcode_input_layout)

        verifyHint = view.findViewById(R.id.verify_hint)

        errorMessageView = view.findViewById(R.id.error_message_text_view)

        inputCodeLayout = view.findViewById(R.id.input_code_layout)

        inputNumberLayout = view.findViewById(R.id.input_number_layout)

        verifyProgressBar = view.findViewById(R.id.verify_progress_bar)

        passcodeInputLayout?.setPasscodeChangeListener(object :
            PasscodeInputLayout.PasscodeChangeListener {
            override fun onPasscodeChanged(passcode: String, completed: Boolean) {
                // Only a complete passcode is sent for verification; any partial edit just hides
                // the previous error.
                if (completed) {
                    viewModel?.verifyCode(passcode)
                } else {
                    errorMessageView?.setVisible(false)
                }
            }
        })

        phoneNumberEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke revalidates the number. The zone code is read back from its
                // TextView, which is the only place it is stored.
                val phoneNumber = text?.toString()
                viewModel?.validatePhone(zoneTextView?.text.toString(), phoneNumber)
            }
        })

        val copyRightTextView: TextView = view.findViewById(R.id.copy_right_text_view)
        copyRightTextView.decorateBindCopyrightSpan(view.context)

        // All five click targets go to the single onClick below, which tells them apart by view
        // id.
        retrieveCodeButton?.setOnClickListener(this)
        view.findViewById<ImageView>(R.id.backButton)?.setOnClickListener(this)
        view.findViewById<ImageView>(R.id.closeButton)?.setOnClickListener(this)
        zoneTextView?.setOnClickListener(this)
        view.findViewById<View>(R.id.mask)?.setOnClickListener(this)

        // Start below the screen, then slide the content up once it is measured
        view.findViewById<ConstraintLayout>(R.id.contentView).post {
            // A translationY equal to the height puts the content just below its laid-out
            // position, which is where the show animation starts from.
            view.findViewById<ConstraintLayout>(R.id.contentView).translationY = view.findViewById<ConstraintLayout>(R.id.contentView).height.toFloat()
            view.findViewById<ConstraintLayout>(R.id.contentView).visibility = View.VISIBLE
            animateContent(true)

            // The code step waits one full content width to the right, so the first slide in
            // slideToStep(true) starts from off-screen.
            inputCodeLayout?.translationX =
                view.findViewById<ConstraintLayout>(R.id.contentView).width.toFloat()
        }

        AppComponent.get().feedActionListener.trackPhoneInputShown()
    }

    /**
     * Resends the SMS with the same zone and number the retrieve button uses. updateDrawState
     * applies the primary color with no underline, and leaves the paint unchanged when the
     * fragment has no context.
     */
    private val resendSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            viewModel?.let {
                it.sendSms(zoneTextView?.text?.toString(), phoneNumberEdit?.text?.toString())
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            context?.apply {
                ds.color = ContextCompat.getColor(this, R.color.colorPrimary)
                ds.isUnderlineText = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // After a 200 ms delay, the keyboard is shown for whichever step is visible. The code step
        // focuses the fake_edit_text inside contentView.
        if (inputNumberLayout?.visibility == View.VISIBLE) {
            handler.postDelayed({
                SoftInputUtils.showSoftInput(phoneNumberEdit!!)
            }, 200)
        } else if (inputCodeLayout?.visibility == View.VISIBLE) {
            handler.postDelayed({
                SoftInputUtils.showSoftInput(view!!.findViewById<ConstraintLayout>(R.id.contentView)
                    .findViewById(R.id.fake_edit_text))
            }, 200)
        }
    }

    override fun onDestroyView() {
        // Pending posts and animator listeners are removed first, so no delayed or animation
        // callback touches views after they are destroyed.
        handler.removeCallbacksAndMessages(null)
        passcodeInputLayout?.hideKeyboard()
        contentAnimator?.removeAllUpdateListeners()
        contentAnimator?.removeAllListeners()
        stepAnimator?.removeAllUpdateListeners()
        stepAnimator?.removeAllListeners()
        keyboardController?.removeLayoutListener()
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The helper watches contentView and is detached again in onDestroyView.
        keyboardController = BottomSheetKeyboardHelper(activity!!,
            requireView().findViewById(R.id.contentView))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.backButton -> {
                slideToStep(false)
            }
            R.id.closeButton, R.id.mask -> {
               dismiss()
            }
            R.id.retrieve_code_button -> {
                AppComponent.get().feedActionListener.trackRetrieveCodeClick()
                viewModel?.let {
                    it.sendSms(zoneTextView?.text?.toString(),
                        phoneNumberEdit?.text?.toString())
                }
            }
            R.id.zone_text_view -> {
                runWithActivity {
                    // Request code 200 is matched in onActivityResult. "+86" is passed only when
                    // the zone text is null.
                    pickZoneCode(it, 200, zoneTextView?.text?.toString() ?: "+86")
                }
            }
        }
    }

    /**
     * The keyboard is hidden first, and the activity is finished only from the end callback of the
     * hide animation.
     */
    fun dismiss() {
        passcodeInputLayout?.hideKeyboard()
        animateContent(false) {
            this.finishActivity()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {

                data?.getStringExtra("extra_code_name")?.let {
                    // A picked zone replaces the shown code and revalidates the current number
                    // under it.
                    zoneTextView?.text = it
                    viewModel?.validatePhone(it, phoneNumberEdit?.text.toString())
                    return
                }
            }
        }
    }

    private fun animateContent(isShow: Boolean, callback: (() -> Unit)? = null) {
        // A call made while the content animation is running is ignored, including its callback.
        if (contentAnimator?.isStarted == true) {
            return
        }

        contentAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
            // For a show, f = 0.25 gives a mask alpha of 0.25 and a translationY of 0.75 × height.
            // A hide runs the reverse. Showing takes 200 ms and hiding takes 100 ms.
            val f = it.animatedFraction
            requireView().findViewById<View>(R.id.mask)
                .apply { alpha = if (isShow) f else 1 - f }

            requireView().findViewById<ConstraintLayout>(R.id.contentView).apply {
                translationY = if (isShow) (1 - f) * requireView().findViewById<ConstraintLayout>(R.id.contentView).height else f * requireView().findViewById<ConstraintLayout>(
                    R.id.contentView).height
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                callback?.invoke()
                contentAnimator?.removeAllUpdateListeners()
            }
        })
        animator.duration = if (isShow) 200 else 100
        animator.start()
        contentAnimator = animator
    }

    // true slides from the phone number input to the code input, false slides back
    private fun slideToStep(toCodeStep: Boolean) {
        // A request made while a step slide is running is dropped.
        if (stepAnimator?.isStarted == true) {
            return
        }
        inputCodeLayout?.let { codeLayout ->
            if (toCodeStep && codeLayout.visibility == View.VISIBLE
                && inputNumberLayout?.visibility == View.GONE) {
                return
            }
            verifyProgressBar?.setVisible(false)
            // The incoming layout is made visible before the animation starts, so both layouts are
            // on screen while they slide; the passcode is cleared so each code step starts empty.
            if (toCodeStep) {
                passcodeInputLayout?.setPasscode("")
                inputCodeLayout?.setVisible(true)
                AppComponent.get().feedActionListener.trackCodeInputShown()
            } else {
                inputNumberLayout?.setVisible(true)
                AppComponent.get().feedActionListener.trackPhoneInputShown()
            }
            stepAnimator?.cancel()
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.addUpdateListener {
                val f = it.animatedFraction
                // With width 1000 going to the code step, f = 0.5 puts the code layout at 500 and
                // the number layout at -500. Going back, f = 0.25 gives 250 and -750.
                inputCodeLayout!!.translationX =
                    if (toCodeStep) (1 - f) * inputCodeLayout!!.width else f * inputCodeLayout!!.width

                inputNumberLayout!!.translationX =
                    if (toCodeStep) -f * inputNumberLayout!!.width else -(1 - f) * inputNumberLayout!!.width
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // After the slide, the outgoing layout is hidden, the back button shows only
                    // on the code step, and the keyboard opens on the incoming input.
                    super.onAnimationEnd(animation)
                    view?.findViewById<ImageView>(R.id.backButton)
                        ?.setVisible(toCodeStep)
                    inputNumberLayout?.setVisible(!toCodeStep)
                    inputCodeLayout?.setVisible(toCodeStep)
                    if (toCodeStep) {
                        SoftInputUtils.showSoftInput(passcodeInputLayout!!)
                    } else {
                        SoftInputUtils.showSoftInput(phoneNumberEdit!!)
                    }
                }
            })
            animator.duration = 200
            animator.start()
            stepAnimator = animator
        }
    }


}
