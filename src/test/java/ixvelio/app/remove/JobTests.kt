/*
 * Holds the helpers every screen test uses, and several groups of screen tests built on them.
 * open() starts StandInServer and sets up a screen activity by short name, with image, mask and
 * service extras. pass() advances the main looper; wait() polls a condition between advances and
 * fails after 200 rounds. Small extensions find views by id or by trailing text, and read toasts,
 * dialogs, Analytics log lines and files saved under Pictures/IxveLio. AppTest gives its
 * subclasses the Robolectric runner with native graphics, so bitmaps hold real pixels.
 */
package ixvelio.app.remove

import android.app.*
import android.content.Context
import android.content.Intent
import android.graphics.*
import android.graphics.drawable.*
import android.view.*
import android.widget.*
import androidx.media3.ui.c_2
import app.network.ApiService
import billing.store.StoreStandIn
import com.canhub.cropper.CropImageView
import ixvelio.app.remove.R.id.*
import j1.*
import java.io.*
import java.time.Duration
import okhttp3.OkHttpClient
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.*
import standin.StandInServer

/**
 * Default fill colour of png(); restore compares a shown pixel against it to see whether the image
 * changed.
 */
const val C = -0x3f7fa0
val app get() = RuntimeEnvironment.getApplication()
// An opaque photo, white at (0, 0).
fun png(c: Int = C) = File.createTempFile("png", ".png").apply {
	// Every call writes a new temp file, so two calls never share a path; pixel (0,0) differs from
	// the rest of the fill.
	outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(c); setPixel(0, 0, -1) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
}.path
/**
 * name is the class path below ixvelio.app.remove.screen without the Activity suffix:
 * removebg.RemoveBackground loads ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity.
 */
fun open(name: String, p: String? = null, m: String? = null, s: String? = null) = StandInServer.start().let {
	val screen = Class.forName("ixvelio.app.remove.screen.${name}Activity") as Class<Activity>
	// pass(0) runs whatever is already queued on the main looper before the activity is returned.
	Robolectric.buildActivity(screen, Intent(app, screen).putExtra("image_path", p).putExtra("mask_path", m).putExtra("service", s)).setup().get().also { pass(0) }
}
fun pass(ms: Long) = ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(ms))
fun wait(until: () -> Boolean) {
	// The condition is checked before each round; at most 200 rounds of 50 ms looper time plus 10
	// ms real sleep, about 10 s of looper time, let other threads post back.
	for (i in 0 until 200) if (until()) return else pass(50).also { Thread.sleep(10) }
	throw AssertionError("timed out")
}
/**
 * This is a substring match, so log("CLICK") also counts CLICK_SUBSCRIBE lines, which premium
 * subtracts.
 */
fun log(p: String) = ShadowLog.getLogsForTag("Analytics").map { it.msg }.filter { p in it }
/**
 * A missing folder gives an empty list; listFiles has no fixed order, so tests index [0] only when
 * a single file is expected.
 */
fun saved() = File(app.getExternalFilesDir(null), "Pictures/IxveLio").listFiles().orEmpty().map { BitmapFactory.decodeFile(it.path) }
fun toast() = ShadowToast.getTextOfLatestToast()
fun dlg() = ShadowDialog.getLatestDialog()
fun Dialog.click(id: Int) = findViewById<View>(id)!!.performClick()
fun <T : View> Activity.v(id: Int) = findViewById<T>(id)!!
fun Activity.click(id: Int) = v<View>(id).performClick()
fun Activity.next() = shadowOf(this).nextStartedActivity
fun Activity.shown() = (v<ImageView>(image).drawable as BitmapDrawable).bitmap
fun ViewGroup.kids() = (0 until childCount).map { getChildAt(it) }
fun ViewGroup.texts() = kids().map { (it as TextView).text }
/**
 * The search is depth-first and returns the first TextView whose text ends with t, so a short
 * label can also match a longer one; only ViewGroups are searched deeper.
 */
