/*
 * Turns the privacy notice string into clickable text. Up to two occurrences each of the terms
 * phrase and the privacy phrase become link spans that open the matching page in BrowserActivity.
 * The spans come from TextLinkHelper, and LinkMovementMethod is set so the TextView passes taps to
 * them.
 */
package com.zhihu.daily.android.epic.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView

import com.zhihu.daily.android.R

object PrivacyTextHelper {

fun setupPrivacyText(context: Context, textView: TextView) {
    val fullContent = context.resources.getString(R.string.privacy_content)
    val termContent = context.resources.getString(R.string.text_hint_terms_protocol)
    val privacyContent = context.resources.getString(R.string.text_hint_privacy_protocol)

    SpannableString(fullContent).apply {
        linkAllOccurrences(context, fullContent, this, termContent, "https://legal.example/term/service-terms", 2)
        linkAllOccurrences(context, fullContent, this, privacyContent, "https://legal.example/term/info-security-guide", 2)
        textView.text = this
    }
    textView.movementMethod = LinkMovementMethod.getInstance()
}

private fun linkAllOccurrences(
    context: Context,
    fullContent: String,
    spannable: SpannableString,
    subString: String,
    url: String,
    count: Int
) {
    // Asks for occurrences 1 through count and skips any whose index is -1, so a phrase found once
    // gets one link.
    for (i in 0 until count) {
        val startPos = TextLinkHelper.indexOfNth(fullContent, subString, i + 1)
        if (startPos >= 0) {
            applyLinkSpan(context, spannable, startPos, subString.length, url)
        }
    }
}

private fun applyLinkSpan(
    context: Context,
    spannable: SpannableString,
    startPos: Int,
    length: Int,
    url: String
) {
    spannable.setSpan(
        TextLinkHelper.createLinkSpan(context, url, R.color.colorPrimary),
        startPos,
        startPos + length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}
}
