package com.zhihu.daily.android.epic.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * The consent check box of the sign-in panels; callers read isChecked.
 */
class RoundCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs)
