/*
 * Builds one shareable bitmap by stacking an optional header, a local content image and an
 * optional footer from top to bottom. decorate starts the header and footer loads as Singles and
 * zips them; each resolves to an Effect holding a nullable bitmap and an optional message.
 * stackBitmaps then decodes and crops the content image, scales both decorations to its width and
 * draws all three onto one canvas. The default footer asks ShareCoreServiceImp for a QR code and
 * renders it with an inflated text layout into a block sized from the constructor width.
 * Throughout, a theme of 1 selects the Dark resources and any other value the Light ones.
 */
package com.zhihu.android.library.sharecore.imagedecor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zhihu.android.base.util.log.ALog
import com.zhihu.android.decor.res.AppResources
import com.zhihu.android.library.sharecore.service.ShareCoreServiceImp
import com.zhihu.android.picture.ImageIO
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import java.io.InputStream

class ImageDecorator(private val theme: Int, private val width: Int, private val context: Context) {
    /**
     * Wraps a load result that may be null, with an optional reason; a failed or skipped
     * decoration becomes an Effect with null data rather than a stream error, so the zip still
     * completes and that part is left out.
     */
    data class Effect<T>(val data: T?, val message: String? = null)

    /**
     * Shared by every drawBitmap call in this class.
     */
    private val paint = Paint().apply {
        isDither = true
    }

    /**
     * Generate decorated image with [item].
     */
    fun decorate(item: ImageDecorItem?): Maybe<Bitmap> {
        if (item == null) {
            return Maybe.error(IllegalArgumentException("item is null"))
        }

        // zipWith waits for both Singles, so an error from either one fails the returned Maybe; a
        // null from stackBitmaps is turned into an IllegalArgumentException.
        return headerBitmap(item.headerContent).zipWith(footerBitmap(item.footerContent), BiFunction<Effect<Bitmap?>, Effect<Bitmap?>, Bitmap> { header, footer ->
            stackBitmaps(item, header.data, footer.data) ?: throw IllegalArgumentException("Failed to compose")
        }).toMaybe()
    }

