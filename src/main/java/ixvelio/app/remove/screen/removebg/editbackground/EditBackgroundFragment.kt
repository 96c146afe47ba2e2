/*
 * Hosts the background editor. On first arrival it seeds the shared image and mask paths from its
 * arguments, then wires the list, slider and buttons to EditBackgroundViewModel and starts the
 * collectors that keep the view in step. The shared image path is the hand-off point: whenever it
 * changes to a path the view model has not loaded, loadImage runs. The collectors and the
 * colour-picker listener are tied to the view's lifecycle, so they stop when the view is
 * destroyed.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.datastore.preferences.protobuf.l1_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import viewmodel.SharedViewModel

// A colour or photo background under the cutout.
class EditBackgroundFragment : Fragment() {
    var binding: EditBackgroundBinding? = null
    val backgroundSelectionController = BackgroundSelectionController(this)

    fun viewModel(): EditBackgroundViewModel = l1_2.f(requireActivity(), null, EditBackgroundViewModel::class, null)

    private fun shared(): SharedViewModel = e.e_2.b(this, SharedViewModel::class)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EditBackgroundBinding(inflater.inflate(R.layout.fragment_edit_background, container, false)).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        val shared = shared()
        // Runs only the first time; once the shared image path is set, later arrivals ignore the
        // arguments. With a mask, or with no image path, the path is stored as given. With an
        // image but no mask, cutOut fills in both paths later.
        if (shared.imagePath.value == null) {
            val path = arguments?.getString("image_path")
            shared.maskPath.value = arguments?.getString("mask_path")
            if (shared.maskPath.value == null && path != null) viewModel().cutOut(path, shared) else shared.imagePath.value = path
        }
        binding.list.adapter = backgroundSelectionController
        // Only user drags reach the view model, so slider changes made in code do not feed back.
        binding.slider.addOnChangeListener { _, value, fromUser -> if (fromUser) viewModel().onSlider(value) }
        binding.save.setOnClickListener { viewModel().save() }
        // Without a mask file the image is cropped as its own mask.
        binding.crop.setOnClickListener {
            val crop = CropImageFragment()
            crop.f0(Bundle().apply {
                // These keys match the ones CropImageFragmentArgs.fromBundle reads.
                putString("bitmapPath", shared.imagePath.value)
                putString("maskPath", shared.maskPath.value ?: shared.imagePath.value)
            })
            requireActivity().K().replace(R.id.fragment_container, crop, "crop")
        }
        s().setFragmentResultListener("color_picker", viewLifecycleOwner) { _, result -> viewModel().selectColor(result.getString("bundle_color")) }
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            // Skips the path already loaded, because a state flow re-delivers its current value to
            // every new collector.
            shared.imagePath.collect { if (it != null && it != viewModel().currentImagePath) viewModel().loadImage(it) }
        }
        scope.launch { UiStateCollector(this@EditBackgroundFragment)() }
        scope.launch { ErrorFlowCollector(this@EditBackgroundFragment)() }
        scope.launch { MessageFlowCollector(this@EditBackgroundFragment)() }
    }

    override fun I() {
        super.I()
        // binding stays null from here until onCreateView runs again.
        binding = null
    }

    // The host hands the picked photo to addUpload.
    fun pickUpload() = requireActivity().startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_UPLOAD)

    fun showResult(message: Int?) {
        if (message != null) toast(getString(message))
        // Clears the result so the same message is not shown again.
        viewModel().uiState.update { it.copy(result = null) }
    }

    fun showEmpty() {}

    fun refreshState() {
        // Save and crop stay disabled until a bitmap is loaded. The binding must still exist when
        // this runs.
        val hasImage = viewModel().uiState.value.bitmap != null
        binding!!.save.isEnabled = hasImage
        binding!!.crop.isEnabled = hasImage
    }

    fun toast(text: String) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

    companion object {
        const val REQUEST_UPLOAD = 41
    }
}

class EditBackgroundBinding(val root: View) {
    val editView: EditBackgroundView = root.requireViewById(R.id.edit_view)
    val tabLayout: TabLayout = root.requireViewById(R.id.tab_layout)
    val list: RecyclerView = root.requireViewById(R.id.background_list)
    val label: TextView = root.requireViewById(R.id.label)
    val slider: Slider = root.requireViewById(R.id.slider)
    val save: Button = root.requireViewById(R.id.save)
    val crop: Button = root.requireViewById(R.id.crop)
}
