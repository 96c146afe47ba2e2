/*
 * Fills the background picker in two stages. It first publishes a color category and an empty
 * upload category into the view model's uiState, then fetches remote backgrounds, appends them as
 * photo categories and calls refreshTemplates.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundType.ColorCategory
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundType.PhotoCategory
import util.safeApiCall

class BackgroundTemplatesContinuation(
    private val viewModel: EditBackgroundViewModel
) {
    /**
     * Wraps the repository's fetchBackgrounds call so it can be passed as the block of
     * safeApiCall.
     */
    class ResultFetcherContinuation(
        private val viewModel: EditBackgroundViewModel
    ) {
        suspend operator fun invoke() = viewModel.repository.fetchBackgrounds()
    }

    suspend operator fun invoke() {
        val colorCatalog = ColorCategory(
            viewModel.context.getString(R.string.edit_background_category_color),
            listOf(
                "#00000000",
                "#000000",
                "#FFFFFF",
                "#967BB6",
                "#9B4F96",
                "#DA70D6",
                "#FFC0CB",
                "#FFDAB9",
                "#FF7F50",
                "#FFA07A",
                "#FFD700",
                "#FFFF00",
                "#7FFF00",
                "#00FF00",
                "#008000",
                "#008080",
                "#0000FF",
                "#4B0082",
                "#DDA0DD",
                "#FF0000",
                "#5E17EB"
            )
        )

        val updateUploadCatalogColor = PhotoCategory(
            viewModel.context.getString(R.string.edit_background_category_upload),
            listOf(),
            isUpload = true
        )

        // This update happens before the network call, so the color and upload tabs are usable
        // while the fetch runs. It selects the first color and resets blurTransform to null.
        viewModel.uiState.update {
            it.copy(
                categories = listOf(colorCatalog, updateUploadCatalogColor),
                selectedItem = colorCatalog to "#00000000",
                blurTransform = null
            )
        }

        val result = safeApiCall { ResultFetcherContinuation(viewModel)() }
        // On success, entries with a repeated url are dropped, keeping the first, and the rest are
        // grouped by category in first-seen order. A null category becomes an empty name, and a
        // failed call adds nothing. For example, urls a, a, b in categories X, X, Y give X with
        // [a] and Y with [b].
        val photoCategories =
            ((result as? CustomResult.Success)?.data?.backgrounds?.distinctBy { it.url }?.groupBy { it.category }
                ?: emptyMap())
                .map { PhotoCategory(it.key ?: "", it.value, isUpload = false) }

        // Reads the live state rather than the local lists, so categories stored since the first
        // update are kept; null counts as empty.
        val unmodifiableSearch = buildList {
            addAll(viewModel.uiState.value.categories ?: listOf())
            addAll(photoCategories)
        }

        viewModel.uiState.update { it.copy(categories = unmodifiableSearch) }
        viewModel.refreshTemplates()
    }
}