    private fun stackBitmaps(item: ImageDecorItem, header: Bitmap?, footer: Bitmap?): Bitmap? {
        try {
            val uri = item.contentUri
            if (uri != null && (uri.startsWith("file://") || uri.startsWith("content://"))) {
                val contentBitmap = context.contentResolver.openInputStream(Uri.parse(uri)).use {
                    BitmapFactory.decodeStream(it)
                } ?: return null

                // contentRect holds fractions of the decoded size: insets (0.1, 0.2, 0.9, 0.8) on
                // a 1000x500 image give left 100, top 100 and a 800x300 crop.
                val insets = item.contentRect
                val content = if (insets != null) {
                    val left = (insets.left * contentBitmap.width).toInt()
                    val top = (insets.top * contentBitmap.height).toInt()
                    val width = (insets.width() * contentBitmap.width).toInt()
                    val height = (insets.height() * contentBitmap.height).toInt()

                    ALog.debug("ImageDecoration", "inset bitmap, left: $left, top: $top, wxh: ${width}x$height")

                    Bitmap.createBitmap(contentBitmap, left, top, width, height)
                } else {
                    contentBitmap
                }

                // With no decorations the cropped content is returned directly and no output
                // bitmap is allocated.
                if (header == null && footer == null) {
                    return content
                }

                // The output takes the content width, and each decoration is scaled to that width
                // with its aspect ratio kept: for content 800 wide, a 400x100 header gives a ratio
                // of 2 and adds 200 rows.
                val maxWidth = content.width
                var maxHeight = content.height
                if (header != null) {
                    val ratio = maxWidth.toFloat() / header.width
                    maxHeight += (header.height * ratio).toInt()
                }
                if (footer != null) {
                    val ratio = maxWidth.toFloat() / footer.width
                    maxHeight += (footer.height * ratio).toInt()
                }

                val output = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output)

                // The top of rect stays at 0; after each piece is drawn the canvas is shifted down
                // by its height, so only bottom is reset before the next draw.
                val rect = RectF(0f, 0f, maxWidth.toFloat(), 0f)

                if (header != null) {
                    val ratio = maxWidth.toFloat() / header.width
                    rect.bottom = header.height * ratio
                    canvas.drawBitmap(header, null, rect, paint)
                    canvas.translate(0f, rect.height())
                }

                rect.bottom = content.height.toFloat()
                canvas.drawBitmap(content, null, rect, paint)
                canvas.translate(0f, content.height.toFloat())

                if (footer != null) {
                    val ratio = maxWidth.toFloat() / footer.width
                    rect.bottom = footer.height * ratio
                    canvas.drawBitmap(footer, null, rect, paint)
                }

                return output
            }

            return null
        } catch (e: Exception) {
            return null
        }
    }

    @SuppressLint("RestrictedApi")
    private fun loadDefaultHeader(): Single<Effect<Bitmap?>> {
        var message = ""
        val header = try {
            BitmapFactory.decodeResource(context.resources, if (theme == 1) AppResources.DrawableRes.defaultHeaderDark else AppResources.DrawableRes.defaultHeaderLight)
        } catch (e: Exception) {
            message = e.message ?: ""
            null
        }
        header?.run {
            ALog.info("ImageDecoration", "on generate default header bitmap, size is ${header.width}, ${header.height}, is dark: $theme")
        }

        return Single.just(Effect(header, message))
    }

    private fun loadDefaultFooter(footer: DefaultFooterContent): Single<Effect<Bitmap?>> {
        val uri = footer.uri
        if (uri.isNullOrEmpty()) {
            return Single.just(Effect(null, "empty footer uri"))
        }

        val fg = getTitleColorHex()

        val bg = getSubtitleColorHex()

        // The QR size is a fixed fraction of the constructor width: a width of 1080 requests 184
        // pixels.
        val qrCodeWidth = (width * 0.17055556f).toInt()

        // The response body and its byte stream are both closed by use once the footer block has
        // been rendered.
        return ShareCoreServiceImp.generateQrCode(uri, qrCodeWidth, fg, bg)
                .map(Function<ResponseBody, Effect<Bitmap?>> { body ->
                    body.use {
                        it.byteStream().use {
                            renderTextBlock(it, footer.description)
                        }
                    }
                })
    }

    private fun getTitleColorHex(): String {
        return colorToHex(ContextCompat.getColor(context, if (theme == 1) AppResources.ColorRes.qrCodeForegroundDark else AppResources.ColorRes.qrCodeForegroundLight))
    }

    private fun getSubtitleColorHex(): String {
        return colorToHex(ContextCompat.getColor(context, if (theme == 1) AppResources.ColorRes.qrCodeBackgroundDark else AppResources.ColorRes.qrCodeBackgroundLight))
    }

    private fun colorToHex(color: Int): String {
        // Keeps all hex digits after the first two: 0xFF336699 formats as "ff336699" and becomes
        // "#336699".
        return "#" + String.format("%x", color).substring(2)
    }

    @SuppressLint("InflateParams")
    private fun renderTextBlock(`is`: InputStream, description: String?): Effect<Bitmap?> {
        val qrCode = BitmapFactory.decodeStream(`is`)

        val realWidth = width
        val realHeight = width / 3.3962264f

        // QR code area, as fractions of the block size
        val qrCodeRect = RectF().apply {
            // Each edge is a fraction of the block size, so the QR code scales with the width and
            // is stretched into this rect whatever size it decoded at.
            left = realWidth * 0.74444443f
            top = realHeight * 0.20754717f
            right = realWidth * 0.91499996f
            bottom = realHeight * 0.7849056f
        }

        val bitmap = Bitmap.createBitmap(realWidth.toInt(), realHeight.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(backgroundColor())
        canvas.drawBitmap(qrCode, null, qrCodeRect, paint)

        // draw text
        val view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.decorFooter, null, false)
        val name = view.findViewById<TextView>(AppResources.IdRes.title)
        name.text = context.getString(AppResources.StringRes.decorFooterTitle)
        name.setTextColor(textColor(true))
        val descTextView = view.findViewById<TextView>(AppResources.IdRes.content)
        // A null or empty description hides the content view and leaves the title alone.
        if (description.isNullOrEmpty()) {
            descTextView.visibility = View.GONE
        } else {
            descTextView.text = description
            descTextView.setTextColor(textColor(false))
        }

        // The view is never attached to a window, so it must be measured and laid out by hand
        // before draw, both exactly at the block size.
        view.measure(View.MeasureSpec.makeMeasureSpec(realWidth.toInt(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(realHeight.toInt(), View.MeasureSpec.EXACTLY))
        view.layout(0, 0, realWidth.toInt(), realHeight.toInt())
        view.draw(canvas)

        // The QR bitmap is no longer needed once it has been drawn onto the block.
        qrCode.recycle()

        return Effect(bitmap)
    }

    private fun textColor(isTitle: Boolean): Int {
        return ContextCompat.getColor(context, if (theme == 1) {
            if (isTitle) {
                AppResources.ColorRes.titleTextDark
            } else {
                AppResources.ColorRes.contentTextDark
            }
        } else {
            if (isTitle) {
                AppResources.ColorRes.titleTextLight
            } else {
                AppResources.ColorRes.contentTextLight
            }
        })
    }

    private fun backgroundColor(): Int {
        return ContextCompat.getColor(context, if (theme == 1) AppResources.ColorRes.footerBackgroundDark else AppResources.ColorRes.footerBackgroundLight)
    }

    private fun headerBitmap(content: DecorHeaderContent): Single<Effect<Bitmap?>> {
        // An empty header gives null data with no message; any other unmatched type carries a
        // message.
        return when (content) {
            is DefaultDecorHeaderContent -> loadDefaultHeader()
            is UriHeaderContent -> fetchUriBitmap(content.uri)
            is EmptyDecorHeaderContent -> Single.just(Effect<Bitmap?>(null))
            else -> Single.just(Effect(null, "unknown header content"))
        }
    }

    private fun footerBitmap(content: DecorFooterContent): Single<Effect<Bitmap?>> {
        // Any footer that is neither UriFooterContent nor DefaultFooterContent leaves the image
        // without a footer.
        if (content is UriFooterContent) {
            return fetchUriBitmap(content.uri)
        }

        if (content is DefaultFooterContent) {
            return loadDefaultFooter(content)
        }

        return Single.just(Effect(null, "unknown footer content"))
    }

    private fun fetchUriBitmap(uri: String?): Single<Effect<Bitmap?>> {
        if (uri != null) {
            ALog.debug("ImageDecoration", "generate bitmap by uri: $uri")
            // it.result may itself be null; that becomes an Effect with null data and no message.
            return ImageIO.fetchBitmap(uri).map { Effect<Bitmap?>(it.result) }
        }

        return Single.just(Effect(null, "uri is null"))
    }

    companion object
}
