/*
 * An immutable snapshot held in the crop view model's state flow. Writers replace it through copy
 * inside compare-and-set loops, and each observer reacts only to the fields it handles.
 */
package ixvelio.app.remove.screen.removebg.crop;

import java.util.List;

import ui.DialogRequest;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

// The crop screen's state; result: the cropped image and mask paths.
public final class CropState {
    public final List<Ratio> ratios;
    /**
     * Non-null while a loading indicator should show; the value is the message's string resource.
     */
    public final Integer loadingMessage;
    public final DialogRequest dialogRequest;
    public final Pair<String, String> result;
    public final String error;

    public CropState(List<Ratio> ratios, Integer loadingMessage, DialogRequest dialogRequest, Pair<String, String> result, String error) {
        this.ratios = ratios;
        this.loadingMessage = loadingMessage;
        this.dialogRequest = dialogRequest;
        this.result = result;
        this.error = error;
    }

    /**
     * The starting state: no ratios, and nothing loading, shown, produced or failed.
     */
    public CropState(int mask) {
        this(CollectionsKt.emptyList(), null, null, null, null);
    }

    // Bit i of mask keeps the state's own parameter i (0 = ratios .. 6 = error); 1 and 2 go unread.
    public static CropState copy(CropState state, List ratios, Ratio selectedRatio, Boolean loading, Integer loadingMessage, DialogRequest dialogRequest, Pair result, String error, int mask) {
        // For example, mask 47 (bits 0, 1, 2, 3 and 5) keeps ratios, loadingMessage and result,
        // and takes dialogRequest and error from the arguments.
        return new CropState((mask & 1) != 0 ? state.ratios : ratios, (mask & 8) != 0 ? state.loadingMessage : loadingMessage,
                (mask & 16) != 0 ? state.dialogRequest : dialogRequest, (mask & 32) != 0 ? state.result : result,
                (mask & 64) != 0 ? state.error : error);
    }
}
