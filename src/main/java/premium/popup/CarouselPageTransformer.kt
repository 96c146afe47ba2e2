package premium.popup

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min

/**
 * Gives each page childWidth and pulls it towards the centre by offsetPx per page away, so the
 * neighbours peek beside the current page; side pages shrink a little.
 */
class CarouselPageTransformer(
    private val offsetPx: Int,
    private val childWidth: Int
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.layoutParams?.let {
            if (it.width != childWidth) {
                it.width = childWidth
                page.layoutParams = it
            }
        }
        // The narrowed page is centred in its slot first.
        val slotWidth = (page.parent as? View)?.width ?: childWidth
        page.translationX = (slotWidth - childWidth) / 2f - position * offsetPx
        val scale = 1f - 0.15f * min(abs(position), 1f)
        page.scaleX = scale
        page.scaleY = scale
    }
}
