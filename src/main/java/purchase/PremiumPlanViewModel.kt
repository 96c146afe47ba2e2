/*
 * Reports a purchase attempt through premiumState. StoreStandIn.purchase is asked about the
 * product's id: true posts Success, and false posts Failed with reason unpaid.
 */
package purchase

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.network.ApiService
import base.BaseViewModel
import billing.PremiumProduct
import billing.store.StoreStandIn
import data.BitmapHandler
import ixvelio.app.remove.repository.SubscriptionRepository

class PremiumPlanViewModel(
    context: Context,
    api: ApiService,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository
) : BaseViewModel(context, api, bitmapHandler, subscriptionRepository) {

    val premiumState = MutableLiveData<PremiumState>()

    fun purchase(activity: Activity, product: PremiumProduct) {
        // Assigned through value, so purchase has to be called on the main thread.
        premiumState.value = if (StoreStandIn.purchase(product.productId)) PremiumState.Success
        else PremiumState.Failed("unpaid")
    }
}
