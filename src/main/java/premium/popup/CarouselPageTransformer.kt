/*
 * Lays out ViewPager2 pages as a carousel each time they move.
 */
package premium.popup

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min

// Pages of childWidth, pulled offsetPx towards the centre per page away so neighbours peek.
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
        val slotWidth = (page.parent as? View)?.width ?: childWidth
        // Example with parent width 1080, child 800 and offset 200: centring gives 140, so the
        // next page (position 1) gets -60. Scale is 1 at the centre, 0.925 half a page away and
        // 0.85 from one page out.
        page.translationX = (slotWidth - childWidth) / 2f - position * offsetPx
        val scale = 1f - 0.15f * min(abs(position), 1f)
        page.scaleX = scale
        page.scaleY = scale
    }
}
