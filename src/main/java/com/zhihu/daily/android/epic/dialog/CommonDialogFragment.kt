/*
 * Shows a simple confirm dialog with a title, a description and up to two buttons, configured
 * through chained setters before it is shown. The setters only store values, and onViewCreated
 * copies them into the inflated views once, so setter calls made after the view exists do not
 * change it. Texts and button flags survive recreation through the saved-state bundle. The
 * callbacks are not saved and fall back to no-op lambdas after recreation. Either button runs its
 * callback first and then dismisses.
 */
package com.zhihu.daily.android.epic.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zhihu.daily.android.R

class CommonDialogFragment : DialogFragment() {
    private var title: String? = null
    private var desc: String? = null

    private var sureText: String? = null
    private var cancelText: String? = null
    /**
     * Only a true flag changes a button's visibility; when false, the layout's own setting stands.
     */
    private var showSure = false
    private var showCancel = false

    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var buttonSpace: Space? = null
    private var cancelButton: TextView? = null
    private var sureButton: TextView? = null

    /**
     * The private setters mean the callbacks can be replaced only through setSure and setCancel.
     */
    var sureCallback: () -> Unit = {}
        private set
    var cancelCallback: () -> Unit = {}
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is null on first creation, so values from the setters stay. On recreation the
        // bundle written by onSaveInstanceState restores them, but not the callbacks.
        savedInstanceState?.let {
            title = it.getString("title")
            desc = it.getString("desc")
            sureText = it.getString("sureText")
            cancelText = it.getString("cancelText")
            showSure = it.getBoolean("showSure")
            showCancel = it.getBoolean("showCancel")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("desc", desc)
        outState.putString("sureText", sureText)
        outState.putString("cancelText", cancelText)
        outState.putBoolean("showSure", showSure)
        outState.putBoolean("showCancel", showCancel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requestFeature has to come before the window's content is set, which is why it runs here
        // before the view is returned.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.epic_daily_base_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttonSpace = view.findViewById(R.id.btnSpace)
        titleView = view.findViewById(R.id.dialogTitle)
        descView = view.findViewById(R.id.dialogDesc)
        sureButton = view.findViewById(R.id.dialogSureBtn)
        cancelButton = view.findViewById(R.id.dialogCancelBtn)
        sureButton?.setOnClickListener {
            sureCallback()
            dismiss()
        }
        cancelButton?.setOnClickListener {
            cancelCallback()
            dismiss()
        }
        titleView?.text = title
        descView?.text = desc
        if (showSure) {
            sureButton?.visibility = View.VISIBLE
            // A null sureText leaves the button's layout text in place, which is what calling
            // setSure() with no arguments gives.
            sureText?.let {
                sureButton?.text = it
            }
        }
        if (showCancel) {
            // The space between the buttons appears only together with the cancel button.
            buttonSpace?.visibility = View.VISIBLE
            cancelButton?.visibility = View.VISIBLE
            cancelText?.let {
                cancelButton?.text = it
            }
        }
    }

    fun setTitle(title: String): CommonDialogFragment {
        this.title = title
        return this
    }

    fun setDesc(desc: String): CommonDialogFragment {
        this.desc = desc
        return this
    }

    /**
     * Example: setSure("OK") { save() } shows the sure button labelled OK and runs save on tap.
     * Calling it twice keeps the last text and callback.
     */
    fun setSure(sureText: String? = null, sureCallback: () -> Unit = {}): CommonDialogFragment {
        this.sureText = sureText
        this.sureCallback = sureCallback
        showSure = true
        return this
    }

    /**
     * Works like setSure for the cancel button, and also reveals the space between the two
     * buttons.
     */
    fun setCancel(cancelText: String? = null, cancelCallback: () -> Unit = {}): CommonDialogFragment {
        this.cancelText = cancelText
        this.cancelCallback = cancelCallback
        showCancel = true
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
