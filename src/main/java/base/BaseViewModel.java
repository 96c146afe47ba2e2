/*
 * Holds the four shared services that each screen's view model receives through its constructor,
 * and exposes them to subclasses as final fields.
 */
package base;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.network.ApiService;

import data.BitmapHandler;

import ixvelio.app.remove.repository.SubscriptionRepository;

// The services every screen's view model gets from the registry.
public class BaseViewModel extends ViewModel {
    public final Context context;
    public final ApiService api;
    public final BitmapHandler bitmapHandler;
    public final SubscriptionRepository subscriptionRepository;

    /**
     * Stored as given, and never reassigned after construction.
     */
    public BaseViewModel(Context context, ApiService api, BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository) {
        this.context = context;
        this.api = api;
        this.bitmapHandler = bitmapHandler;
        this.subscriptionRepository = subscriptionRepository;
    }
}
