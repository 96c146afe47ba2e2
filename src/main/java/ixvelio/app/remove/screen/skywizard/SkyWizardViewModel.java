/*
 * View model of the sky editor. uiState holds the current SkyWizardState, state() reads it, and
 * every step replaces it with a new one. reset clears the mask and result and marks the state
 * loading. loadImage makes sure the sky list is present and then loads the photo. process uses the
 * first sky when no style is chosen, and asks for a new mask only after reset has cleared the old
 * one.
 */
package ixvelio.app.remove.screen.skywizard;

import android.content.Context;
import android.graphics.Bitmap;
import kotlinx.coroutines.flow.StateFlowKt;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import app.network.ApiService;
import app.remove.enhance.ResultViewModel;
import data.BitmapHandler;
import ixvelio.app.remove.data.PhotoBackground;
import ixvelio.app.remove.repository.SubscriptionRepository;
import kotlinx.coroutines.flow.MutableStateFlow;

// Replaces the photo's sky through the server's sky mask.
public final class SkyWizardViewModel extends ResultViewModel {
    public final Stack<String> undoStack = new Stack<>();
    public final Stack<String> redoStack = new Stack<>();
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(new SkyWizardState(null, null, null, 0, null, 1f, 1f, new ArrayList<>(), null, null, false, false));

    public SkyWizardViewModel(Context c, ApiService a, BitmapHandler b, SubscriptionRepository s) {
        super(c, a, b, s);
    }

    public SkyWizardState state() {
        return (SkyWizardState) uiState.getValue();
    }

    public void chooseStyle(String style) {
        // Every choice is pushed, even a repeat of the current style, and the redo history is
        // dropped.
        undoStack.push(style);
        redoStack.clear();
        // 4079 keeps every field but the style.
        uiState.setValue(SkyWizardState.copy(state(), null, null, null, 0, style, 0f, 0f, null, null, null, false, false, 4079));
        // The mask stays in the state, so a style change costs one sky download and one blend
        // rather than a new mask request.
        kotlinx.coroutines.h_2.g(b2.m_2.j(this), null, 0, new SkyWizardProcessJob(this, null), 3);
    }

    // Keeps the style, sliders and loaded styles; the mask is asked for again.
    void reset() {
        SkyWizardState s = state();
        // loading becomes true here and loadImage keeps it; among these steps, only a successful
        // process sets it back to false.
        uiState.setValue(new SkyWizardState(imagePath, null, null, 0, s.style, s.opacity, s.brightness, s.styles, null, null, true, false));
    }

    // The styles are in the state before the photo shows, so the screen can list them.
    void loadImage() {
        try {
            // The list is fetched only while it is empty, so retries reuse it.
            List<PhotoBackground> styles = state().styles.isEmpty() ? await(api.getSkyBackgrounds()).getBackgrounds() : state().styles;
            // 3447 sets status, styles and size.
            uiState.setValue(SkyWizardState.copy(state(), null, null, null, 1, null, 0f, 0f, styles, null, null, false, false, 3447));
        } catch (Exception e) {
            fail(e);
        }
        // Runs even when fetching the list failed, so the photo still loads.
        load(imagePath);
    }

    void process() {
        SkyWizardState s = state();
        try {
            String maskPath = s.maskPath;
            if (maskPath == null) {
                // The path is kept in the state by the copy below, so later runs skip this request
                // until reset clears it.
                maskPath = bitmapHandler.saveTemp(download(await(api.generateSkyMask(part("image", imagePath))).getMask()), "sky_mask");
            }
            // If the sky list is empty and no style is chosen, this throws
            // IndexOutOfBoundsException, and the catch passes it to fail.
            String style = s.style != null ? s.style : s.styles.get(0).getUrl();
            Bitmap result = compose(bitmapHandler.loadBitmap(imagePath), bitmapHandler.loadBitmap(maskPath), download(style));
            image.setValue(result);
            // 1009 sets mask, result, status, loading and processed.
            uiState.setValue(SkyWizardState.copy(state(), null, maskPath, null, 3, null, 0f, 0f, null, null, null, false, true, 1009));
        } catch (Exception e) {
            fail(e);
        }
    }

    // Each pixel moves toward the sky by the mask's weight (white = sky).
    static Bitmap compose(Bitmap photo, Bitmap mask, Bitmap sky) {
        int w = photo.getWidth(), h = photo.getHeight(), n = w * h;
        int[] p = new int[n], m = new int[n], k = new int[n];
        photo.getPixels(p, 0, w, 0, 0, w, h);
        Bitmap.createScaledBitmap(mask, w, h, true).getPixels(m, 0, w, 0, 0, w, h);
        Bitmap.createScaledBitmap(sky, w, h, true).getPixels(k, 0, w, 0, 0, w, h);
        for (int i = 0; i < n; i++) {
            // The mask's red channel gives t from 0 to 1. For example, red 128 gives about 0.502,
            // so a photo channel of 100 and a sky channel of 200 blend to 150.
            float t = (m[i] >> 16 & 255) / 255f;
            // Alpha is always opaque, so the photo's own alpha is dropped.
            int out = 0xFF000000;
            for (int shift = 0; shift <= 16; shift += 8) {
                int a = p[i] >> shift & 255;
                out |= (int) Math.min(255f, a + ((k[i] >> shift & 255) - a) * t) << shift;
            }
            p[i] = out;
        }
        return Bitmap.createBitmap(p, w, h, Bitmap.Config.ARGB_8888);
    }
}
