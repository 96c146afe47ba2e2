/*
 * Holds the two file paths the crop screen works on, read from the fragment's argument bundle.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.os.Bundle;

public final class CropImageFragmentArgs {
    public final String bitmapPath;
    public final String maskPath;

    public CropImageFragmentArgs(String bitmapPath, String maskPath) {
        this.bitmapPath = bitmapPath;
        this.maskPath = maskPath;
    }

    public final String getBitmapPath() {
        return bitmapPath;
    }

    public final String getMaskPath() {
        return maskPath;
    }

    public static CropImageFragmentArgs fromBundle(Bundle bundle) {
        // A missing key gives null. The keys match the ones EditBackgroundFragment puts when it
        // opens the crop screen.
        return new CropImageFragmentArgs(bundle.getString("bitmapPath"), bundle.getString("maskPath"));
    }
}
