/*
 * Contract with two calls: launch takes an activity and content URIs and returns an Int, and
 * onActivityResult later receives that activity's result.
 */
package com.zhihu.matisse.callback

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * 图片的选择回调接口
 * 
 */
interface SelectionLauncher {

    /**
     * 回调方法
     *
     * @param act 当前上下文
     */
    fun launch(act: Activity, uris:List<Uri>): Int

    fun onActivityResult(act: Activity, requestCode: Int, resultCode: Int, data: Intent?)

}
