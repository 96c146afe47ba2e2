/*
 * Adapter for the current tab's background list. setBackgroundType turns a tab into a flat list of
 * item ids, setSelectedItemId marks one of them, and both rebind every row. A row's click opens
 * the photo picker, opens the colour picker, or asks the view model to select that item.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.remove.colorpicker.ColorPickerDialogFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundType.ColorCategory
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundType.PhotoCategory

// The shown tab's items; ● marks the selected one.
class BackgroundSelectionController(
    private val fragment: EditBackgroundFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var type: BackgroundType? = null
    private var ids = emptyList<String>()
    private var selectedId: String? = null

    fun setBackgroundType(type: BackgroundType) {
        this.type = type
        // Colour tabs end with the custom entry, and upload tabs end with the upload entry. Photos
        // without a url are left out. For example, colours #FFFFFF and #000000 give three rows.
        ids = when (type) {
            is ColorCategory -> type.colors + CUSTOM
            is PhotoCategory -> type.photos.mapNotNull { it.url } + if (type.isUpload) listOf(UPLOAD) else emptyList()
        }
        notifyDataSetChanged()
    }

    fun setSelectedItemId(id: String?) {
        selectedId = id
        notifyDataSetChanged()
    }

    override fun getItemCount() = ids.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 24, 24, 24) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // type is set whenever a row exists: before setBackgroundType, ids is empty and no row is
        // bound.
        val type = type!!
        val id = ids[position]
        val view = holder.itemView as TextView
        val label = when {
            id == UPLOAD -> fragment.getString(R.string.edit_background_category_upload)
            id == CUSTOM -> fragment.getString(R.string.edit_background_custom)
            // A photo row shows the photo's name, or its url when the name is null. A match always
            // exists because ids and type are replaced together from the same photo list.
            type is PhotoCategory -> type.photos.first { it.url == id }.name ?: id
            else -> id
        }
        view.text = if (id == selectedId) "● $label" else label
        view.setTextColor(Color.GRAY)
        view.setBackgroundColor(if (type is ColorCategory && id != CUSTOM) Color.parseColor(id) else Color.LTGRAY)
        view.setOnClickListener {
            when (id) {
                UPLOAD -> fragment.pickUpload()
                // EditBackgroundFragment listens for a fragment result under the same
                // "color_picker" key and passes the colour it carries to selectColor.
                CUSTOM -> ColorPickerDialogFragment().q0(fragment.s(), "color_picker")
                else -> fragment.viewModel().selectItem(type, id)
            }
        }
    }

    private companion object {
        /**
         * These ids share one space with colours and urls, so an item whose id equals one of them
         * is treated as the special entry.
         */
        const val UPLOAD = "upload"
        const val CUSTOM = "custom"
    }
}
