package ixvelio.app.remove.screen

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.preferences.protobuf.l1_2
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.home.HomeAllServiceActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel
import ixvelio.app.remove.screen.restore.RestorationActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NavigationTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun photo(name: String = "photo.png") = photo(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }, name),
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })

    private fun <T : Activity> open(cls: Class<T>, vararg extras: String?) = launch(cls, *listOf("image_path", "service", "mask_path").zip(extras).toTypedArray())

    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity

    // The latest dialog shows [text] as its message; its own control closes it.
    private fun closeDialog(text: String = "", control: Int = R.id.close) {
        idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && (text.isEmpty() || dialog.requireViewById<TextView>(R.id.message).text.contains(text)))
        dialog.requireViewById<View>(control).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun servicesOpenThePickerWhichOpensTheMappedScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val first = photo("a.png")
        photo("b.png")
        val home = open(HomeActivity::class.java)
        home.requireViewById<View>(R.id.btnPickImage).performClick()
        assertEquals("remove_object", next(home).getStringExtra("service"))
        val services = open(HomeAllServiceActivity::class.java)
        services.tap("sky_wizard")
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, next(services)).setup().get()
        assertEquals(2, picker.requireViewById<ViewGroup>(R.id.photoList).childCount)
        picker.tap("a.png")
        val screen = next(picker)
        assertEquals(SkyWizardActivity::class.java.name, screen.component!!.className)
        assertEquals(first, screen.getStringExtra("image_path"))
        assertTrue(picker.isFinishing)
    }

    @Test
    fun pickerWithoutPermissionAsksAndOpensSettings() {
        val picker = open(ImagePickerActivity::class.java)
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.goSetting).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(picker).action)
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("POPUP_PERMISSION_CLICK_GO_SETTING") })
    }

    @Test
    fun screensShowTheirDialogs() {
        open(SettingActivity::class.java).requireViewById<View>(R.id.tvShareApp).performClick()
        closeDialog(control = R.id.btnClose)
        open(RestorationActivity::class.java, photo(), "restoration").requireViewById<View>(R.id.save).performClick()
        closeDialog("Saved to")
        open(RestorationActivity::class.java, File(app.filesDir, "text.png").apply { writeText("no image") }.path).requireViewById<View>(R.id.mode).performClick()
        closeDialog("HTTP 404")
        open(EnhanceImageActivity::class.java, photo()).binding!!.modelSelector.performClick()
        closeDialog()
        val edit = open(RemoveBackgroundActivity::class.java, photo(), null, photo())
        edit.requireViewById<View>(R.id.crop).performClick()
        edit.requireViewById<View>(R.id.done).performClick()
        closeDialog(control = R.id.ok)
    }

    @Test
    fun colourPickerSelectsTypedColours() {
        val edit = open(RemoveBackgroundActivity::class.java, photo(), null, photo())
        for (text in listOf("#123456", "#00FF00", "no colour")) {
            edit.tap("Custom")
            ShadowDialog.getLatestDialog().apply { requireViewById<EditText>(R.id.colorInput).setText(text) }.requireViewById<View>(R.id.ok).performClick()
            idle()
        }
        assertEquals("#00FF00", l1_2.f<EditBackgroundViewModel>(edit, null, EditBackgroundViewModel::class, null).uiState.value.selectedItem!!.second)
        assertEquals("Unknown color", ShadowToast.getTextOfLatestToast())
    }
}
