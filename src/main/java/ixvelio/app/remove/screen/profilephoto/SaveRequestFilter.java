package ixvelio.app.remove.screen.profilephoto;

// Matches the saved photos of request, so a new save replaces them.
public final class SaveRequestFilter extends di.l_2 implements ci.l_2 {
    public final ProfilePhotoViewModel.PhotoRequest request;

    public SaveRequestFilter(ProfilePhotoViewModel.PhotoRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object value) {
        return value instanceof ProfilePhotoViewModel.SavedPhoto && ((ProfilePhotoViewModel.SavedPhoto) value).request.equals(request);
    }
}
