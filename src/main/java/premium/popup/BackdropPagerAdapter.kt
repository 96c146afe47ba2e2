/*
 * Pager adapter that shows each BackdropItem's text in a full-size, centred TextView. It also has
 * a suspend loop that turns the pager one page at a time forever; the loop ends only when its
 * coroutine is cancelled, which delay notices.
 */
package premium.popup

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.delay

data class BackdropItem(
    val key: String?,
    val text: String
)

class BackdropPagerAdapter(
    private val items: List<BackdropItem>
) : RecyclerView.Adapter<BackdropPagerAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            gravity = Gravity.CENTER
        }
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].text
    }

    override fun getItemCount() = items.size

    suspend fun startAutoScroll(pager: ViewPager2, intervalMs: Long) {
        // With zero or one page there is nothing to turn, so it returns at once.
        if (itemCount < 2) return
        while (true) {
            delay(intervalMs)
            // With 3 pages the pager goes 0, 1, 2, 0 and so on, with each step animated.
            pager.setCurrentItem((pager.currentItem + 1) % itemCount, true)
        }
    }
}
