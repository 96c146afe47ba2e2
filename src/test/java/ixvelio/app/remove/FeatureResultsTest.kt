/*
 * Runs the editing screens against StandInServer with one generated photo and checks the pixels
 * they show and save. Each test opens a screen through the shared open helper and lets
 * asynchronous work finish with wait or pass. It drives the UI by tapping labels or clicking ids,
 * then reads the result from the screen's view model or from the saved file. The object-removal
 * tests share editor(), which waits until detected objects are drawn, and touch(), which turns
 * photo coordinates into screen touches and reports whether Remove is enabled.
 */
package ixvelio.app.remove

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.datastore.preferences.protobuf.l1_2
import app.remove.enhance.ResultViewModel
import ixvelio.app.remove.R.id.*
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel
import ixvelio.app.remove.screen.restyle.RestyleActivity
import java.io.File
import org.junit.Assert.*
import org.junit.Test

// Opaque photos: a grey background (200,200,200) around a skin-toned square (180,90,70) at 15..25 x 10..20.
class FeatureResultsTest : AppTest() {
    private val subject = Color.rgb(180, 90, 70)
    /**
     * JUnit makes a new instance for each test, so the lazy photo is written to filesDir once per
     * test that uses it, under that test's application.
     */
    private val photo by lazy {
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(200, 200, 200))
        for (x in 15 until 25) for (y in 10 until 20) bitmap.setPixel(x, y, subject)
        File(app.filesDir, "photo.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }.path
    }

    /**
     * Decodes the file whose path the view model published as saved; the !! throws if nothing has
     * been saved yet.
     */
    private fun saved(viewModel: ResultViewModel) = BitmapFactory.decodeFile(viewModel.saved.value!!.path)

    /**
     * The cast is needed because l1_2.f takes androidx.lifecycle.y0_2 as its first argument.
     */
    private fun <T : Any> Activity.vm(cls: Class<T>): T = l1_2.f(this as androidx.lifecycle.y0_2, null, cls.kotlin, null)

    @Test
    fun removeBackgroundShowsTheColourAroundTheServersCutout() = with(open("removebg.RemoveBackground", photo)) {
        val viewModel = vm(EditBackgroundViewModel::class.java)
        // The edited bitmap arrives asynchronously, and the toast is read only after it has
        // arrived.
        wait { viewModel.uiState.value.bitmap != null }
        assertEquals("Background removed", toast())
        tap("#FF0000")
        wait { viewModel.uiState.value.selectedItem?.second == "#FF0000" }
        click(save)
        val output = BitmapFactory.decodeFile(viewModel.uiState.value.saveResult!!.path)
        // (2,2) lies in the grey background, now the tapped red, while (20,15) lies inside the
        // 15..25 x 10..20 square and must keep the subject colour.
        assertEquals(listOf(Color.RED, subject), listOf(output.getPixel(2, 2), output.getPixel(20, 15)))
    }

    @Test
    fun missingImagesShowAnErrorAndCannotBeSaved() {
        // Here the photo is passed as the mask and the image path is missing, so the screen
        // reports an unreadable file and must leave Save and Crop disabled; the next open has no
        // mask and must end in a failed removal instead.
        val edit = open("removebg.RemoveBackground", "/missing.png", photo)
        wait { toast() == "This file is not a readable image" }
        assertFalse(edit.v<View>(save).isEnabled || edit.v<View>(crop).isEnabled)
        open("removebg.RemoveBackground", "/missing.png")
        wait { toast() == "Could not remove the background" }
        val profile = open("profilephoto.ProfilePhoto", "/missing.png")
        // The profile screen answers a missing image with a dialog and must leave Save disabled.
        assertTrue(dlg().isShowing)
        assertFalse(profile.window.decorView.find("Save")!!.isEnabled)
    }

