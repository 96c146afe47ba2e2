/*
 * Draws the cutout scaled to fit and centred in the view, over a colour or photo background. Only
 * the cutout is rotated, by the object layer's transform. The background comes from
 * drawBackground, the same routine the view model uses when saving.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import transform.TransformInfo
import kotlin.math.max
import kotlin.math.min

// The cutout over its background, fitted into the view.
class EditBackgroundView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var image: Bitmap? = null
    private var color: Int? = null
    private var photo: Bitmap? = null
    private var amount = 1f
    val objectLayerView = ObjectLayer()

    inner class ObjectLayer {
        var transform = TransformInfo(0)

        fun setTransformInfo(info: TransformInfo) {
            transform = info
            invalidate()
        }
    }

    fun setInitialImageBitmap(bitmap: Bitmap) {
        image = bitmap
        invalidate()
    }

    fun setOpacity(id: String, opacity: Float) {
        // Setting a colour drops any photo, and setBlur does the reverse, so at most one
        // background is set.
        color = Color.parseColor(id)
        photo = null
        amount = opacity
        invalidate()
    }

    fun setBlur(id: String, blur: Float, transform: TransformInfo, callback: BlurCallback) {
        photo = callback(id)
        color = null
        amount = blur
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val image = image ?: return
        // Fits and centres the image. For example, a 500×500 image in a 1000×800 view gets scale
        // 1.6, is drawn at 800×800 and is shifted 100 to the right.
        val scale = min(width / image.width.toFloat(), height / image.height.toFloat())
        canvas.translate((width - image.width * scale) / 2, (height - image.height * scale) / 2)
        canvas.scale(scale, scale)
        drawBackground(canvas, image.width, image.height, color, photo, amount)
        // The rotation comes after the background is drawn, so only the cutout turns, about its
        // centre.
        canvas.rotate(objectLayerView.transform.value.toFloat(), image.width / 2f, image.height / 2f)
        canvas.drawBitmap(image, 0f, 0f, null)
    }
}

// amount (0..1): the colour's opacity, or the photo's blur.
fun drawBackground(canvas: Canvas, width: Int, height: Int, color: Int?, photo: Bitmap?, amount: Float) {
    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    if (photo != null) {
        // Blurs by shrinking the photo and stretching it back. Amount 0 gives factor 1, 0.5 gives
        // 8 and 1 gives 16, so a 1600-px-wide photo at 0.5 is drawn from a 200-px copy.
        val factor = 1 + (amount * 15).toInt()
        val small = Bitmap.createScaledBitmap(photo, max(1, photo.width / factor), max(1, photo.height / factor), true)
        canvas.drawBitmap(small, null, Rect(0, 0, width, height), paint)
    } else if (color != null) {
        paint.color = color
        // An opaque colour at amount 0.5 gets alpha 127. With neither a photo nor a colour,
        // nothing is drawn.
        paint.alpha = (Color.alpha(color) * amount).toInt()
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
