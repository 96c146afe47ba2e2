/*
 * Immutable snapshot of the sky editor: the image, mask and result paths, status, chosen style,
 * opacity and brightness, sky list, error, size, and the loading and processed flags. A change
 * never alters a state. Instead the view model builds a new one through the constructor or through
 * copy. copy takes a full set of new values plus an int whose bits say which values to drop in
 * favour of the old state's fields.
 */
package ixvelio.app.remove.screen.skywizard;

import java.util.List;
import ixvelio.app.remove.data.PhotoBackground;

import kotlin.Pair;

// The sky editor's state: only maskPath, styles and style (the chosen sky's url, null: the first) are read.
public final class SkyWizardState {
    public final String imagePath, maskPath, resultPath;
    public final int status;
    public final String style;
    public final float opacity, brightness;
    public final List<PhotoBackground> styles;
    public final String error;
    public final Pair<Integer, Integer> size;
    public final boolean loading, processed;

    public SkyWizardState(String imagePath, String maskPath, String resultPath, int status, String style, float opacity, float brightness, List<PhotoBackground> styles, String error, Pair<Integer, Integer> size, boolean loading, boolean processed) {
        this.imagePath = imagePath;
        this.maskPath = maskPath;
        this.resultPath = resultPath;
        this.status = status;
        this.style = style;
        this.opacity = opacity;
        this.brightness = brightness;
        this.styles = styles;
        this.error = error;
        this.size = size;
        this.loading = loading;
        this.processed = processed;
    }

    // Bit i of mask set keeps the state's own value of parameter i.
    public static SkyWizardState copy(SkyWizardState s, String imagePath, String maskPath, String resultPath, int status, String style, float opacity, float brightness, List<PhotoBackground> styles, String error, Pair<Integer, Integer> size, boolean loading, boolean processed, int mask) {
        // Bits follow the parameter order, from imagePath (1) up to processed (2048). Mask 4095
        // returns a field-for-field copy, and mask 0 takes every argument, so a null passed for an
        // unwanted field becomes a null field unless its bit is set.
        return new SkyWizardState((mask & 1) != 0 ? s.imagePath : imagePath, (mask & 2) != 0 ? s.maskPath : maskPath,
                (mask & 4) != 0 ? s.resultPath : resultPath, (mask & 8) != 0 ? s.status : status,
                (mask & 16) != 0 ? s.style : style, (mask & 32) != 0 ? s.opacity : opacity,
                (mask & 64) != 0 ? s.brightness : brightness, (mask & 128) != 0 ? s.styles : styles,
                (mask & 256) != 0 ? s.error : error, (mask & 512) != 0 ? s.size : size,
                (mask & 1024) != 0 ? s.loading : loading, (mask & 2048) != 0 ? s.processed : processed);
    }
}
