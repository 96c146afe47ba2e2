/*
 * Answers premium status and the product list straight from StoreStandIn and keeps no state.
 * getProducts builds a new list on each call, wrapping each store product in a PremiumProduct in
 * store order.
 */
package ixvelio.app.remove.repository;

import android.content.Context;

import billing.PremiumProduct;
import billing.store.StoreStandIn;

import java.util.ArrayList;
import java.util.List;

// What the store says the user owns and sells.
public final class SubscriptionRepository {
    public SubscriptionRepository(Context context) {
    }

    public final boolean isPremium() {
        return StoreStandIn.isPremium();
    }

    public final List<PremiumProduct> getProducts() {
        List<PremiumProduct> products = new ArrayList<>();
        for (StoreStandIn.Product details : StoreStandIn.PRODUCTS) {
            products.add(new PremiumProduct(details));
        }
        return products;
    }
}
