/*
 * Builds clickable spans for legal links in login and phone-binding tips, and supplies the span
 * and search helpers that PrivacyTextHelper reuses. Each tips builder formats a template with the
 * terms and privacy phrases, then links the first occurrence of each phrase to its page. Tapping a
 * span starts BrowserActivity with the page in the "url" extra, using the context captured when
 * the span was made.
 */
package com.zhihu.daily.android.epic.utils

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.activity.BrowserActivity

object TextLinkHelper {
    @JvmStatic
    fun createLoginTipsSpan(context: Context, @ColorRes linkColorRes: Int): SpannableString {
        val termContent = context.resources.getString(R.string.text_hint_terms_protocol)
        val privacyContent = context.resources.getString(R.string.text_hint_privacy_protocol)

        // The two phrases are passed as format arguments, so they can be searched for in the
        // result below.
        val loginTips = context.getString(R.string.text_hint_login_tips, termContent, privacyContent)

        return SpannableString(loginTips).apply {
            setLinkSpan(context, this, loginTips, termContent, linkColorRes, "https://legal.example/term/service-terms")
            setLinkSpan(
                context, this, loginTips, privacyContent, linkColorRes,
                "https://legal.example/term/info-security-guide"
            )
        }
    }

    @JvmStatic
    fun createBindPhoneTipsSpan(context: Context, @ColorRes linkColorRes: Int): SpannableString {
        val termContent = context.resources.getString(R.string.text_hint_terms_protocol)
        val privacyContent = context.resources.getString(R.string.text_hint_privacy_protocol)

        val bindPhoneTips =
            context.getString(R.string.text_hint_bind_phone_tips, termContent, privacyContent)

        return SpannableString(bindPhoneTips).apply {
            setLinkSpan(context, this, bindPhoneTips, termContent, linkColorRes, "https://legal.example/term/service-terms")
            setLinkSpan(
                context, this, bindPhoneTips, privacyContent, linkColorRes,
                "https://legal.example/term/info-security-guide"
            )
        }
    }

    @JvmStatic
    fun createLinkSpan(context: Context, url: String, @ColorRes linkColorRes: Int) =
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.apply {
                    startActivity(
                        Intent(
                            this,
                            BrowserActivity::class.java
                        ).apply {
                            putExtra("url", url)
                        }
                    )
                }
            }

            // The color resource is resolved on every draw and the underline is turned off, so
            // links differ from plain text only by color.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.let { ContextCompat.getColor(it, linkColorRes) }
                ds.isUnderlineText = false
            }
        }

    private fun setLinkSpan(
        context: Context,
        spannableString: SpannableString,
        fullString: String,
        subString: String,
        @ColorRes linkColorRes: Int,
        url: String
    ) {
        // Only the first occurrence of subString is linked. subString must occur in fullString,
        // because an index of -1 gives a range that setSpan rejects with an exception.
        spannableString.setSpan(
            createLinkSpan(context, url, linkColorRes),
            fullString.indexOf(subString),
            fullString.indexOf(subString) + subString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Returns the index in [original] of the [i]-th occurrence of [contentToFound], or -1 if there is none.
     */
    @JvmStatic
    fun indexOfNth(original: String, contentToFound: String, i: Int): Int {
        // Searches a shrinking remainder and keeps preOffset as that remainder's start in
        // original. Example: for "abab", "ab" and i=2, the first match at 0 leaves "ab" with
        // preOffset 2, and the second match at 0 returns 2. Matches never overlap, so "aa" is
        // found only once in "aaa".
        var residual = original

        var nth = 0
        var preOffset = 0

        while (true) {
            val positionInResidual = residual.indexOf(contentToFound)
            if (positionInResidual < 0) {
                return -1
            }

            nth++
            if (nth == i) {
                return positionInResidual + preOffset
            }

            residual = residual.substring(
                positionInResidual + contentToFound.length, residual.length
            )

            preOffset += positionInResidual + contentToFound.length
        }
    }
}
