/*
 * Lists the store's premium products for purchase and closes once a purchase succeeds. A failed
 * purchase shows a short toast and leaves the list in place. Other states change nothing.
 */
package ixvelio.app.remove.screen.premium;

import android.os.Bundle;
import android.widget.Toast;

import androidx.datastore.preferences.protobuf.l1_2;
import androidx.recyclerview.widget.RecyclerView;

import adapters.PremiumPlanAdapter;

import app.remove.dialogs.DispatchingClickListener;
import app.remove.listeners.ActivityClickListener;

import base.BaseActivity;

import billing.PremiumProduct;

import kotlin.jvm.internal.Reflection;

import ixvelio.app.remove.R;

import purchase.PremiumPlanViewModel;
import purchase.PremiumState;

// The intent's "product_id", when given, starts selected.
public final class PremiumPlanActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public static final int CLASS_INIT = 0;
    /**
     * Holds the product list and the current selection that this screen reads and sets.
     */
    public PremiumPlanAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_plan);
        adapter = new PremiumPlanAdapter(getViewModel().subscriptionRepository.getProducts());
        String productId = getIntent().getStringExtra("product_id");
        // A null or unknown product_id selects nothing. If several products matched, the last one
        // would win.
        for (PremiumProduct product : adapter.products) {
            if (product.getProductId().equals(productId)) {
                adapter.selectedProduct = product;
            }
        }
        ((RecyclerView) findViewById(R.id.rvPlans)).setAdapter(adapter);
        findViewById(R.id.btnSubscribe).setOnClickListener(new DispatchingClickListener(this, 5));
        findViewById(R.id.tvTerms).setOnClickListener(new ActivityClickListener(this, 6));
        getViewModel().getPremiumState().observe(this, state -> {
            // Success finishes the screen and returns to whoever opened it.
            if (state instanceof PremiumState.Success) {
                finish();
            } else if (state instanceof PremiumState.Failed) {
                Toast.makeText(this, R.string.premium_plan_purchase_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final PremiumPlanViewModel getViewModel() {
        return (PremiumPlanViewModel) l1_2.f(this, null, Reflection.getOrCreateKotlinClass(PremiumPlanViewModel.class), null);
    }
}
