/*
 * Fetches the available styles and sends the loaded photo with a chosen style to the restyle API,
 * then publishes the returned image.
 */
package app.remove.restyle;

import android.content.Context;
import kotlinx.coroutines.flow.StateFlowKt;
import java.util.ArrayList;
import java.util.List;
import app.network.ApiService;
import app.remove.enhance.ResultViewModel;
import data.BitmapHandler;
import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.repository.SubscriptionRepository;
import kotlinx.coroutines.flow.MutableStateFlow;

// isUnlocked (the tier dialog's free choice) lets a user without premium save.
public final class RestyleViewModel extends ResultViewModel {
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(new UiState(""));
    public boolean isUnlocked;

    public RestyleViewModel(Context c, ApiService a, BitmapHandler b, SubscriptionRepository s) {
        super(c, a, b, s);
    }

    /**
     * Never returns null. A null list or a failed call gives an empty list, and a failure also
     * reaches error through fail.
     */
    public List<Effect> styles() {
        try {
            List<Effect> styles = await(api.getRestyleStyles()).getStyles();
            if (styles != null) return styles;
        } catch (Exception e) {
            fail(e);
        }
        return new ArrayList<>();
    }

    public void restyle(Effect style) {
        // Set before the call, so the chosen style shows as selected even when the request fails.
        uiState.setValue(new UiState(style.getId()));
        try {
            // Always uploads the photo at imagePath, so each style applies to the original rather
            // than to the previous result. The premium field is sent as the text true or false.
            image.setValue(download(await(api.restyleImage(part("image", imagePath), text("style_id", style.getId()),
                    text("premium", String.valueOf(subscriptionRepository.isPremium())))).getImage()));
        } catch (Exception e) {
            fail(e);
        }
    }

    public static final class UiState {
        public final String styleId;

        public UiState(String styleId) {
            this.styleId = styleId;
        }
    }
}