    // Saved at the ratio's print size (2x2in: 600x600); the same request twice keeps one entry.
    @Test
    fun profilePhotoPutsTheColourAroundTheServersCutout() = with(open("profilephoto.ProfilePhoto", photo)) {
        tap("#0051EE"); tap("Save"); tap("Save")
        val viewModel = vm(ProfilePhotoViewModel::class.java)
        // Both Save taps write a file, so more than one file means the second save has finished.
        wait { saved().size > 1 }
        val output = BitmapFactory.decodeFile((viewModel.lastSavedPhoto.value as ProfilePhotoViewModel.SavedPhoto).image.path)
        // In the 600x600 output, (15,300) lies in the background and must be the tapped blue,
        // while the centre (300,300) lies inside the scaled-up subject.
        assertEquals("600x600 ${Color.parseColor("#0051EE")} $subject 1", "${output.size()} ${output.getPixel(15, 300)} ${output.getPixel(300, 300)} ${viewModel.savedPhotos.size}")
    }

    @Test
    fun animeShowsAndSavesTheServersResult() = with(open("anime.result.AnimeResult", photo) as AnimeResultActivity) {
        click(save)
        // The shown and the saved image must both hold the server's result colour at the subject's
        // centre.
        assertEquals(listOf(Color.rgb(128, 64, 64), Color.rgb(128, 64, 64)), listOf(shown().getPixel(20, 15), saved(viewModel).getPixel(20, 15)))
    }

    @Test
    fun enhanceSavesTheTappedFacesBox() = with(open("enhance.EnhanceImage", photo) as EnhanceImageActivity) {
        // Even before any tap, the shown image must already differ from the photo at the subject.
        assertNotEquals(subject, shown().getPixel(20, 15))
        tap("Face 0")
        click(save)
        // Saving asks first, and vFree takes the free choice, which must log exactly one face
        // save.
        dlg().click(vFree)
        assertEquals(1, log("EDITOR_ENHANCE_SAVE_FACE").size)
        // The face box is 10 px wide (x 15..25), so a width of 10 means only the tapped face was
        // saved; after clicking the image the whole 40 px photo is saved again.
        assertEquals(10, saved(viewModel).width)
        click(image)
        viewModel.save()
        assertEquals(40, saved(viewModel).width)
    }

    @Test
    fun restyleFreeChoiceUnlocksAndSaves() = with(open("restyle.Restyle", photo) as RestyleActivity) {
        tap("Mono")
        click(save)
        dlg().click(vFree)
        val grey = saved(viewModel).getPixel(20, 15)
        // A grey pixel has equal red and blue, which the subject's 180 and 70 do not, so this
        // shows Mono was applied.
        assertTrue(viewModel.isUnlocked && Color.red(grey) == Color.blue(grey))
    }

    // Once the photo's object (box 15..25 x 10..20) is on screen
    private fun editor(service: String = "editor") = (open("editor.RemoveObject", photo, s = service) as RemoveObjectActivity).also { screen ->
        pass(1000)
        // touch() maps photo points through the drawing's matrix, so imageRect must be laid out as
        // well as the objects detected.
        wait { screen.drawing.detectedObjects.isNotEmpty() && !screen.drawing.imageRect.isEmpty }
    }

    private val RemoveObjectActivity.drawing get() = pad.binding.vIxveLio

    // Touches (action 0 down, 1 up, 2 move, 5/6 finger 2; x, y on the photo); Remove enabled?
    private fun RemoveObjectActivity.touch(vararg steps: Int): Boolean {
        // Steps come in triples of action, x, y; for example 0, 10, 15 is a down at photo pixel
        // (10,15), and a count not divisible by three runs past the array.
        for (i in steps.indices step 3) {
            // mapPoints converts the photo point to view coordinates in place, so the event lands
            // where that photo pixel is drawn.
            val at = floatArrayOf(steps[i + 1].toFloat(), steps[i + 2].toFloat()).also { drawing.mappingMatrix.mapPoints(it) }
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, steps[i], at[0], at[1], 0))
        }
        return v<View>(btnRemove).isEnabled
    }

    @Test
    fun removeErasesBrushedRegionKeptThroughResizeThenSelectedObject() = with(editor()) {
        // With no touches Remove is off; a brush stroke from (10,15) to (16,15) must turn it on.
        assertEquals(listOf(false, true), listOf(touch(), touch(0, 10, 15, 2, 16, 15, 1, 16, 15)))
        val top = drawing.imageRect.top
        tap("Tools")
        // Opening Tools moves the image, and the stroke must survive this relayout to be removed
        // afterwards.
        wait { drawing.imageRect.top != top }
        tap("Remove")
        wait { drawing.strokes.isEmpty() }
        val shown = { x: Int -> viewModel.image.value!!.getPixel(x, 15) }
        // x=17 is subject next to the stroke's end and must have changed; x=24 is subject far from
        // the stroke and must be unchanged.
        assertTrue(shown(17) != subject && shown(24) == subject)
        tap("Auto")
        touch(0, 24, 15, 1, 24, 15)
        tap("Remove")
        // The Auto tap at (24,15) selects the detected box, so the second Remove must clear the
        // rest of the subject.
        assertNotEquals(subject, shown(24))
    }

    // The exported mask: white on strokes and selected boxes, black elsewhere, at the photo's size.
    @Test
    fun lassoClosesAndTheMaskCoversStrokesAndSelectedBoxes() = with(editor()) {
        tap("Lasso")
        // The lasso goes (2,2) to (8,2) to (8,8) and lifts at (2,8); closing it makes its first
        // and last points equal, which the assertion compares.
        touch(0, 2, 2, 2, 8, 2, 2, 8, 8, 1, 2, 8)
        val lasso = drawing.strokes.peek().lassoPoints
        tap("Auto")
        touch(0, 20, 15, 1, 20, 15)
        var mask: Bitmap? = null
        pad.requestMaskBitmap { mask = it }
        wait { mask != null }
        // (6,5) lies inside the lasso square, (20,15) inside the selected box, and (35,25) outside
        // both.
        assertEquals("${lasso.first()} 40x30 -1 -1 -16777216", "${lasso.last()} ${mask!!.size()} ${mask!!.getPixel(6, 5)} ${mask!!.getPixel(20, 15)} ${mask!!.getPixel(35, 25)}")
    }

    @Test
    fun oneTouchSuggestionsReachTheEditorsPad() {
        val drawing = editor("one_touch").drawing
        // With service one_touch, the pad's one-touch objects must equal its ordinary detected
        // objects, in the same order.
        assertEquals(drawing.detectedObjects.values.toList(), drawing.oneTouchDetectedObjects.values.toList())
    }

    @Test
    fun editorTouchesPaintOrSelectAsTheToolSays() = with(editor()) {
        // Two fingers paint nothing; Auto taps off the box, then on it thrice
        val states = listOf(touch(0, 5, 5, 5, 5, 5, 2, 30, 5, 6, 30, 5, 1, 30, 5)) + listOf(5, 20, 20, 20).map { tap("Auto"); touch(0, it, 15, 1, it, 15) }
        tap("Clear selection")
        assertEquals(listOf(false, false, true, false, true, false), states + touch())
    }

    @Test
    fun editorBackLogsTheSessionAndFinishes() = with(editor()) {
        tap("Back")
        // The back analytics line must carry this screen's session id.
        assertEquals(1, log("EDITOR_CLICK_BACK {session_id=$sessionId}").size)
        assertTrue(isFinishing)
    }
}
