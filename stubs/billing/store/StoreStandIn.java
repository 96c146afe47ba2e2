// Plain stand-in for the app store's billing service.
package billing.store;

import java.util.Arrays;
import java.util.List;

public final class StoreStandIn {
    // Owned only when a test says so; nothing in the app sets it.
    private static boolean premium;

    public static final class Product {
        public final String productId;
        public final String title;
        public final long priceCents;
        public final long offerPriceCents;
        // ISO-8601 periods; a product without a billing period is a one-time purchase.
        public final String billingPeriod;
        public final String trialPeriod;

        public Product(String productId, String title, long priceCents, long offerPriceCents, String billingPeriod, String trialPeriod) {
            this.productId = productId;
            this.title = title;
            this.priceCents = priceCents;
            this.offerPriceCents = offerPriceCents;
            this.billingPeriod = billingPeriod;
            this.trialPeriod = trialPeriod;
        }
    }

    public static final List<Product> PRODUCTS = Arrays.asList(
            new Product("premium_weekly", "Weekly plan", 699, 499, "P1W", "P3D"),
            new Product("premium_monthly", "Monthly plan", 1299, 999, "P1M", null),
            new Product("premium_yearly", "Yearly plan", 5999, 2999, "P1Y", null),
            new Product("premium_lifetime", "Lifetime plan", 9999, 6999, null, null));

    public static boolean isPremium() {
        return premium;
    }

    // Nothing is ever charged here, so a purchase grants only what the user already owns.
    public static boolean purchase(String productId) {
        return premium;
    }

    public static void setPremiumForTest(boolean value) {
        premium = value;
    }
}
