/*
 * Holds the working photo's path and publishes the current bitmap, the saved gallery entry and any
 * error text as LiveData. Subclasses build uploads with part and text, run calls through await,
 * fetch result images with download and route failures to fail. save stores whatever result
 * returns, and subclasses override result to choose what is kept.
 */
package app.remove.enhance;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.lifecycle.MutableLiveData;
import java.nio.file.Files;
import java.nio.file.Paths;
import app.network.ApiService;
import base.BaseViewModel;
import data.BitmapHandler;
import ixvelio.app.remove.R;
import ixvelio.app.remove.repository.SubscriptionRepository;
import jk.c0_2;
import model.GalleryImage;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.k0_2;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

// Feature screens' base: API calls are waited for in place, so a result is ready when its click returns.
public abstract class ResultViewModel extends BaseViewModel {
    public final MutableLiveData<Bitmap> image = new MutableLiveData<>();
    public final MutableLiveData<GalleryImage> saved = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();
    /**
     * Set by load and read by subclasses when they upload the original photo.
     */
    public String imagePath;

    protected ResultViewModel(Context c, ApiService a, BitmapHandler b, SubscriptionRepository s) {
        super(c, a, b, s);
    }

    public void load(String path) {
        imagePath = path;
        // Decodes on the calling thread. image becomes null when the path is null or not a
        // readable image.
        image.setValue(bitmapHandler.loadBitmap(path));
    }

    public void save() {
        saved.setValue(BitmapHandler.saveToGallery(bitmapHandler, result(), context.getString(R.string.app_name)));
    }

    protected Bitmap result() {
        return image.getValue();
    }

    protected void fail(Exception e) {
        im.a_2.a.g(e);
        // String.valueOf turns a missing message into the text null, so error is never set to a
        // null value.
        error.setValue(String.valueOf(e.getMessage()));
    }

    public static <T> T await(k0_2<c0_2<T>> call) throws Exception {
        // runBlocking holds the calling thread until the call's await completes, and then body
        // checks the status.
        return body(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> call.await(c)));
    }

    public Bitmap download(String url) throws Exception {
        ResponseBody body = body(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> api.downloadFile(url, c)));
        // bytes() reads the whole body into memory. decodeByteArray returns null when the bytes
        // are not an image.
        byte[] bytes = body.bytes();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static MultipartBody.Part part(String name, String path) throws Exception {
        return MultipartBody.Part.createFormData(name, name + ".png", RequestBody.create(Files.readAllBytes(Paths.get(path)), MediaType.parse("image/*")));
    }

    public static MultipartBody.Part text(String name, String value) {
        // Has no filename, so the server receives a plain form value.
        return MultipartBody.Part.createFormData(name, null, RequestBody.create(value, MediaType.parse("text/plain")));
    }

    /**
     * For example, a 404 reply throws with the message HTTP 404, which fail then shows as the
     * error text.
     */
    private static <T> T body(c0_2<T> response) {
        // A failed call carries no body; its code tells the screen what went wrong.
        if (!response.isSuccessful()) throw new IllegalStateException("HTTP " + response.code());
        return response.body();
    }
}
