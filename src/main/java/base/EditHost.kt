/*
 * Lets an edit fragment report a save outcome to its host and ask for the premium flag.
 */
package base

import model.GalleryImage

// An activity hosting an edit fragment.
interface EditHost {
    fun onSaveResult(image: GalleryImage?, error: String?, extra: Any?)

    val isPremium: Boolean?
}
