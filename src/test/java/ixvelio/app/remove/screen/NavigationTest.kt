package ixvelio.app.remove.screen

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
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
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NavigationTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun photo(name: String = "photo.png") = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366AA.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    private fun <T : Activity> launch(cls: Class<T>, vararg extras: String?): T {
        StandInServer.start()
        val intent = Intent(app, cls)
        listOf("image_path", "service", "mask_path").zip(extras).forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(cls, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity

    // The latest dialog shows [text] as its message; its own control closes it.
    private fun closeDialog(text: String = "", control: Int = R.id.close) {
        shadowOf(Looper.getMainLooper()).idle()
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
        val home = launch(HomeActivity::class.java)
        home.requireViewById<View>(R.id.btnPickImage).performClick()
        assertEquals("remove_object", next(home).getStringExtra("service"))
        val services = launch(HomeAllServiceActivity::class.java)
        val rows = services.requireViewById<ViewGroup>(R.id.serviceList)
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text.toString() == "sky_wizard" }.performClick()
        val pickerIntent = next(services)
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pickerIntent).setup().get()
        val photos = picker.requireViewById<ViewGroup>(R.id.photoList)
        assertEquals(2, photos.childCount)
        (0 until 2).map { photos.getChildAt(it) as TextView }.first { it.text.toString() == "a.png" }.performClick()
        val screen = next(picker)
        assertEquals(SkyWizardActivity::class.java.name, screen.component!!.className)
        assertEquals(first, screen.getStringExtra("image_path"))
        assertTrue(picker.isFinishing)
    }

    @Test
    fun pickerWithoutPermissionAsksAndOpensSettings() {
        val picker = launch(ImagePickerActivity::class.java)
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.goSetting).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(picker).action)
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("POPUP_PERMISSION_CLICK_GO_SETTING") })
    }

    @Test
    fun screensShowTheirDialogs() {
        launch(SettingActivity::class.java).requireViewById<View>(R.id.tvShareApp).performClick()
        closeDialog(control = R.id.btnClose)
        launch(RestorationActivity::class.java, photo(), "restoration").requireViewById<View>(R.id.save).performClick()
        closeDialog("Saved to")
        launch(RestorationActivity::class.java, File(app.filesDir, "text.png").apply { writeText("no image") }.path).requireViewById<View>(R.id.mode).performClick()
        closeDialog("HTTP 404")
        launch(EnhanceImageActivity::class.java, photo()).binding!!.modelSelector.performClick()
        closeDialog()
        val edit = launch(RemoveBackgroundActivity::class.java, photo(), null, photo())
        edit.requireViewById<View>(R.id.crop).performClick()
        edit.requireViewById<View>(R.id.done).performClick()
        closeDialog(control = R.id.ok)
    }

    @Test
    fun colourPickerSelectsTypedColours() {
        val edit = launch(RemoveBackgroundActivity::class.java, photo(), null, photo())
        for (text in listOf("#123456", "#00FF00", "no colour")) {
            val items = edit.requireViewById<ViewGroup>(R.id.background_list)
            items.getChildAt(items.childCount - 1).performClick()
            ShadowDialog.getLatestDialog().apply { requireViewById<EditText>(R.id.colorInput).setText(text) }.requireViewById<View>(R.id.ok).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("#00FF00", l1_2.f<EditBackgroundViewModel>(edit, null, EditBackgroundViewModel::class, null).uiState.value.selectedItem!!.second)
        assertEquals("Unknown color", ShadowToast.getTextOfLatestToast())
    }
}
