/*
 * Reads image files and writes bitmaps as PNG files into the gallery folder or the cache. Both
 * writers go through writePng, which creates a uniquely named file and returns its absolute path.
 * loadBitmap checks the header with getImageSize before decoding the whole file.
 */
package data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import model.GalleryImage;

import kotlin.Pair;

// Reads and writes the screens' images as PNG files.
public final class BitmapHandler {
    public final Context context;

    public BitmapHandler(Context context) {
        this.context = context;
    }

    // Reads only the header; null when the file is missing or not an image.
    public static Pair<Integer, Integer> getImageSize(String path) {
        if (!new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A failed bounds decode leaves the sizes at -1, so zero or less means the file is not an
        // image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new Pair<>(options.outWidth, options.outHeight);
    }

    // Writes under <external files dir, or files dir>/Pictures/appName.
    public static GalleryImage saveToGallery(BitmapHandler handler, Bitmap bitmap, String appName) {
        File root = handler.context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files dir is used instead.
        if (root == null) {
            root = handler.context.getFilesDir();
        }
        File dir = new File(root, "Pictures/" + appName);
        dir.mkdirs();
        // For example, the file lands at Pictures/appName/IMG_ followed by random digits and .png
        // under the chosen root.
        return new GalleryImage(writePng(bitmap, dir, "IMG_"));
    }

    // null when the path is not a readable image.
    public Bitmap loadBitmap(String path) {
        return path == null || getImageSize(path) == null ? null : BitmapFactory.decodeFile(path);
    }

    // A new cache file per call, so an edited image never keeps the path of the one before it.
    public String saveTemp(Bitmap bitmap, String name) {
        // name plus the underscore must reach the three characters File.createTempFile requires,
        // so name needs at least two.
        return writePng(bitmap, context.getCacheDir(), name + "_");
    }

    private static String writePng(Bitmap bitmap, File dir, String prefix) {
        try {
            File file = File.createTempFile(prefix, ".png", dir);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The quality value is ignored for PNG, which is lossless. A false return means
                // nothing usable was written.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("PNG encoding failed: " + file);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            // Wrapped as unchecked, so callers such as ResultViewModel.save see the failure as a
            // runtime exception.
            throw new UncheckedIOException(e);
        }
    }
}
