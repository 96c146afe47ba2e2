/*
 * Sends the editor's server calls. Detection uploads the image with an opaque black mask of the
 * same size and publishes what it finds through objects. erase uploads the shown image with the
 * user's mask and puts the result into image. oneTouch fetches suggestions. Every bitmap travels
 * as a PNG multipart part built by pngPart.
 */
package ixvelio.app.remove.screen.editor;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiService;

import app.remove.enhance.ResultViewModel;

import data.BitmapHandler;

import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.network.model.ScanObjectResponse;
import ixvelio.app.remove.repository.SubscriptionRepository;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Locale;

import jk.c0_2;

import kotlinx.coroutines.k0_2;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class RemoveObjectViewModel extends ResultViewModel {
    // The objects found in the image; null once detection has failed.
    public final MutableLiveData<List<DetectObjectModel>> objects = new MutableLiveData<>();

    public RemoveObjectViewModel(Context context, ApiService api, BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository) {
        super(context, api, bitmapHandler, subscriptionRepository);
    }

    public static MultipartBody.Part pngPart(String name, Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect. The whole encoded image is held in
        // memory, and the file name is name plus .png, for example mask.png.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return MultipartBody.Part.createFormData(name, name + ".png", RequestBody.create(out.toByteArray(), MediaType.parse("image/png")));
    }

    // The call runs on the IO dispatcher.
    public final void detectObjects(Bitmap image) {
        Bitmap mask = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        mask.eraseColor(0xff000000);
        // The language is the default locale's code, for example en.
        k0_2<c0_2<ScanObjectResponse>> call = api.detectObjects(Locale.getDefault().getLanguage(), pngPart("image", image), pngPart("mask", mask));
        call.start();
        call.invokeOnCompletion(error -> {
            List<DetectObjectModel> found = null;
            if (error != null) {
                im.a_2.a.g(error);
            } else if (call.getCompleted().isSuccessful() && call.getCompleted().body() != null) {
                found = call.getCompleted().body().getObjects();
            }
            // A thrown error, an unsuccessful response or an empty body all post null, which the
            // screen shows as a failed detection. postValue is used because the handler may run
            // off the main thread.
            objects.postValue(found);
            return kotlin.Unit.INSTANCE;
        });
    }

    // No mask (nothing drawn): an all black one, as RGB_565 starts.
    public final void erase(Bitmap mask, List<String> ids, List<String> types) {
        Bitmap shown = image.getValue();
        try {
            // ids and types are sent comma-joined, so ids 3 and 7 become 3,7.
            image.setValue(download(await(api.eraseObject(pngPart("image", shown), pngPart("mask", mask != null ? mask : Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.RGB_565)),
                    text("ids", String.join(",", ids)), text("types", String.join(",", types)), null)).getImage()));
        } catch (Exception e) {
            // On failure, image keeps the old picture.
            fail(e);
        }
    }

    public final List<DetectObjectModel> oneTouch(Bitmap image) {
        try {
            return await(api.getOneTouchSuggestions(pngPart("image", image), null)).getObjects();
        } catch (Exception e) {
            fail(e);
            // A failure gives an empty list rather than null, so the pad always receives a list.
            return List.of();
        }
    }
}
