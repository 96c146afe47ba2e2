/*
 * Keeps the tutorial flag in the snap_edit shared preferences and exposes it as LiveData.
 */
package ixvelio.app.remove.screen.home;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiService;

import base.BaseViewModel;

import data.BitmapHandler;

import ixvelio.app.remove.repository.SubscriptionRepository;

// tutorialCompleted is empty until the first refreshTutorial.
public final class HomeViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> tutorialCompleted = new MutableLiveData<>();

    public HomeViewModel(Context context, ApiService api, BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository) {
        super(context, api, bitmapHandler, subscriptionRepository);
    }

    public final void completeTutorial() {
        // apply writes asynchronously and does not touch tutorialCompleted, so observers see the
        // change only after refreshTutorial.
        context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("tutorial_completed", true).apply();
    }

    public final void refreshTutorial() {
        // A missing key reads as false, so a new install shows the tutorial.
        tutorialCompleted.setValue(context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("tutorial_completed", false));
    }
}
