/*
 * Saves a rendered profile photo to the gallery, as a coroutine body that holds the view model,
 * the photo request and an index. It first moves the view model's loading state to Loading(false).
 * It then renders the bitmap, rescales it to the request's ratio and saves it under the app's
 * name. Next it replaces earlier saved entries for the same request with the new one and publishes
 * that entry as the last saved photo. Any Exception is passed to im.a_2.a.g instead of being
 * rethrown, and the loading state is set to Idle at the end in either case.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Bitmap;

import java.util.LinkedHashSet;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import data.BitmapHandler;

import model.GalleryImage;

import ixvelio.app.remove.data.ProfilePhotoConfig;

import ui.LoadingState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel$saveImageToGallery$1", f = "ProfilePhotoViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageToGalleryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfilePhotoViewModel viewModel;
    public final ProfilePhotoViewModel.PhotoRequest request;
    public final int index;

    public SaveImageToGalleryCoroutine(ProfilePhotoViewModel viewModel, ProfilePhotoViewModel.PhotoRequest request, int index, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.request = request;
        this.index = index;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh instance with the same view model, request and index, so each run starts
        // from the captured values; the value argument is ignored.
        int index = this.index;
        return (Continuation<Unit>) (Continuation) new SaveImageToGalleryCoroutine(viewModel, request, index, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body of a new instance at once with Unit; the body has no suspension point, so
        // the whole save finishes within this call.
        return ((SaveImageToGalleryCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ProfilePhotoViewModel.PhotoRequest request = this.request;
        // Rethrows a failure that the coroutine was resumed with, before any state is touched.
        ResultKt.throwOnFailure(result);
        ProfilePhotoViewModel viewModel = this.viewModel;
        MutableStateFlow stateFlow = viewModel.loadingState;
        Object nextValue;
        // Compare-and-set loop that retries until Loading(false) is swapped in, so a write made at
        // the same time is not lost between the read and the write; the old value is not used.
        do {
            Object value;
            nextValue = value = stateFlow.getValue();
            LoadingState state = (LoadingState) value;
        } while (!stateFlow.compareAndSet(nextValue, new LoadingState.Loading(false)));
        l1: {
            Exception failure;
            l2: {
                ProfilePhotoViewModel.SavedPhoto saved;
                try {
                    Bitmap bitmap = ProfilePhotoViewModel.renderBitmap(viewModel, request);
                    ProfilePhotoConfig.ProfilePhotoRatio ratio = request.ratio;
                    Intrinsics.checkNotNullParameter(ratio, "<this>");
                    // Pixels per unit are 300 when the unit is "in" and 118 for any other unit
                    // string. For example, a 1.5 by 2 "in" ratio becomes 450 by 600 pixels, and a
                    // 3.5 by 4.5 ratio in another unit becomes 413 by 531; the int cast truncates
                    // rather than rounds.
                    int size = Intrinsics.areEqual(ratio.getUnit(), "in") ? 300 : 118;
                    // parseFloat throws NumberFormatException on a non-numeric width or height;
                    // that is caught below like any other save failure.
                    float width = Float.parseFloat(ratio.getWidth());
                    float scale = size;
                    int scaledHeight = (int) (Float.parseFloat(ratio.getHeight()) * scale);
                    Number number = (int) (width * scale);
                    Number number1 = scaledHeight;
                    // Filtered scaling to the exact target size; if the rendered bitmap has a
                    // different aspect, the image is stretched to fit.
                    Bitmap targetBitmap = Bitmap.createScaledBitmap(bitmap, number.intValue(), number1.intValue(), true);
                    BitmapHandler bitmapHandler = viewModel.bitmapHandler;
                    Intrinsics.checkNotNullExpressionValue(targetBitmap, "targetBitmap");
                    String appName = viewModel.context.getString(ixvelio.app.remove.R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(appName, "context.getString(R.string.app_name)");
                    GalleryImage galleryImage = BitmapHandler.saveToGallery(bitmapHandler, targetBitmap, appName);
                    saved = new ProfilePhotoViewModel.SavedPhoto(galleryImage, request, this.index);
                } catch (Exception e) {
                    failure = e;
                    break l2;
                }
                // Reached only after rendering and saving succeed; a failure there jumps straight
                // to the handler below.
                LinkedHashSet savedPhotos = viewModel.savedPhotos;
                try {
                    SaveRequestFilter filter = new SaveRequestFilter(request);
                    Intrinsics.checkNotNullParameter(savedPhotos, "<this>");
                    // Drops the entries that SaveRequestFilter matches for this request, then
                    // appends the new one, which lands last in the set's insertion order.
                    CollectionsKt.removeAll(savedPhotos, filter);
                    savedPhotos.add(saved);
                    MutableStateFlow lastSavedPhoto = viewModel.lastSavedPhoto;
                    Object nextSaved;
                    // Same retry loop as for the loading state, here publishing the new photo as
                    // lastSavedPhoto.
                    do {
                        Object value;
                        nextSaved = value = lastSavedPhoto.getValue();
                        ProfilePhotoViewModel.SavedPhoto current = (ProfilePhotoViewModel.SavedPhoto) value;
                    } while (!lastSavedPhoto.compareAndSet(nextSaved, saved));
                    break l1;
                } catch (Exception e) {
                    failure = e;
                }
            }
            // An Exception from rendering, scaling, saving or updating the collections ends up
            // here; execution then continues to the reset below instead of leaving the coroutine.
            im.a_2.a.g(failure);
        }
        MutableStateFlow flow;
        Object nextState;
        // Runs on both the success path and the handled-failure path, so an Exception never leaves
        // the state at Loading; an Error, or a throw from the handler, would skip this reset.
        do {
            flow = viewModel.loadingState;
            Object value;
            nextState = value = flow.getValue();
            LoadingState state = (LoadingState) value;
        } while (!flow.compareAndSet(nextState, LoadingState.Idle.INSTANCE));
        return Unit.INSTANCE;
    }
}
