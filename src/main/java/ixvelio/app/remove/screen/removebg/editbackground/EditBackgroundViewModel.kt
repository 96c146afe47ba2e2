/*
 * Holds the background editor's state and does its work. It fetches templates, cuts out photos
 * that arrive without a mask, loads background photos, tracks opacity and blur, and renders and
 * saves the final image. The screen reads uiState plus two event streams, errors and messages.
 * Background bitmaps live in a cache keyed by item id rather than in the state, and save looks
 * them up by the selected id.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.BitmapHandler
import data.RemoveBackgroundRepository
import ixvelio.app.remove.R
import ixvelio.app.remove.data.PhotoBackground
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundType.ColorCategory
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundType.PhotoCategory
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.safeApiCall
import viewmodel.SharedViewModel

class EditBackgroundViewModel(
    val context: Context,
    val repository: RemoveBackgroundRepository,
    val imageRepository: BitmapHandler
) : ViewModel() {
    val uiState = MutableStateFlow(EditBackgroundUiModel())
    var currentImagePath: String? = null
    /**
     * There is no replay, so errors emitted while nobody collects are dropped. tryEmit fails only
     * when eight errors are already buffered for a slow collector.
     */
    val errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 8)
    // Kept until the screen collects them: a message sent before it listens is not lost.
    private val messageChannel = Channel<String>(8)
    val messages = messageChannel.receiveAsFlow()
    // Background photos loaded so far, by item id (url or content uri).
    val photos = HashMap<String, Bitmap>()
    private var blurJob: Job? = null

    init {
        viewModelScope.launch { BackgroundTemplatesContinuation(this@EditBackgroundViewModel)() }
    }

    // Runs after the fetch: says so when it brought no photo tabs.
    fun refreshTemplates() {
        // Null categories count as having no photo tabs, so the message also appears when nothing
        // was fetched.
        if (uiState.value.categories.orEmpty().none { it is PhotoCategory && !it.isUpload }) {
            messageChannel.trySend(context.getString(R.string.edit_background_no_templates))
        }
    }

    // For a photo without a mask.
    fun cutOut(path: String, shared: SharedViewModel) = viewModelScope.launch {
        val result = safeApiCall { repository.removeBackground(path) }
        val cutout = (result as? CustomResult.Success)?.data
        if (cutout != null) {
            val mask = Bitmap.createBitmap(cutout.width, cutout.height, Bitmap.Config.ARGB_8888)
            // The mask is black where the cutout is transparent and white where it is opaque;
            // partial alpha gives grey.
            Canvas(mask).apply { drawColor(Color.BLACK) }.drawBitmap(cutout.extractAlpha(), 0f, 0f, Paint().apply { color = Color.WHITE })
            // The mask path is set before the image path, so anything reacting to the new image
            // already finds its mask.
            shared.maskPath.value = imageRepository.saveTemp(mask, "mask")
            shared.imagePath.value = imageRepository.saveTemp(cutout, "cutout")
        }
        // Any result that is not a Success, or a Success without data, reports failure.
        uiState.update { it.copy(result = EditResult(if (cutout != null) R.string.edit_background_cutout_done else R.string.edit_background_cutout_failed)) }
    }

    fun loadImage(path: String) {
        viewModelScope.launch { EditBitmapContinuation(this@EditBackgroundViewModel, path)() }
    }

    fun selectTab(index: Int) = uiState.update { it.copy(selectedTabIndex = index) }

    /**
     * With no selection, or with a photo selected, the slider drives blur.
     */
    fun onSlider(value: Float) = if (uiState.value.selectedItem?.first is ColorCategory) setOpacity(value) else setBlur(value)

    fun setOpacity(opacity: Float) = uiState.update { it.copy(opacity = opacity) }

    fun setBlur(blur: Float) {
        // Cancelling the previous job leaves only the newest slider value's blur update running.
        blurJob?.cancel()
        blurJob = viewModelScope.launch { BlurUpdateContinuation(this@EditBackgroundViewModel, blur)() }
    }

    fun selectItem(category: BackgroundType, id: String) {
        viewModelScope.launch {
            // Colours and cached photos are selected at once. A new photo is loaded first, and the
            // selection changes only if that load works.
            if (category is PhotoCategory && id !in photos) {
                try {
                    // The map is written after withContext returns, on the launching dispatcher
                    // rather than on the IO thread.
                    photos[id] = withContext(Dispatchers.IO) {
                        // Ids starting with http are fetched over the network, and all others are
                        // opened as content URIs. A null stream or undecodable data ends in the
                        // catch.
                        val stream = if (id.startsWith("http")) URL(id).openStream() else context.contentResolver.openInputStream(Uri.parse(id))
                        stream!!.use { BitmapFactory.decodeStream(it) } ?: throw IOException("Not an image: $id")
                    }
                } catch (e: Exception) {
                    errors.emit(e)
                    return@launch
                }
            }
            uiState.update { it.copy(selectedItem = category to id) }
        }
    }

    fun selectColor(text: String?) = try {
        Color.parseColor(text)
        // Needs categories that include a colour tab. A picked colour is selected under the first
        // colour tab even if that tab's list does not contain it.
        selectItem(uiState.value.categories!!.first { it is ColorCategory }, text!!)
    } catch (e: IllegalArgumentException) {
        errors.tryEmit(e)
    }

    fun addUpload(uri: String) {
        val upload = uiState.value.categories!!.first { it is PhotoCategory && it.isUpload } as PhotoCategory
        val updated = upload.copy(photos = upload.photos + PhotoBackground(null, null, null, uri, true))
        // Data-class equality finds the old upload tab. The new copy is also the one selected, so
        // the selection matches the list entry.
        uiState.update { state -> state.copy(categories = state.categories?.map { if (it == upload) updated else it }) }
        selectItem(updated, uri)
    }

    fun save() {
        val state = uiState.value
        val image = state.bitmap ?: return
        try {
            val output = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            // Without a selection, the photo branch runs. Whenever no photo is cached under the
            // id, drawBackground draws nothing and the background stays transparent.
            val (category, id) = state.selectedItem ?: (null to "")
            if (category is ColorCategory) {
                drawBackground(canvas, image.width, image.height, Color.parseColor(id), null, state.opacity)
            } else {
                drawBackground(canvas, image.width, image.height, null, photos[id], state.blur)
            }
            canvas.drawBitmap(image, 0f, 0f, null)
            val saved = BitmapHandler.saveToGallery(imageRepository, output, context.getString(R.string.app_name))
            // Both fields are set in one update, so the screen sees the request and its result
            // together.
            uiState.update { it.copy(saveRequested = true, saveResult = saved) }
        } catch (e: Exception) {
            errors.tryEmit(e)
        }
    }
}
