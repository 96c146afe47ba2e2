package ixvelio.app.remove

import android.app.*
import android.content.Intent
import android.graphics.*
import android.graphics.drawable.*
import android.os.Looper
import android.view.*
import android.widget.*
import androidx.media3.ui.c_2
import app.network.ApiService
import billing.store.StoreStandIn
import com.canhub.cropper.CropImageView
import ixvelio.app.remove.R.id.*
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.home.*
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.restore.RestorationActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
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

// Opaque photo in C with one white pixel at (0, 0).
const val C = -0x3f7fa0
val app get() = RuntimeEnvironment.getApplication()
fun png(c: Int = C) = File.createTempFile("png", ".png").apply {
	outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(c); setPixel(0, 0, -1) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
}.path
inline fun <reified T : Activity> open(p: String? = null, m: String? = null) = StandInServer.start().let {
	Robolectric.buildActivity(T::class.java, Intent(app, T::class.java).putExtra("image_path", p).putExtra("mask_path", m)).setup().get()
}
fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
fun wait(until: () -> Boolean) = repeat(200) { if (!until()) pass(50).also { Thread.sleep(10) } }
fun log(p: String) = ShadowLog.getLogsForTag("Analytics").map { it.msg }.filter { p in it }
fun saved() = File(app.getExternalFilesDir(null), "Pictures/IxveLio").listFiles().orEmpty().map { BitmapFactory.decodeFile(it.path) }
fun toast() = ShadowToast.getTextOfLatestToast()
fun dlg() = ShadowDialog.getLatestDialog()
fun Dialog.click(id: Int) = findViewById<View>(id)!!.performClick()
fun <T : View> Activity.v(id: Int) = findViewById<T>(id)!!
fun Activity.click(id: Int) = v<View>(id).performClick()
fun Activity.next() = shadowOf(this).nextStartedActivity
fun Activity.view() = next().run { "$action $data" }
fun Activity.shown() = (v<ImageView>(image).drawable as BitmapDrawable).bitmap
fun ViewGroup.kids() = (0 until childCount).map { getChildAt(it) }
fun ViewGroup.texts() = kids().map { (it as TextView).text }
fun View.find(t: String): View? = if (this is TextView && text.endsWith(t)) this else (this as? ViewGroup)?.kids()?.firstNotNullOfOrNull { it.find(t) }
fun Activity.tap(t: String) = window.decorView.find(t)!!.performClick()
fun Any.f(n: String) = javaClass.getDeclaredField(n).run { isAccessible = true; get(this@f) }
fun Bitmap.size() = listOf(width, height)

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveBackgroundTest {
	fun edit() = open<RemoveBackgroundActivity>(png(Color.RED), png(-1))

	@Test
	fun cropBackRatioDoneThenSave() = with(edit()) {
		click(crop)
		click(back)
		assertNull(findViewById(crop_image_view))
		click(crop)
		val chips = v<ViewGroup>(rv_shapes)
		val view = v<CropImageView>(crop_image_view)
		assertEquals("[Original, Free, 1:1, 2:3, 3:4, 16:9, 3:2, 4:3] Rect(0, 0 - 40, 30)", "${chips.texts()} ${view.cropRect}")
		chips.getChildAt(2).performClick()
		assertEquals(listOf(Rect(5, 0, 35, 30), -0xa1e815), listOf(view.cropRect, (chips.getChildAt(2).background as ColorDrawable).color))
		click(done)
		pass(50)
		dlg().click(ok)
		wait { findViewById<View>(crop_image_view) == null }
		click(save)
		val mask = app.cacheDir.listFiles()!!.single { it.name.startsWith("crop_mask") }
		val s = saved()[0]
		assertEquals(listOf(30, 30, 30, 30, Color.RED, 1), BitmapFactory.decodeFile(mask.path).size() + s.size() + s.getPixel(9, 9) + app.getSharedPreferences("snap_edit", 0).getInt("SAVED_REMOVE_BG_IMAGE_COUNT", 0))
		assertEquals("[REMOVEBG_RESULT_CROP_CLICK_RATIO {ratio=1:1}, REMOVEBG_RESULT_CROP_CLICK_DONE {}]", "${log("CROP_CLICK")}")
	}

	@Test
	fun templateTabsAndChoicesReachEditView() = with(edit()) {
		val tabs = v<ViewGroup>(tab_layout)
		val view = v<View>(edit_view)
		val slide = { v<View>(slider).run { dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, width / 2f, 0f, 0)) } }
		val state = { "${listOf(view.f("color"), view.f("photo") != null, view.f("amount"), v<TextView>(label).text)}" }
		wait { tabs.childCount > 2 }
		assertEquals("[Color, Upload, Outdoor, Indoor]", "${tabs.texts()}")
		tap("#FF0000")
		slide()
		assertEquals("[-65536, false, 0.5, Opacity]", state())
		tabs.getChildAt(2).performClick()
		tap("Beach")
		wait { view.f("photo") != null }
		slide()
		pass(200)
		assertEquals("[null, true, 0.5, Blur]", state())
	}

	@Test
	fun failedTemplatesRequestKeepsColourTabs() {
		val offline = OkHttpClient.Builder().addInterceptor { throw IOException() }.build()
		IxveLioApplication.instance.registry.register(ApiService::class.java.name, ak.d_2 { jk.Retrofit.create(ApiService::class.java, "https://x/", offline, com.google.gson.Gson()) }, true)
		val tabs = edit().v<ViewGroup>(tab_layout)
		wait { toast() != null }
		assertEquals("No online backgrounds right now [Color, Upload]", "${toast()} ${tabs.texts()}")
	}
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeatureScreensTest {
	@Test
	fun enhanceSpotlightModelSheetAndTierSave() = with(open<EnhanceImageActivity>(png())) {
		click(spotlight)
		val hidden = v<View>(spotlight).visibility
		click(selectModel)
		dlg().click(optionPro)
		click(save)
		val none = saved().size
		dlg().click(vFree)
		assertEquals("8 2 [EDITOR_ENHANCE_CLICK_SAVE {}, EDITOR_ENHANCE_SAVE_IMAGE {face_models=[0:5]}] 0 1", "$hidden ${log("SPOTLIGHT").size} ${log("EDITOR_ENHANCE")} $none ${saved().size}")
	}

	@Test
	fun restorationModeThenSave() = with(open<RestorationActivity>(png())) {
		click(mode)
		click(save)
		assertNotEquals(C, shown().getPixel(1, 1))
		assertTrue(saved()[0].sameAs(shown()))
	}

	@Test
	fun restyleSaveOpensTierDialogWhoseProOpensPremium() = with(open<RestyleActivity>(png())) {
		click(save)
		assertEquals(listOf(1, 0), listOf(log("service_mode=restyle").size, saved().size))
		dlg().click(vPro)
		assertEquals(PremiumPlanActivity::class.java.name, next().component!!.className)
	}

	@Test
	fun skyStylesUndoAndRetry() = with(open<SkyWizardActivity>(png())) {
		val sky = { StandInServer.log().count { "sky/v1" in it } }
		val px = { shown().getPixel(0, 0) }
		val asked = sky()
		click(retry)
		v<ViewGroup>(styles).getChildAt(1).performClick()
		val first = px()
		v<ViewGroup>(styles).getChildAt(2).performClick()
		assertNotEquals(first, px())
		click(undo)
		val undone = px()
		click(undo)
		val empty = px()
		click(undo)
		assertEquals(listOf(asked + 1, first, empty, 3), listOf(sky(), undone, px(), log("UNDO").size))
	}

	@Test
	fun animeSaveWritesShownResult() = with(open<AnimeResultActivity>(png())) {
		click(save)
		assertTrue(saved()[0].sameAs(shown()))
	}

	@Test
	fun profilePhotoSavesAtPrintSizeOncePerRequest() = with(open<ProfilePhotoActivity>(png())) {
		tap("#0051EE")
		tap("Save")
		tap("Save")
		wait { saved().size > 1 }
		assertEquals(listOf(600, 600, -0xffae12, 1), saved()[0].size() + saved()[0].getPixel(300, 10) + viewModel.savedPhotos.size)
	}
}

