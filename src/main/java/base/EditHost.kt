package base

import model.GalleryImage

/**
 * An activity hosting an edit fragment: it reports the saved image and knows the premium state.
 */
interface EditHost {
    fun onSaveResult(image: GalleryImage?, error: String?, extra: Any?)

    val isPremium: Boolean?
}
