/*
 * Sends the loaded photo and the chosen model to the enhance API, then publishes the faces the
 * server reports and the enhanced image. It keeps each face's box so a face can be cropped later.
 * enhance fills boxes and uiState before image. result reads saveTarget and boxes when
 * ResultViewModel.save asks for the bitmap to store, so a face can be saved only after an enhance
 * that reported it.
 */
package app.remove.enhance;

import android.content.Context;
import android.graphics.Bitmap;
import kotlinx.coroutines.flow.StateFlowKt;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.network.ApiService;
import app.network.EnhanceOptions;
import data.BitmapHandler;
import ixvelio.app.remove.network.model.EnhanceImageResponse;
import ixvelio.app.remove.repository.SubscriptionRepository;
import kotlinx.coroutines.flow.MutableStateFlow;
import okhttp3.MultipartBody;

// uiState lists the faces the server found.
public final class EnhanceImageViewModel extends ResultViewModel {
    // Option 5 of the model sheet is the pro model, served by the pro endpoint.
    public static final int PRO_MODEL = 5;
    /**
     * Decides what result returns: the whole image by default, or one face's crop once this is set
     * to a Face.
     */
    public SaveTarget saveTarget = SaveTarget.Image.INSTANCE;
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(new UiState(new ArrayList<>()));
    /**
     * Sent both as the model form field and inside EnhanceOptions. When it equals PRO_MODEL, the
     * call goes to the pro endpoint.
     */
    public int modelId = 1;
    // Each found face's box (left, top, right, bottom) by its id.
    public final Map<Integer, List<Float>> boxes = new HashMap<>();

    public EnhanceImageViewModel(Context c, ApiService a, BitmapHandler b, SubscriptionRepository s) {
        super(c, a, b, s);
    }

    // Always starts from the original photo, so a model change replaces the previous result.
    public void enhance() {
        try {
            MultipartBody.Part photo = part("image", imagePath);
            MultipartBody.Part model = text("model", String.valueOf(modelId));
            EnhanceOptions options = new EnhanceOptions(String.valueOf(modelId));
            // await blocks until the reply arrives and throws on a non-success status, which lands
            // in the catch below.
            EnhanceImageResponse response = await(modelId == PRO_MODEL ? api.enhanceImageePro(photo, model, options) : api.enhanceImage(photo, model, options));
            List<FaceItem> faces = new ArrayList<>();
            // Every face arrives selected. A reply with no faces list gives an empty list, which
            // replaces the previous uiState.
            if (response.getFaces() != null) {
                for (EnhanceImageResponse.Face face : response.getFaces()) {
                    faces.add(new FaceItem(face.getId(), true));
                    boxes.put(face.getId(), face.getBox());
                }
            }
            // Updated before the download, so the faces show even if fetching the image then
            // fails.
            uiState.setValue(new UiState(faces));
            image.setValue(download(response.getImage()));
        } catch (Exception e) {
            fail(e);
        }
    }

    @Override
    protected Bitmap result() {
        if (saveTarget instanceof SaveTarget.Face) {
            List<Float> box = boxes.get(((SaveTarget.Face) saveTarget).faceId);
            // Box values are truncated to pixels. For example, a box of 10.7, 20.2, 110.9, 70.5
            // crops from x 10 and y 20, with width 100 and height 50. The face id must have a box
            // from the last enhance, and the box must lie inside the image.
            return Bitmap.createBitmap(super.result(), box.get(0).intValue(), box.get(1).intValue(), (int) (box.get(2) - box.get(0)), (int) (box.get(3) - box.get(1)));
        }
        return super.result();
    }

    public abstract static class SaveTarget {
        public static final class Image extends SaveTarget {
            public static final Image INSTANCE = new Image();
        }

        public static final class Face extends SaveTarget {
            public final int faceId;

            public Face(int faceId) {
                this.faceId = faceId;
            }
        }
    }

    public static final class UiState {
        public final List<FaceItem> faces;

        public UiState(List<FaceItem> faces) {
            this.faces = faces;
        }
    }

    public static final class FaceItem {
        public final int faceId;
        public final boolean selected;

        public FaceItem(int faceId, boolean selected) {
            this.faceId = faceId;
            this.selected = selected;
        }
    }
}
