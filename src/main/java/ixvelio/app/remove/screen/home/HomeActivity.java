/*
 * Home screen. Its buttons open the picker with a service key, the full list of services, the
 * premium plans or the settings. A tutorial overlay stays until the stored flag says the tutorial
 * was completed. On a fresh launch the screen may also offer a premium plan popup, chosen from
 * remote config and the store's products.
 */
package ixvelio.app.remove.screen.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.datastore.preferences.protobuf.l1_2;

import app.remove.dialogs.DispatchingClickListener;

import base.BaseActivity;

import billing.PremiumProduct;

import config.RemoteConfigs;

import kotlin.jvm.internal.Reflection;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.PremiumPlan;
import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

import json.JsonConfigs;

import premium.popup.PremiumPlanPopupFragment;

public final class HomeActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public View tutorialView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        tutorialView = findViewById(R.id.tutorialView);
        findViewById(R.id.btnDismissTutorial).setOnClickListener(new DispatchingClickListener(this, 4));
        findViewById(R.id.btnPickImage).setOnClickListener(v -> startActivity(ImagePickerActivity.open(this, "remove_object")));
        findViewById(R.id.btnProfilePhoto).setOnClickListener(v -> startActivity(ImagePickerActivity.open(this, "profile_photo")));
        findViewById(R.id.btnAllServices).setOnClickListener(v -> startActivity(new Intent(this, HomeAllServiceActivity.class)));
        findViewById(R.id.btnPremium).setOnClickListener(v -> startActivity(new Intent(this, PremiumPlanActivity.class)));
        findViewById(R.id.btnSettings).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        // The overlay stays visible while tutorialCompleted has no value yet and whenever it is
        // false.
        getViewModel().tutorialCompleted.observe(this, completed ->
                tutorialView.setVisibility(Boolean.TRUE.equals(completed) ? View.GONE : View.VISIBLE));
        // Reads the stored flag, which fires the observer above.
        getViewModel().refreshTutorial();
        // Offered once a launch, not again after a rotation.
        if (savedInstanceState == null) {
            showOpenAppPopup();
        }
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) l1_2.f(this, null, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null);
    }

    /**
     * Only the view is hidden here. The stored flag and tutorialCompleted are not changed.
     */
    public final void hideTutorial() {
        tutorialView.setVisibility(View.GONE);
    }

    // The first plan marked is_open_app_popup that the store sells; no plans configured, no popup.
    private void showOpenAppPopup() {
        SubscriptionRepository repository = getViewModel().subscriptionRepository;
        PremiumPlan[] plans = JsonConfigs.fromJson(PremiumPlan[].class, RemoteConfigs.instance().getString("PREMIUM_PLANS"));
        // Premium users never get the popup.
        if (repository.isPremium() || plans == null) {
            return;
        }
        // Plans are tried in config order, and a flagged plan whose product the store does not
        // list is skipped. With plans A (not flagged), B (flagged, product missing) and C
        // (flagged, product sold), the popup shows C's product.
        for (PremiumPlan plan : plans) {
            // A null flag counts as not flagged.
            if (!Boolean.TRUE.equals(plan.isOpenAppPopup())) {
                continue;
            }
            for (PremiumProduct product : repository.getProducts()) {
                if (product.getProductId().equals(plan.getProductId())) {
                    new PremiumPlanPopupFragment(product).q0(K(), "PremiumPlanPopup");
                    return;
                }
            }
        }
    }
}