fun View.find(t: String): View? = if (this is TextView && text.endsWith(t)) this else (this as? ViewGroup)?.kids()?.firstNotNullOfOrNull { it.find(t) }
/**
 * The !! throws when no view on the window matches.
 */
fun Activity.tap(t: String) = window.decorView.find(t)!!.performClick()
/**
 * Reads by reflection only a field declared on the object's own class, not an inherited one.
 */
fun Any.f(n: String) = javaClass.getDeclaredField(n).run { isAccessible = true; get(this@f) }
fun Bitmap.size() = "${width}x$height"

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest

class RemoveBackgroundTest : AppTest() {
	/**
	 * A red photo paired with a mask filled with the same colour that png() puts at (0,0).
	 */
	fun edit() = open("removebg.RemoveBackground", png(Color.RED), png(-1))

	@Test
	fun cropFlow() = with(edit()) {
		// Opening crop and backing out first must remove the crop view, so closed holds null.
		click(crop); click(back)
		val closed = findViewById<View>(crop_image_view)
		click(crop)
		val chips = v<ViewGroup>(rv_shapes)
		val view = v<CropImageView>(crop_image_view)
		val whole = view.cropRect
		// Chip 2 is 1:1 in the listed order; on the 40x30 photo the centred 30x30 square is
		// Rect(5, 0 - 35, 30).
		chips.getChildAt(2).performClick()
		assertEquals("null [Original, Free, 1:1, 2:3, 3:4, 16:9, 3:2, 4:3] Rect(0, 0 - 40, 30) Rect(5, 0 - 35, 30) -10610709",
			"$closed ${chips.texts()} $whole ${view.cropRect} ${(chips.getChildAt(2).background as ColorDrawable).color}")
		// Done asks for confirmation, ok applies the crop, and the wait lets the crop view go
		// before saving.
		click(done); pass(50); dlg().click(ok)
		wait { findViewById<View>(crop_image_view) == null }
		click(save)
		val mask = BitmapFactory.decodeFile(app.cacheDir.listFiles()!!.single { "mask" in it.name }.path)
		// Mask and saved image must both be 30x30, the cropped size, and the preference must count
		// one saved image.
		assertEquals("30x30 30x30 1 1 1", "${mask.size()} ${saved()[0].size()} ${app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("SAVED_REMOVE_BG_IMAGE_COUNT", 0)} " +
			"${log("ratio=1:1").size} ${log("CROP_CLICK_DONE").size}")
	}

	@Test
	fun templates() = with(edit()) {
		val tabs = v<ViewGroup>(tab_layout)
		val view = v<View>(edit_view)
		// A down event at half the slider's width must set amount to 0.5.
		val slide = { v<View>(slider).run { dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, width / 2f, 0f, 0)) } }
		val state = { "${tabs.texts()} ${view.f("color")} ${view.f("photo") != null} ${view.f("amount")} ${v<TextView>(label).text}" }
		// Tabs beyond Color and Upload come from the server, so the test waits for more than two.
		wait { tabs.childCount > 2 }
		tap("#FF0000")
		slide()
		assertEquals("[Color, Upload, Outdoor, Indoor] -65536 false 0.5 Opacity", state())
		// Tab 2 is Outdoor; picking Beach loads a photo background, which must clear color and
		// relabel the slider Blur.
		tabs.getChildAt(2).performClick()
		tap("Beach")
		wait { view.f("photo") != null }
		slide(); pass(200)
		assertEquals("[Color, Upload, Outdoor, Indoor] null true 0.5 Blur", state())
	}

	@Test
	fun offline() {
		// Every request from this client fails with IOException, and the overwriting registration
		// makes ApiService use it, so only the local tabs remain.
		val client = OkHttpClient.Builder().addInterceptor { throw IOException() }.build()
		IxveLioApplication.instance.registry.register(ApiService::class.java.name,
			ak.d_2 { jk.Retrofit.create(ApiService::class.java, "https://x/", client, com.google.gson.Gson()) }, true)
		val tabs = edit().v<ViewGroup>(tab_layout)
		wait { toast() != null }
		assertEquals("No online backgrounds right now [Color, Upload]", "${toast()} ${tabs.texts()}")
	}
}

