/*
 * Keeps final references to the premium popup's views: the backdrop pager, the subscribe and close
 * buttons, and the price, plan and policy texts. The constructor only stores what it is given, so
 * each view must already exist and be found by the caller.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class PopupPremiumPlanBinding {
    public final CoordinatorLayout root;
    public final ViewPager2 backdropPager;
    public final AppCompatButton btnSubscribe;
    public final AppCompatImageButton ibClose;
    public final TextView tvDiscountPercent;
    public final TextView tvDiscountPrice;
    public final TextView tvOriginalPrice;
    public final TextView tvPurchaseGuideline;
    public final TextView tvSeeAllPlans;
    public final TextView tvSubscriptionAction;
    public final TextView tvSubscriptionName;
    public final TextView tvTermAndPolicy;

    /**
     * Eight TextView parameters sit in a row, so two swapped arguments still compile and would
     * put, say, the discount price in the original-price field. Match the order field by field.
     */
    public PopupPremiumPlanBinding(CoordinatorLayout root, ViewPager2 backdropPager, AppCompatButton btnSubscribe, AppCompatImageButton ibClose, TextView tvDiscountPercent, TextView tvDiscountPrice, TextView tvOriginalPrice, TextView tvPurchaseGuideline, TextView tvSeeAllPlans, TextView tvSubscriptionAction, TextView tvSubscriptionName, TextView tvTermAndPolicy) {
        this.root = root;
        this.backdropPager = backdropPager;
        this.btnSubscribe = btnSubscribe;
        this.ibClose = ibClose;
        this.tvDiscountPercent = tvDiscountPercent;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPurchaseGuideline = tvPurchaseGuideline;
        this.tvSeeAllPlans = tvSeeAllPlans;
        this.tvSubscriptionAction = tvSubscriptionAction;
        this.tvSubscriptionName = tvSubscriptionName;
        this.tvTermAndPolicy = tvTermAndPolicy;
    }
}
