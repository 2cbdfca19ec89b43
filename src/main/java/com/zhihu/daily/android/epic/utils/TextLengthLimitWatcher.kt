package com.zhihu.daily.android.epic.utils

import android.text.Editable
import android.text.TextWatcher

import java.util.regex.Pattern

class TextLengthLimitWatcher(
    private val maxLength: Int,
    private val exceedLimitProcessor: (s: CharSequence, start: Int) -> Unit
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s ?: return

        var charNumSoFar = 0

        for (i in s.indices) {
            val curChar = s[i]
            charNumSoFar += 1

            val matcher = CHINESE_PATTERN.matcher(curChar.toString())
            if (matcher.find()) {
                charNumSoFar += 1
            }

            if (charNumSoFar <= maxLength) {
                continue
            } else {
                // Example: with maxLength 5, "ab中文" counts 1, 2, 4, 6, so the processor gets index
                // 3. Scanning stops at the first overflow.
                return exceedLimitProcessor(s, i)
            }
        }
    }

    companion object {
        private val CHINESE_PATTERN = Pattern.compile("[\\u4e00-\\u9fa5]")
    }
}