class FeatureScreensTest : AppTest() {
	@Test
	fun enhance() = with(open("enhance.EnhanceImage", png())) {
		click(spotlight)
		// 8 is View.GONE: one click must hide the spotlight.
		val hidden = v<View>(spotlight).visibility
		click(selectModel); dlg().click(optionPro); click(save)
		val none = saved().size
		dlg().click(vFree)
		// With the Pro model chosen, saving asks first, so nothing is saved until vFree is
		// clicked.
		assertEquals("8 2 1 1 0 1", "$hidden ${log("SPOTLIGHT").size} ${log("ENHANCE_CLICK_SAVE").size} ${log("face_models=[0:5]").size} $none ${saved().size}")
	}

	@Test
	fun restore() = with(open("restore.Restoration", png())) {
		click(mode); click(save)
		// The mode change must alter pixel (1,1) away from the fill, and the saved file must match
		// the shown bitmap.
		assertNotEquals(C, shown().getPixel(1, 1))
		assertTrue(saved()[0].sameAs(shown()))
	}

	@Test
	fun restyle() = with(open("restyle.Restyle", png())) {
		click(save)
		val none = saved().size
		dlg().click(vPro)
		// Choosing vPro must leave nothing saved and start PremiumPlanActivity.
		assertEquals("1 0 .screen.premium.PremiumPlanActivity", "${log("service_mode=restyle").size} $none ${next().component!!.shortClassName}")
	}

	@Test
	fun sky() = with(open("skywizard.SkyWizard", png())) {
		// Counts StandInServer log lines that contain sky/v1.
		val asked = { StandInServer.log().count { "sky/v1" in it } }
		val px = { shown().getPixel(0, 0) }
		val list = v<ViewGroup>(styles)
		val n = asked()
		click(retry)
		list.getChildAt(1).performClick()
		val first = px()
		list.getChildAt(2).performClick()
		val second = px()
		click(undo)
		val undone = px()
		click(undo)
		val empty = px().also { click(undo) }
		// retry must make exactly one more request, and styles 1 and 2 must give different pixels.
		// The first undo must return to style 1, the second to the empty state, and the third must
		// change nothing; UNDO is logged three times.
		assertEquals(listOf(n + 1, false, first, empty, 3), listOf(asked(), first == second, undone, px(), log("UNDO").size))
	}
}

class HomeStoreTest : AppTest() {
	@After
	fun free() = StoreStandIn.setPremiumForTest(false)

	@Test
	fun popup() {
		open("home.Home")
		// Opening home must show the offer dialog, and it must stay showing after subscribe is
		// clicked.
		val d = dlg().apply { click(btnSubscribe) }
		assertEquals("[\$4.99, Save 28%, Free for 3 days, then \$6.99 weekly plan. Cancel anytime.] true",
			"${listOf(tvDiscountPrice, tvDiscountPercent, tvPurchaseGuideline).map { d.findViewById<TextView>(it)!!.text }} ${d.isShowing}")
		StoreStandIn.setPremiumForTest(true)
		open("home.Home")
		// Once premium, opening home again must show no new dialog, so the latest is still d.
		assertSame(d, dlg())
	}

	@Test
	fun premium() = with(open("premium.PremiumPlan")) {
		// Subscribe is clicked, plan 1 chosen and subscribe clicked again; the purchase does not
		// complete, which gives the toast.
		click(btnSubscribe); v<ViewGroup>(rvPlans).getChildAt(1).performClick()
		click(btnSubscribe); click(tvTerms)
		assertEquals("The purchase was not completed. android.intent.action.VIEW https://app-share.example/terms-and-policy 1 1",
			"${toast()} ${next().run { "$action $data" }} ${log("CLICK_SUBSCRIBE {product_id=premium_monthly}").size} ${log("CLICK").size - 1}")
	}

