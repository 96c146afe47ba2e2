/*
 * Fetches the restored photo from the server through the inherited api, part, await, download and
 * fail helpers, keeps it in restored and posts it to image.
 */
package ixvelio.app.remove.screen.restore;

import android.content.Context;
import android.graphics.Bitmap;
import app.network.ApiService;
import app.remove.enhance.ResultViewModel;
import data.BitmapHandler;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class RestorationViewModel extends ResultViewModel {
    public Bitmap restored;

    public RestorationViewModel(Context c, ApiService a, BitmapHandler b, SubscriptionRepository s) {
        super(c, a, b, s);
    }

    // The only mode sent is 3 (restored): the photo is restored on the first switch and kept after that.
    public void selectMode(int mode) {
        // A failed fetch leaves restored null, so the next call asks the server again; after a
        // success no further request is made.
        if (restored == null) {
            try {
                restored = download(await(api.restoreImage(part("image", imagePath))).getImage());
            } catch (Exception e) {
                fail(e);
            }
        }
        if (restored != null) image.setValue(restored);
    }
}
