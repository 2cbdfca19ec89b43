/*
 * Lets the user write a comment on a story, or a reply when a reply-to name is passed, and publish
 * it through CommentEditViewModel. onViewCreated reads the story id, optional reply-to id and name
 * from the arguments, then observes three view-model streams: resetEvent hides the keyboard,
 * publishing toggles the publish button, and successEvent closes the activity with RESULT_OK.
 * Every text edit is forwarded to the view model, and the current text is pushed once at setup. A
 * publish tap sends the story id, reply-to id and text. Back goes through onBackPressed, and any
 * abort dialog still open is cancelled in onDestroy.
 */
package com.zhihu.daily.android.epic.comment

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.zhihu.android.app.util.SoftInputUtils
import com.zhihu.android.base.widget.ZHEditText
import com.zhihu.android.base.widget.ZHTextView
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.daily.android.epic.viewmodel.CommentEditViewModel
import com.zhihu.daily.android.epic.viewmodel.DailyViewModelProvider
import com.zhihu.daily.android.epic.widget.EpicTitleBar

class CommentEditFragment : BaseEpicFragment() {
    /**
     * Set by each showAbortDialog call, replacing any earlier dialog, so that onDestroy can cancel
     * the most recent one.
     */
    private var abortDialog: Dialog?= null
    private var viewModel: CommentEditViewModel?= null
    /**
     * -1 stands for a missing "extra_story_id" argument. It is passed unchanged to trackCommentPublish and
     * publishComment.
     */
    private var storyId: Long = -1L
    /**
     * Stays null unless the arguments contain "extra_reply_to_id"; null is passed as-is to
     * publishComment.
     */
    private var replyToId: Long?= null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.epic_fragment_commnet_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The -1 fallback only applies when arguments is null; a Bundle without the key makes
        // getLong return 0.
        storyId = arguments?.getLong("extra_story_id") ?: -1L
        // containsKey is checked first because getLong would return 0 for a missing key, and
        // replyToId must stay null in that case.
        if (arguments?.containsKey("extra_reply_to_id") == true) {
            replyToId = arguments?.getLong("extra_reply_to_id")
        }
        // The layout's title is replaced only when the name is non-null and non-empty.
        if (!arguments?.getString("extra_reply_to_name").isNullOrEmpty()) {
            view.findViewById<EpicTitleBar>(R.id.titleBar)
                .setTitle(
                    view.context.getString(
                        R.string.epic_comment_reply_title,
                        arguments?.getString("extra_reply_to_name")
                    )
                )
        }
        val viewModel = DailyViewModelProvider
            .forFragment(this)
            .get(CommentEditViewModel::class.java)
        // Each of these handlers acts only when take() on the event returns non-null.
        viewModel.resetEvent.observe(this, Observer {
            it?.take()?.let {
                runWithActivity {
                    // The edit text is looked up through the activity, which runWithActivity
                    // passes in as it.
                    val editText = it.findViewById<ZHEditText>(R.id.commentEditText)
                    SoftInputUtils.hideSoftInput(editText)
                }

            }
        })
        viewModel.publishing.observe(this, Observer {
            // The Boolean is used directly as the enabled flag: true gives a clickable button at
            // full opacity, false a disabled one at 0.5 alpha.
            it?.take()?.let { enabled ->
                view.findViewById<ZHTextView>(R.id.publishButton).run {
                    isEnabled = enabled
                    alpha = if (enabled) 1f else 0.5f
                }
            }
        })
        viewModel.successEvent.observe(this, Observer {
            it?.take()?.let {
                runWithActivity {
                    // The launching activity receives RESULT_OK before this one closes.
                    it.setResult(Activity.RESULT_OK)
                    it.finish()
                }
            }
        })
        this.viewModel = viewModel
        // Back from the title bar goes through onBackPressed, which asks for confirmation only when
        // text has been typed.
        view.findViewById<EpicTitleBar>(R.id.titleBar).listener = object : EpicTitleBar.TitleBarListener {
            override fun onBackClick() {
                onBackPressed()
            }
        }
        view.findViewById<ZHTextView>(R.id.publishButton).setOnClickListener {
            publishComment()
        }
        view.findViewById<ZHEditText>(R.id.commentEditText).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // The whole current text is sent on every edit, not the changed range.
                override fun afterTextChanged(s: Editable) {
                    viewModel?.let {
                        it.onTextChanged(s.toString())
                    }
                }
            }
        )
        // Seeds the view model with whatever text the field already holds, before any edit fires
        // the watcher.
        viewModel?.let {
            it.onTextChanged(view.findViewById<ZHEditText>(R.id.commentEditText).text.toString())
        }

        // The keyboard is requested after a 500 ms delay rather than immediately.
        SoftInputUtils.showSoftInputDelayed(view.findViewById<ZHEditText>(R.id.commentEditText), null, 500L)
    }

    override fun onDestroy() {
        // Cancelling here keeps a dialog from outliving the fragment.
        abortDialog?.cancel()
        super.onDestroy()
    }

    /**
     * With empty text, finishActivity runs with no prompt. Otherwise the abort dialog is shown.
     */
    public fun onBackPressed() {
        // requireView throws if this is called while the fragment has no view.
        val editText = requireView().findViewById<ZHEditText>(R.id.commentEditText)
        if (editText.text.toString().isEmpty()) {
            finishActivity()
        } else {
            showAbortDialog()
        }
    }

    private fun publishComment() {
        // trackCommentPublish runs on every publish tap, even when viewModel is still null.
        AppComponent.get().feedActionListener.trackCommentPublish(storyId)
        viewModel?.let {
            val content = requireView().findViewById<ZHEditText>(R.id.commentEditText).text.toString()
            it.publishComment(storyId, replyToId, content)
        }
    }

    private fun showAbortDialog() {
        runWithActivity { activity ->
            abortDialog = AlertDialog.Builder(activity)
                .setMessage(getString(R.string.epic_comment_abort_title))
                    .setPositiveButton(R.string.dialog_text_confirm,
                        object : DialogInterface.OnClickListener {
                            // Confirming closes the activity directly, without setting a result.
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                dialog?.dismiss()
                                activity.finish()
                            }
                        })
                    .setNegativeButton(R.string.dialog_text_cancel,
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                dialog?.dismiss()
                            }
                        })
                    .show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * An empty companion object.
     */
    companion object
}
