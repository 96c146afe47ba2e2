/*
 * Renders the edit-background uiState onto the fragment's views. invoke collects the state with
 * collectLatest and passes each emitted model to UiModelRenderer.updateUi. That method updates
 * several views from the model: the image, the category tabs, the selected background with its
 * opacity or blur, the slider label, save bookkeeping, the result view and the object transform.
 * It finishes by calling refreshState.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.w0_2
import base.EditHost
import util.AppPreferences
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundType.ColorCategory
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundType.PhotoCategory
import transform.TransformInfo

class UiStateCollector(
    private val fragment: EditBackgroundFragment
) {
    suspend operator fun invoke() {
        val editor = fragment.viewModel().uiState
        // One renderer is created per collection and serves every emitted model.
        editor.collectLatest(UiModelRenderer(fragment)::updateUi)
    }

    class UiModelRenderer(
        private val fragment: EditBackgroundFragment
    ) {
        /**
         * updateUi can run many times for the same data, so repeated passes must leave the views
         * unchanged. The saveRequested reset below is what stops a save being reported twice.
         */
        fun updateUi(uiModel: EditBackgroundUiModel) {
            uiModel.bitmap?.let { fragment.binding!!.editView.setInitialImageBitmap(it) }
            val categories = uiModel.categories ?: emptyList()
            val selectedItemId = uiModel.selectedItem?.second
            if (categories.isNotEmpty()) {
                // Rebuild the tabs only when categories were added since the last render
                if (fragment.binding!!.tabLayout.tabCount < categories.size) {
                    fragment.binding!!.tabLayout.removeAllTabs()
                    // Listeners are cleared before the tabs are added and attached after them. As
                    // a result, selections caused by adding the tabs do not reach
                    // TabSelectionListener.
                    fragment.binding!!.tabLayout.clearOnTabSelectedListeners()
                    categories.forEach {
                        fragment.binding!!.tabLayout.addTab(
                            fragment.binding!!.tabLayout.newTab().setText(it.name)
                        )
                    }
                    fragment.binding!!.tabLayout.addOnTabSelectedListener(
                        TabSelectionListener(fragment)
                    )
                }

                // The tab is selected only when it differs from the current one, so the listener
                // does not fire again for the tab that is already shown.
                if (fragment.binding!!.tabLayout.selectedTabPosition != uiModel.selectedTabIndex) {
                    fragment.binding!!.tabLayout.getTabAt(uiModel.selectedTabIndex)?.select()
                }

                // selectedTabIndex must lie within categories, or this indexing throws.
                val category = categories[uiModel.selectedTabIndex]
                fragment.backgroundSelectionController.setBackgroundType(category)
                fragment.backgroundSelectionController.setSelectedItemId(selectedItemId)
            }

            uiModel.opacity.let { opacity ->
                val blur = uiModel.blur
                uiModel.selectedItem?.let { selectedItem ->
                    val id = selectedItem.second
                    // A color entry changes opacity. A photo entry changes blur, using
                    // TransformInfo(0) when no blurTransform is set. Any other category type
                    // changes nothing.
                    when (selectedItem.first) {
                        is ColorCategory -> {
                            fragment.binding!!.editView.setOpacity(id, opacity)
                        }
                        is PhotoCategory -> {
                            val objectTransform = uiModel.blurTransform
                            fragment.binding!!.editView.setBlur(
                                id,
                                blur,
                                objectTransform ?: TransformInfo(0),
                                BlurCallback(fragment)
                            )
                        }
                        else -> {}
                    }
                }
                // Only ColorCategory shows the opacity slider; every other category shows the blur
                // value.
                uiModel.selectedItem?.first?.let { selectedCategory ->
                    if (selectedCategory is ColorCategory) {
                        fragment.binding!!.label.text =
                            fragment.getString(R.string.edit_background_label_opacity)
                        fragment.binding!!.slider.value = opacity
                    } else {
                        fragment.binding!!.label.text =
                            fragment.getString(R.string.edit_background_label_blur)
                        fragment.binding!!.slider.value = blur
                    }
                }
            }

            // Runs once per save. The host gets the save result, and the flag is then cleared in
            // the state. That update emits a new model with saveRequested false, so the next pass
            // does not repeat the report or the counters.
            if (uiModel.saveRequested) {
                val hostActivity = fragment.activity as? EditHost
                hostActivity?.onSaveResult(uiModel.saveResult, null, null)

                fragment.viewModel().uiState.update { it.copy(saveRequested = false) }

                // The counter is read through AppPreferences and written one higher, so a stored 4
                // becomes 5.
                val count = AppPreferences.getInt(AppPreferences.appContext(), "SAVED_REMOVE_BG_IMAGE_COUNT") + 1
                AppPreferences.appContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                    .putInt("SAVED_REMOVE_BG_IMAGE_COUNT", count).apply()

                // The count is raised only when w0_2.d returns false for the host's isPremium
                // value. That value is null when the activity is not an EditHost.
                if (!w0_2.d((fragment.activity as? EditHost)?.isPremium)) {
                    AppPreferences.setSavedWithoutPremiumCount(AppPreferences.getSavedWithoutPremiumCount() + 1)
                }
            }

            val result = uiModel.result
            if (result != null) {
                // A result value of 0 is passed to showResult as null.
                val value = result.value.takeIf { it != 0 }
                // Each pass launches a new coroutine that waits until the view lifecycle is
                // started before it shows the result or the empty state.
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    fragment.showResult(value)
                }
            } else {
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    fragment.showEmpty()
                }
            }

            // With no objectTransform, the layer is reset to TransformInfo(0).
            fragment.binding!!.editView.objectLayerView.setTransformInfo(
                uiModel.objectTransform ?: TransformInfo(0)
            )

            // Called last, after every view above has been updated from this model.
            fragment.refreshState()
        }
    }
}
