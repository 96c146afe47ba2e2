/*
 * The kinds of background tab. Each is a value-compared data class, so an updated copy can replace
 * its original in a list.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import ixvelio.app.remove.data.PhotoBackground

// A tab of backgrounds. Item ids: the colour strings, or the photo urls.
sealed class BackgroundType {
    abstract val name: String

    data class ColorCategory(override val name: String, val colors: List<String>) : BackgroundType()

    /**
     * isUpload marks the tab that shows the upload entry and receives added uploads.
     */
    data class PhotoCategory(override val name: String, val photos: List<PhotoBackground>, val isUpload: Boolean) : BackgroundType()
}
