/*
 * Gives screens a shared loading dialog and turns a result view model's saved and error events
 * into message dialogs. watch subscribes to both LiveData with the activity as lifecycle owner.
 * Errors always open a bottom sheet, but a save opens a dialog only for services listed in the
 * config.
 */
package base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.u_2;

import app.remove.bottomsheet.SimpleBottomSheetFragment;
import app.remove.enhance.ResultViewModel;
import app.remove.simpledialog.SimpleDialogFragment;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.ServicesConfig;

import model.GalleryImage;

// Screen base: one loading dialog, made on first use.
public abstract class BaseActivity extends u_2 {
    public ProgressDialog loadingDialog;

    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // Not cancelable, so the user cannot dismiss it with back and only hideLoading closes
            // it.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing when the loading dialog was never shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showError(String message) {
        show(new SimpleBottomSheetFragment(), message);
    }

    // "service" is the picker's extra.
    public void showSaved(GalleryImage image) {
        if (ServicesConfig.Companion.getDefault().getSavedSuccessPopupServices().contains(getIntent().getStringExtra("service"))) {
            show(new SimpleDialogFragment(), getString(R.string.edit_background_saved, image.path));
        }
    }

    public void watch(ResultViewModel viewModel) {
        viewModel.saved.observe(this, this::showSaved);
        viewModel.error.observe(this, this::showError);
    }

    private void show(DialogFragment dialog, String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        // Both dialogs read their text from the "message" key, so the bundle goes to f0 before q0
        // is called with K().
        dialog.f0(args);
        dialog.q0(K(), "message");
    }
}
