package app.remove.dialogs;

import android.content.Context;
import androidx.appcompat.widget.o_2;
import app.network.ApiService;
import base.BaseViewModel;
import data.BitmapHandler;
import ixvelio.app.remove.repository.SubscriptionRepository;
import kotlinx.coroutines.flow.m0_2;

public final class TierSelectViewModel extends BaseViewModel {
    // Whether the user is premium, read from the store when the dialog opens.
    public final m0_2 isPremium;

    public TierSelectViewModel(Context c, ApiService a, BitmapHandler b, SubscriptionRepository s) {
        super(c, a, b, s);
        this.isPremium = o_2.f(s.isPremium());
    }
}
