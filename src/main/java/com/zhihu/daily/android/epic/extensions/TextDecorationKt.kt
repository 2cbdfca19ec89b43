/*
 * Fills a TextView with a tip span from TextLinkHelper in color GBL07A and makes it respond to
 * taps.
 */
package com.zhihu.daily.android.epic.extensions

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.utils.TextLinkHelper

/**
 * Shows the login tip text.
 */
fun TextView.decorateRightSpan(context: Context) {
    text = TextLinkHelper.createLoginTipsSpan(context, R.color.GBL07A)
    // The transparent highlight means a tapped span shows no colored background.
    highlightColor = ContextCompat.getColor(context, R.color.transparent)
    // LinkMovementMethod is needed so clickable spans in the text receive taps.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Same setup as decorateRightSpan, with the bind-phone tip text.
 */
fun TextView.decorateBindCopyrightSpan(context: Context) {
    text = TextLinkHelper.createBindPhoneTipsSpan(context, R.color.GBL07A)
    highlightColor = ContextCompat.getColor(context, R.color.transparent)
    movementMethod = LinkMovementMethod.getInstance()
}
