/*
 * Hosts EditBackgroundFragment and serves as its EditHost: it reports premium status, shows save
 * results and passes on uploads picked in another activity.
 */
package ixvelio.app.remove.screen.removebg

import android.content.Intent
import android.os.Bundle
import androidx.datastore.preferences.protobuf.l1_2
import base.BaseActivity
import base.EditHost
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel
import model.GalleryImage
import org.koin.java.KoinJavaComponent

// Hosts the edit background screen; back closes a crop first.
class RemoveBackgroundActivity : BaseActivity(), EditHost {
    override val isPremium: Boolean?
        get() = KoinJavaComponent.get(SubscriptionRepository::class.java).isPremium()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remove_background)
        // After recreation the fragment manager restores the fragment, so adding it again would
        // give two.
        if (savedInstanceState == null) {
            K().add(R.id.fragment_container, EditBackgroundFragment().apply { f0(intent.extras) }, "edit")
        }
    }

    override fun onSaveResult(image: GalleryImage?, error: String?, extra: Any?) {
        // A save without an image shows error, which may itself be null.
        if (image != null) showSaved(image) else showError(error)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Only an upload result with RESULT_OK and a data URI reaches the view model, and the URI
        // is passed as its string form.
        if (requestCode == EditBackgroundFragment.REQUEST_UPLOAD && resultCode == RESULT_OK && uri != null) {
            l1_2.f<EditBackgroundViewModel>(this, null, EditBackgroundViewModel::class, null).addUpload(uri.toString())
        }
    }
}
