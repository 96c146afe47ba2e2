/*
 * Checks how screens lead to one another and which dialogs they show. The tests copy PNGs into the
 * public Pictures folder for the picker, open screens through open() and follow the intents they
 * start with next(). closeDialog requires the latest dialog to be showing with the expected
 * message and to close when its control is clicked.
 */
package ixvelio.app.remove

import android.Manifest
import android.os.Environment
import android.provider.Settings
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.preferences.protobuf.l1_2
import ixvelio.app.remove.R.id.*
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class NavigationTest : AppTest() {
    /**
     * copyTo fails if the target already exists, so each name can be used only once per test.
     */
    private fun picture(name: String) = File(png()).copyTo(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name)).path

    // The latest dialog shows [text] as its message; its own control closes it.
    private fun closeDialog(text: String = "", control: Int = close) {
        // pass(0) lets a dialog posted to the looper appear before dlg() reads it.
        pass(0)
        val dialog = dlg()
        // An empty text matches any message, even a dialog without a message view, whose text then
        // reads as null.
        assertTrue(dialog.isShowing && "${dialog.findViewById<TextView>(message)?.text}".contains(text))
        dialog.click(control)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun servicesOpenThePickerWhichOpensTheMappedScreen() {
        // Granting READ_MEDIA_IMAGES lets the picker list both pictures instead of asking for
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val first = picture("a.png")
        picture("b.png")
        assertEquals("remove_object", open("home.Home").apply { click(btnPickImage) }.next().getStringExtra("service"))
        // The intent the services screen started is built into a real picker activity, so its
        // extras carry over.
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, open("home.HomeAllService").apply { tap("sky_wizard") }.next()).setup().get()
        assertEquals(2, picker.v<ViewGroup>(photoList).childCount)
        picker.tap("a.png")
        val screen = picker.next()
        // Picking a.png must open the sky screen with that path and finish the picker.
        assertEquals(".screen.skywizard.SkyWizardActivity $first true", "${screen.component!!.shortClassName} ${screen.getStringExtra("image_path")} ${picker.isFinishing}")
    }

    @Test
    fun pickerWithoutPermissionAsksAndOpensSettings() {
        val picker = open("picker.ImagePicker")
        // Without the permission, the picker must show the settings dialog as soon as it opens.
        dlg().click(goSetting)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, picker.next().action)
        assertEquals(1, log("POPUP_PERMISSION_CLICK_GO_SETTING").size)
    }

    @Test
    fun screensShowTheirDialogs() {
        open("restore.Restoration", png(), s = "restoration").click(save)
        closeDialog("Saved to")
        // The text written under a .png name is not an image; the error dialog must show HTTP 404.
        open("restore.Restoration", File(app.filesDir, "text.png").apply { writeText("no image") }.path).click(mode)
        closeDialog("HTTP 404")
        (open("enhance.EnhanceImage", png()) as EnhanceImageActivity).binding.modelSelector.performClick()
        closeDialog()
    }

    @Test
    fun colourPickerSelectsTypedColours() {
        val edit = open("removebg.RemoveBackground", png(), png())
        // The last entry is not a colour, so the screen must toast Unknown color and keep #00FF00
        // selected.
        for (text in listOf("#123456", "#00FF00", "no colour")) {
            edit.tap("Custom")
            dlg().apply { findViewById<EditText>(colorInput)!!.setText(text) }.click(ok)
            pass(0)
        }
        assertEquals("#00FF00 Unknown color", "${l1_2.f<EditBackgroundViewModel>(edit as androidx.lifecycle.y0_2, null, EditBackgroundViewModel::class, null).uiState.value.selectedItem!!.second} ${toast()}")
    }
}
