/*
 * A one-argument Kotlin predicate. It is true for a SavedPhoto whose request equals the stored
 * one, and false for anything else.
 */
package ixvelio.app.remove.screen.profilephoto;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Matches the saved photos of request, so a new save replaces them.
public final class SaveRequestFilter extends Lambda implements Function1 {
    public final ProfilePhotoViewModel.PhotoRequest request;

    public SaveRequestFilter(ProfilePhotoViewModel.PhotoRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object value) {
        // Equality goes through PhotoRequest.equals, so ratio and colour decide the match.
        return value instanceof ProfilePhotoViewModel.SavedPhoto && ((ProfilePhotoViewModel.SavedPhoto) value).request.equals(request);
    }
}
