/*
 * Immutable holder of one image's file path, fixed at construction.
 */
package model;

// An image written to the app's gallery folder.
public final class GalleryImage {
    public final String path;

    public GalleryImage(String path) {
        this.path = path;
    }
}
