package base;

import android.app.ProgressDialog;

import androidx.fragment.app.u_2;

/**
 * Screen base: one non-cancelable loading dialog, created on first use and reused.
 */
public abstract class BaseActivity extends u_2 {
    public ProgressDialog loadingDialog;

    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