@RunWith(RobolectricTestRunner::class)
class HomeStoreTest {
	@After
	fun free() = StoreStandIn.setPremiumForTest(false)

	@Test
	fun openAppPopupOnlyForFreeUser() {
		open<HomeActivity>()
		val d = dlg()
		d.click(btnSubscribe)
		assertEquals("[\$4.99, Save 28%, Free for 3 days, then \$6.99 weekly plan. Cancel anytime.] true", "${listOf(tvDiscountPrice, tvDiscountPercent, tvPurchaseGuideline).map { d.findViewById<TextView>(it)!!.text }} ${d.isShowing}")
		StoreStandIn.setPremiumForTest(true)
		open<HomeActivity>()
		assertSame(d, dlg())
	}

	@Test
	fun premiumSubscribeAndTerms() = with(open<PremiumPlanActivity>()) {
		click(btnSubscribe)
		v<ViewGroup>(rvPlans).getChildAt(1).performClick()
		click(btnSubscribe)
		click(tvTerms)
		assertEquals("The purchase was not completed. android.intent.action.VIEW https://app-share.example/terms-and-policy", "${toast()} ${view()}")
		assertEquals("[PREMIUM_PLAN_CLICK_SUBSCRIBE {product_id=premium_monthly}, PREMIUM_PLAN_CLICK_TERMS_AND_POLICY {}]", "${log("CLICK")}")
	}

