/*
 * Picks the album cursor loader by platform level: on Android Q and later it returns the
 * MediaStore-based loader, otherwise AlbumLoader's, logging which one was chosen.
 */
package com.zhihu.matisse.internal.album

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.loader.content.CursorLoader

/**
 *
 * 智能的决策适用哪个数据加载器
 * 
 */
object AlbumLoaderFactory {

    @JvmStatic
    fun createAlbumLoader(context: Context): CursorLoader {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.i("AlbumLoaderCompat", "createAlbumLoader tailored for Q")
            return MediaStoreAlbumLoader.createLoader(context)
        } else {
            Log.i("AlbumLoaderCompat", "createAlbumLoader")
            return AlbumLoader.newInstance(context)
        }
    }
}
