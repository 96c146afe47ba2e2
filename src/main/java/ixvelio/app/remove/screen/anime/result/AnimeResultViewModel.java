/*
 * Runs one anime request for the loaded image and publishes the downloaded result into image. Any
 * failure in the upload, the request or the download goes to fail. handleAction acts only on
 * ACTION_SAVE.
 */
package ixvelio.app.remove.screen.anime.result;

import android.content.Context;
import app.network.ApiService;
import app.remove.enhance.ResultViewModel;
import data.BitmapHandler;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class AnimeResultViewModel extends ResultViewModel {
    public static final int ACTION_SAVE = 3;

    public AnimeResultViewModel(Context c, ApiService a, BitmapHandler b, SubscriptionRepository s) {
        super(c, a, b, s);
    }

    public void generate() {
        try {
            image.setValue(download(await(api.generateAnime(part("image", imagePath), null, null, null, null)).getImage()));
        } catch (Exception e) {
            fail(e);
        }
    }

    public void handleAction(int action) {
        if (action == ACTION_SAVE) save();
    }
}