	@Test
	fun backButtonsAndTermsOfService() {
		val all = open<HomeAllServiceActivity>().apply { click(btnBack) }
		val picker = open<ImagePickerActivity>().apply { click(btnBack) }
		val s = open<SettingActivity>().apply { click(tvTermsOfService) }
		assertEquals("true true android.intent.action.VIEW https://app-share.example/terms-of-service", "${all.isFinishing} ${picker.isFinishing} ${s.view()}")
		assertEquals("[HOMEPAGE_ALL_SERVICE_CLICK_BACK {}, SETTING_CLICK_TOS {}]", "${log("CLICK")}")
	}

	@Test
	fun shareStartsChooserAndCloseCloses() = with(open<SettingActivity>()) {
		click(tvShareApp)
		val d = dlg()
		d.click(btnShare)
		val i = next()
		click(tvShareApp)
		dlg().click(btnClose)
		assertEquals("android.intent.action.CHOOSER Try this photo editor: https://app-share.example/link", "${i.action} ${i.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)}")
		assertEquals(listOf(false, false, true, 1), listOf(d.isShowing, dlg().isShowing, app.getSharedPreferences("snap_edit", 0).getBoolean("submitted_sharing", false), log("CLICK_SHARE").size))
	}
}

@RunWith(RobolectricTestRunner::class)
class PlayerControlsTest {
	fun host(w: Int) = Robolectric.buildActivity(Activity::class.java).setup().get().let {
		c_2(it, null).apply { it.setContentView(this, ViewGroup.LayoutParams(w, 600)); pass(50) }
	}

	@Test
	fun narrowWidthIsMinimalWideIsFull() = with(host(2)) {
		val m = layoutManager
		val mode = { "${m.A} ${m.c.visibility} ${m.i.visibility}" }
		assertEquals("true 8 8", mode())
		layoutParams.width = 1000
		requestLayout()
		pass(50)
		assertEquals("false 0 0", mode())
	}

	@Test
	fun barsHideAfterDelay() = with(host(1000).layoutManager) {
		pass(2900)
		assertEquals(listOf(0f, 1f), listOf(d.translationY, c.alpha))
		pass(1000)
		assertEquals(listOf(d.height.toFloat(), 0f), listOf(d.translationY, c.alpha))
		assertTrue(d.height > 0)
	}

	@Test
	fun overflowTracksAndOff() = with(host(1000)) {
		val track = c_2.j_2(y0_2(w0_2(3)), 1, "English")
		setTextTracks(listOf(track))
		layoutManager.k.performClick()
		pass(4000)
		rows.getChildAt(0).performClick()
		assertEquals(listOf(true, 0f), listOf(O0.isShowing, layoutManager.d.translationY))
		Q = p0_2()
		setTextTracks(listOf(track))
		rows.getChildAt(1).performClick()
		assertEquals(listOf(false, "English", listOf(1)), listOf(O0.isShowing, textTracks.chosen.text.toString(), Q.P().overrides[3]!!.b))
		layoutManager.k.performClick()
		rows.getChildAt(0).performClick()
		assertEquals(listOf(false, null, true), listOf(O0.isShowing, Q.P().overrides[3], Q.P().ignoreTextSelectionFlags))
	}

	@Test
	fun sdkCallbacksRunOnMainLooper() {
		var ran = false
		val suite = Robolectric.buildActivity(com.ironsource.mediationsdk.testSuite.TestSuiteActivity::class.java).setup().get()
		com.facebook.internal.k_2.a.loadSettings { ran = true }
		suite.close()
		assertFalse(ran || suite.isFinishing)
		pass(10)
		assertTrue(ran && suite.isFinishing)
	}
}
