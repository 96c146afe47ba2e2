/*
 * Exposes a store product's title, prices, trial and billing period as values ready for display.
 */
package billing

import billing.store.StoreStandIn
import java.util.Locale

// Amounts are in cents, periods ISO-8601 ("P1W").
class PremiumProduct(private val details: StoreStandIn.Product) {
    val productId: String get() = details.productId

    /**
     * For example, 999 and 499 cents give 500 * 100 / 999 = 50 after integer division. A price of
     * 0 or less returns 0 instead of dividing.
     */
    val discountPercent: Int
        get() = if (details.priceCents <= 0) 0
        else ((details.priceCents - details.offerPriceCents) * 100 / details.priceCents).toInt()

    fun hasFreeTrial() = details.trialPeriod != null

    fun trialDuration(): String = details.trialPeriod ?: ""

    fun price() = format(details.priceCents)

    fun discountedPrice() = format(details.offerPriceCents)

    fun title(): String = details.title

    fun isRecurring() = details.billingPeriod != null

    fun isLifetime() = details.billingPeriod == null

    fun billingPeriod(): String = details.billingPeriod ?: ""

    // "P3M" gives 3 and "M".
    fun periodCount() = billingPeriod().filter { it.isDigit() }.toIntOrNull() ?: 1

    fun periodUnit() = billingPeriod().takeLast(1)

    /**
     * For example, 1999 becomes $19.99 and 5 becomes $0.05.
     */
    private fun format(cents: Long) = String.format(Locale.US, "$%d.%02d", cents / 100, cents % 100)
}