	@Test
	fun backAndTerms() {
		// Back must finish both screens, and the terms link must start a VIEW intent.
		val all = open("home.HomeAllService").apply { click(btnBack) }
		val picker = open("picker.ImagePicker").apply { click(btnBack) }
		val s = open("setting.Setting").apply { click(tvTermsOfService) }.next()
		assertEquals("true true android.intent.action.VIEW https://app-share.example/terms-of-service [HOMEPAGE_ALL_SERVICE_CLICK_BACK {}, SETTING_CLICK_TOS {}]",
			"${all.isFinishing} ${picker.isFinishing} ${s.action} ${s.data} ${log("CLICK")}")
	}

	@Test
	fun share() = with(open("setting.Setting")) {
		click(tvShareApp)
		// btnShare must start a chooser that wraps a text intent and close the dialog; a second
		// share dialog closed with btnClose must be gone, and submitted_sharing must be set.
		val d = dlg().apply { click(btnShare) }
		val i = next()
		click(tvShareApp); dlg().click(btnClose)
		assertEquals("android.intent.action.CHOOSER Try this photo editor: https://app-share.example/link false false true 1",
			"${i.action} ${i.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)} ${d.isShowing} ${dlg().isShowing} " +
				"${app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("submitted_sharing", false)} ${log("CLICK_SHARE").size}")
	}
}

class PlayerControlsTest : AppTest() {
	fun host(w: Int) = Robolectric.buildActivity(Activity::class.java).setup().get().let {
		// The view is laid out w wide and 600 high inside a plain activity, then 50 ms of looper
		// time pass.
		c_2(it, null).apply { it.setContentView(this, ViewGroup.LayoutParams(w, 600)); pass(50) }
	}

	@Test
	fun minimalModeThenHide() = with(host(2)) {
		val m = layoutManager
		val mode = { "${m.minimal} ${m.centerControls.visibility} ${m.timeView.visibility} ${m.bottomBar.translationY} ${m.centerControls.alpha}" }
		val narrow = mode()
		// Widening to 1000 leaves minimal mode; after 1000 ms more the bottom bar must have moved
		// down by its own height and the centre controls faded to alpha 0.
		layoutParams.width = 1000; requestLayout(); pass(2800)
		val wide = mode()
		pass(1000)
		assertEquals("true 8 8 0.0 1.0 false 0 0 0.0 1.0 false 0 0 ${m.bottomBar.height}.0 0.0", "$narrow $wide ${mode()}")
		assertTrue(m.bottomBar.height > 0)
	}

	@Test
	fun tracks() = with(host(1000)) {
		val track = c_2.j_2(y0_2(w0_2(3)), 1, "English")
		// Row 0 is the off choice and row 1 the English track; the assertions read back the chosen
		// text and the stored overrides.
		val off = { rows.getChildAt(0).performClick() }
		setTextTracks(listOf(track))
		layoutManager.overflowButton.performClick(); pass(4000); off()
		assertEquals(listOf(true, 0f), listOf(O0.isShowing, layoutManager.bottomBar.translationY))
		Q = p0_2()
		setTextTracks(listOf(track))
		rows.getChildAt(1).performClick()
		assertEquals("false English [1]", "${O0.isShowing} ${textTracks.chosen.text} ${Q.P().overrides[3]!!.b}")
		layoutManager.overflowButton.performClick(); off()
		assertEquals("false {} true", "${O0.isShowing} ${Q.P().overrides} ${Q.P().ignoreTextSelectionFlags}")
	}

	@Test
	fun sdkCallbacks() {
		var ran = false
		val suite = Robolectric.buildActivity(com.ironsource.mediationsdk.testSuite.TestSuiteActivity::class.java).setup().get()
		com.facebook.internal.k_2.a.loadSettings { ran = true }
		suite.close()
		assertFalse(ran || suite.isFinishing)
		// Neither the settings callback nor close may take effect until the main looper runs;
		// after 10 ms both must have.
		pass(10)
		assertTrue(ran && suite.isFinishing)
	}
}
