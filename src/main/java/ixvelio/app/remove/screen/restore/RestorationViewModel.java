package ixvelio.app.remove.screen.restore;

import android.content.Context;
import android.graphics.Bitmap;
import app.network.ApiService;
import app.remove.enhance.ResultViewModel;
import data.BitmapHandler;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class RestorationViewModel extends ResultViewModel {
    // Mode 3 shows the restored photo, any other mode the original.
    public static final int MODE_RESTORED = 3;
    public int mode;
    public Bitmap original;
    public Bitmap restored;

    public RestorationViewModel(Context c, ApiService a, BitmapHandler b, SubscriptionRepository s) {
        super(c, a, b, s);
    }

    @Override
    public void load(String path) {
        super.load(path);
        original = image.getValue();
    }

    // The photo is restored on the first switch to the restored mode and kept after that.
    public void selectMode(int mode) {
        this.mode = mode;
        if (mode == MODE_RESTORED && restored == null) {
            try {
                restored = download(await(api.restoreImage(part("image", imagePath))).getImage());
            } catch (Exception e) {
                im.a_2.a.g(e);
            }
        }
        image.setValue(mode == MODE_RESTORED && restored != null ? restored : original);
    }
}
