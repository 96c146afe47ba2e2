/*
 * Navigation targets plus a helper that opens a url with ACTION_VIEW. A Screen starts its own
 * destination from a given activity. Premium opens PremiumPlanActivity with its product id in the
 * product_id extra, and it can be built directly or from a PremiumProduct.
 */
package premium.popup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import billing.PremiumProduct
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

sealed class Screen {
    abstract fun navigate(activity: Activity)

    class Premium(private val productId: String) : Screen() {
        override fun navigate(activity: Activity) {
            activity.startActivity(
                Intent(activity, PremiumPlanActivity::class.java).putExtra("product_id", productId)
            )
        }

        companion object {
            fun from(plan: PremiumProduct) = Premium(plan.productId)
        }
    }
}

// A link nothing can open is ignored.
fun Context.tryToOpen(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
    }
}
