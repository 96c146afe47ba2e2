package ixvelio.app.remove.screen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

// Steps the screen tests share: an opaque photo file, a screen started by its intent, waiting, tapping.
fun photo(file: File, bitmap: Bitmap) = file.apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }.path

fun <T : Activity> launch(cls: Class<T>, vararg extras: Pair<String, String?>): T {
    StandInServer.start()
    val intent = Intent(RuntimeEnvironment.getApplication(), cls)
    extras.forEach { intent.putExtra(it.first, it.second) }
    return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun until(done: () -> Boolean) {
    for (i in 0 until 100) {
        idle()
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}

fun View.find(text: String): View? =
    if (this is TextView && this.text.toString() == text) this else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(text) } }

fun Activity.tap(text: String) = window.decorView.find(text)!!.performClick()
