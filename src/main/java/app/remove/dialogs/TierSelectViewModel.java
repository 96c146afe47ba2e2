/*
 * Adds nothing to BaseViewModel and only passes the context, API, bitmap handler and subscription
 * repository through.
 */
package app.remove.dialogs;

import android.content.Context;
import app.network.ApiService;
import base.BaseViewModel;
import data.BitmapHandler;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class TierSelectViewModel extends BaseViewModel {
    public TierSelectViewModel(Context c, ApiService a, BitmapHandler b, SubscriptionRepository s) {
        super(c, a, b, s);
    }
}
