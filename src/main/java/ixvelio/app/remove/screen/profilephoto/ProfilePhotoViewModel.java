/*
 * Turns a photo into profile photos. cutout sends the photo to the server and keeps the returned
 * cutout as a temp file. renderBitmap centres that cutout on a plain colour canvas of the
 * requested ratio. saveImageToGallery hands a request and a ratio index to
 * SaveImageToGalleryCoroutine. PhotoRequest compares by ratio and colour, so repeated requests
 * match each other.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import kotlinx.coroutines.flow.StateFlowKt;

import app.network.ApiService;

import app.remove.enhance.ResultViewModel;

import data.BitmapHandler;

import ixvelio.app.remove.data.ProfilePhotoConfig;
import ixvelio.app.remove.repository.SubscriptionRepository;

import java.util.LinkedHashSet;

import kotlinx.coroutines.flow.MutableStateFlow;

import model.GalleryImage;

import ui.LoadingState;

// Profile photos of the server's cutout; savedPhotos keeps the latest save per request.
public final class ProfilePhotoViewModel extends ResultViewModel {
    /**
     * Starts Idle. The screen shows its loader only while the value is Loading.
     */
    public final MutableStateFlow loadingState = StateFlowKt.MutableStateFlow(LoadingState.Idle.INSTANCE);
    public final MutableStateFlow lastSavedPhoto = StateFlowKt.MutableStateFlow(null);
    public final LinkedHashSet<SavedPhoto> savedPhotos = new LinkedHashSet<>();

    public ProfilePhotoViewModel(Context context, ApiService api, BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository) {
        super(context, api, bitmapHandler, subscriptionRepository);
    }

    // imagePath stays null when the cutout fails.
    public final void cutout(String photoPath) {
        try {
            imagePath = bitmapHandler.saveTemp(download(await(api.makePassportPhoto(part("image", photoPath))).getImage()), "cutout");
        } catch (Exception e) {
            fail(e);
        }
    }

    public static Bitmap renderBitmap(ProfilePhotoViewModel vm, PhotoRequest request) {
        Bitmap cutout = vm.bitmapHandler.loadBitmap(vm.imagePath);
        // Ratio width and height are strings parsed as floats, and text that is not a number
        // throws NumberFormatException.
        float aspect = Float.parseFloat(request.ratio.getWidth()) / Float.parseFloat(request.ratio.getHeight());
        // The canvas is never smaller than the cutout. With a 3 by 4 ratio (aspect 0.75) and a
        // 600x1000 cutout, width is max(600, 750) = 750 and height is 1000, so the cutout sits 75
        // px in from each side. A 1000x600 cutout gives a 1000x1333 canvas with 366.5 px above and
        // below.
        int width = Math.max(cutout.getWidth(), Math.round(cutout.getHeight() * aspect));
        int height = Math.round(width / aspect);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot read.
        canvas.drawColor(Color.parseColor(request.colour));
        canvas.drawBitmap(cutout, (width - cutout.getWidth()) / 2f, (height - cutout.getHeight()) / 2f, null);
        return output;
    }

    public final void saveImageToGallery(PhotoRequest request, int index) {
        kotlinx.coroutines.h_2.g(b2.m_2.j(this), null, 0, new SaveImageToGalleryCoroutine(this, request, index, null), 3);
    }

    public static final class PhotoRequest {
        public final ProfilePhotoConfig.ProfilePhotoRatio ratio;
        public final String colour;

        public PhotoRequest(ProfilePhotoConfig.ProfilePhotoRatio ratio, String colour) {
            this.ratio = ratio;
            this.colour = colour;
        }

        @Override
        public final boolean equals(Object o) {
            // Both fields must be non-null, because equals and hashCode call them directly.
            return o instanceof PhotoRequest && ratio.equals(((PhotoRequest) o).ratio) && colour.equals(((PhotoRequest) o).colour);
        }

        @Override
        public final int hashCode() {
            return ratio.hashCode() * 31 + colour.hashCode();
        }
    }

    // index: the ratio's place in the list.
    public static final class SavedPhoto {
        /**
         * equals is not overridden here, so two SavedPhoto objects stay distinct in savedPhotos
         * even when their requests are equal.
         */
        public final GalleryImage image;
        public final PhotoRequest request;
        public final int index;

        public SavedPhoto(GalleryImage image, PhotoRequest request, int index) {
            this.image = image;
            this.request = request;
            this.index = index;
        }
    }
}
