package ixvelio.app.remove.screen

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.datastore.preferences.protobuf.l1_2
import app.remove.enhance.ResultViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel
import ixvelio.app.remove.screen.restyle.RestyleActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

// Opaque photos: a grey background (200,200,200) around a skin-toned square (180,90,70) at 15..25 x 10..20.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeatureResultsTest {
    private val subject = Color.rgb(180, 90, 70)
    private val photo by lazy {
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(200, 200, 200))
        for (x in 15 until 25) for (y in 10 until 20) bitmap.setPixel(x, y, subject)
        photo(File(RuntimeEnvironment.getApplication().filesDir, "photo.png"), bitmap)
    }

    private fun <T : Activity> open(cls: Class<T>, path: String = photo, mask: String? = null) = launch(cls, "image_path" to path, "mask_path" to mask)

    private fun saved(viewModel: ResultViewModel) = BitmapFactory.decodeFile(viewModel.saved.value!!.path)

    private fun <T : Any> Activity.vm(cls: Class<T>): T = l1_2.f(this as androidx.lifecycle.y0_2, null, di.y_2.a(cls), null)

    @Test
    fun removeBackgroundShowsTheColourAroundTheServersCutout() {
        val screen = open(RemoveBackgroundActivity::class.java)
        val viewModel = screen.vm(EditBackgroundViewModel::class.java)
        until { viewModel.uiState.value.bitmap != null }
        assertEquals("Background removed", ShadowToast.getTextOfLatestToast())
        screen.tap("#FF0000")
        until { viewModel.uiState.value.selectedItem?.second == "#FF0000" }
        screen.requireViewById<View>(R.id.save).performClick()
        val output = BitmapFactory.decodeFile(viewModel.uiState.value.saveResult!!.path)
        assertEquals(Color.RED, output.getPixel(2, 2))
        assertEquals(subject, output.getPixel(20, 15))
    }

    @Test
    fun missingImagesShowAnErrorAndCannotBeSaved() {
        val edit = open(RemoveBackgroundActivity::class.java, "/missing.png", photo)
        until { ShadowToast.getTextOfLatestToast() == "This file is not a readable image" }
        assertFalse(edit.requireViewById<View>(R.id.save).isEnabled || edit.requireViewById<View>(R.id.crop).isEnabled)
        open(RemoveBackgroundActivity::class.java, "/missing.png")
        until { ShadowToast.getTextOfLatestToast() == "Could not remove the background" }
        val profile = open(ProfilePhotoActivity::class.java, "/missing.png")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(profile.window.decorView.find("Save")!!.isEnabled)
    }

    @Test
    fun profilePhotoPutsTheColourAroundTheServersCutout() {
        val screen = open(ProfilePhotoActivity::class.java)
        screen.tap("#0051EE")
        screen.tap("Save")
        val viewModel = screen.vm(ProfilePhotoViewModel::class.java)
        until { viewModel.lastSavedPhoto.value != null }
        val output = BitmapFactory.decodeFile((viewModel.lastSavedPhoto.value as ProfilePhotoViewModel.SavedPhoto).image.path)
        assertEquals(Color.parseColor("#0051EE"), output.getPixel(15, 300))
        assertEquals(subject, output.getPixel(300, 300))
    }

    @Test
    fun animeShowsAndSavesTheServersResult() {
        val screen = open(AnimeResultActivity::class.java)
        assertEquals(Color.rgb(128, 64, 64), screen.viewModel.image.value!!.getPixel(20, 15))
        screen.requireViewById<View>(R.id.save).performClick()
        assertEquals(Color.rgb(128, 64, 64), saved(screen.viewModel).getPixel(20, 15))
    }

    @Test
    fun enhanceSavesTheTappedFacesBox() {
        val screen = open(EnhanceImageActivity::class.java)
        assertNotEquals(subject, screen.viewModel.image.value!!.getPixel(20, 15))
        screen.tap("Face 0")
        screen.binding.save.performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.vFree).performClick()
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("EDITOR_ENHANCE_SAVE_FACE") })
        assertEquals(10, saved(screen.viewModel).width)
        screen.binding.image.performClick()
        screen.viewModel.save()
        assertEquals(40, saved(screen.viewModel).width)
    }

    @Test
    fun restyleFreeChoiceUnlocksAndSaves() {
        val screen = open(RestyleActivity::class.java)
        screen.tap("Mono")
        screen.requireViewById<View>(R.id.save).performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.vFree).performClick()
        assertTrue(screen.viewModel.isUnlocked)
        val grey = saved(screen.viewModel).getPixel(20, 15)
        assertEquals(Color.red(grey), Color.blue(grey))
    }

    // Once the photo's object (box 15..25 x 10..20) is on screen
    private fun editor(service: String = "editor") = launch(RemoveObjectActivity::class.java, "service" to service, "image_path" to photo).also { screen ->
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        until { screen.drawing.detectedObjects.isNotEmpty() && !screen.drawing.imageRect.isEmpty }
    }

    private val RemoveObjectActivity.drawing get() = pad.binding.vIxveLio

    // Touches (action 0 down, 1 up, 2 move, 5/6 finger 2; x, y on the photo); Remove enabled?
    private fun RemoveObjectActivity.touch(vararg steps: Int): Boolean {
        for (i in steps.indices step 3) {
            val at = floatArrayOf(steps[i + 1].toFloat(), steps[i + 2].toFloat()).also { drawing.mappingMatrix.mapPoints(it) }
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, steps[i], at[0], at[1], 0))
        }
        return requireViewById<View>(R.id.btnRemove).isEnabled
    }

    @Test
    fun removeErasesBrushedRegionKeptThroughResizeThenSelectedObject() {
        val screen = editor()
        assertEquals(listOf(false, true), listOf(screen.touch(), screen.touch(0, 10, 15, 2, 16, 15, 1, 16, 15)))
        val top = screen.drawing.imageRect.top
        screen.tap("Tools")
        until { screen.drawing.imageRect.top != top }
        screen.tap("Remove")
        until { screen.drawing.strokes.isEmpty() }
        val shown = { x: Int -> screen.viewModel.image.value!!.getPixel(x, 15) }
        assertTrue(shown(17) != subject && shown(24) == subject)
        screen.tap("Auto")
        screen.touch(0, 24, 15, 1, 24, 15)
        screen.tap("Remove")
        assertNotEquals(subject, shown(24))
    }

    @Test
    fun oneTouchSuggestionsReachTheEditorsPad() {
        val drawing = editor("one_touch").drawing
        assertEquals(drawing.detectedObjects.values.toList(), drawing.oneTouchDetectedObjects.values.toList())
    }

    @Test
    fun editorTouchesPaintOrSelectAsTheToolSays() {
        val screen = editor()
        // Two fingers paint nothing; Auto taps off the box, then on it thrice
        val states = listOf(screen.touch(0, 5, 5, 5, 5, 5, 2, 30, 5, 6, 30, 5, 1, 30, 5)) + listOf(5, 20, 20, 20).map { screen.tap("Auto"); screen.touch(0, it, 15, 1, it, 15) }
        screen.tap("Clear selection")
        assertEquals(listOf(false, false, true, false, true, false), states + screen.touch())
    }

    @Test
    fun editorBackLogsTheSessionAndFinishes() {
        val screen = editor()
        screen.tap("Back")
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "EDITOR_CLICK_BACK {session_id=${screen.sessionId}}" })
        assertTrue(screen.isFinishing)
    }
}
