/*
 * Checks how JSON text becomes the remote config models through JsonConfigs.fromJson, with the
 * reified read helper supplying the target class. The first test pins the defaults kept for absent
 * keys, the null result for empty or malformed text, and that ServicesConfig.default offers every
 * service named by its home and popup lists. The second shows that the interstitial and native ad
 * switches, and the interstitial count, take effect only when enable is true. The third checks
 * plan type matching regardless of letter case.
 */
package ixvelio.app.remove.data

import json.JsonConfigs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RemoteConfigModelsTest {
    private inline fun <reified T> read(json: String): T? = JsonConfigs.fromJson(T::class.java, json)

    @Test
    fun absentKeysKeepTheDefaultsAndUnreadableValuesGiveNull() {
        val profile = read<ProfilePhotoConfig>("{}")!!
        assertEquals(listOf("#FFFFFF", "#0051EE", "#7FAAFA", "#000000", "#AEAEB6"), profile.colors)
        assertEquals("3.5x4.5cm", profile.ratios!![3].text)
        // An explicit JSON null overrides the default list instead of falling back to it.
        assertNull(read<ProfilePhotoConfig>("""{"colors":null}""")!!.colors)
        assertNull(read<RemoveObjectConfig>(""))
        assertNull(read<RemoveObjectConfig>("not json"))
        assertFalse(read<RemoveObjectConfig>("{}")!!.saveImageLocalEnable)
        assertTrue(read<RemoveObjectConfig>("""{"save_image_local":true}""")!!.saveImageLocalEnable)
        // An empty object gives no service list at all; the lists checked next come from
        // ServicesConfig.default.
        assertNull(read<ServicesConfig>("{}")!!.availableServices)
        val services = ServicesConfig.default
        assertTrue(services.availableServices.containsAll(services.homeTopBannerServices + services.homeSelectorServices + services.savedSuccessPopupServices))
    }

    @Test
    fun adSwitchesNeedTheMasterEnable() {
        assertEquals(3, read<InterstitialAdsConfig>("""{"enable":true,"after_remove_times":3}""")!!.afterRemoveTimesCount)
        // Without enable, and in the next case without the count key, afterRemoveTimesCount reads
        // -1.
        assertEquals(-1, read<InterstitialAdsConfig>("""{"after_remove_times":3}""")!!.afterRemoveTimesCount)
        assertEquals(-1, read<InterstitialAdsConfig>("""{"enable":true}""")!!.afterRemoveTimesCount)
        val ads = read<InterstitialAdsConfig>("""{"enable":true,"on_click_save":true,"while_restoring":false}""")!!
        // while_restoring false and the flag with no key given both read false, so only
        // on_click_save is on.
        assertEquals(listOf(true, false, false), listOf(ads.savedImagePopupEnabled, ads.showAdsRestorationEnabled, ads.enhanceImageEnabled))
        assertFalse(read<InterstitialAdsConfig>("""{"on_click_save":true}""")!!.savedImagePopupEnabled)
        val native = read<NativeAdsConfig>("""{"enable":true,"home_banner":true}""")!!
        assertEquals(listOf(true, false), listOf(native.homeBannerEnabled, native.imagePickerEnabled))
        assertFalse(read<NativeAdsConfig>("""{"enable":false,"home_banner":true}""")!!.homeBannerEnabled)
    }

    @Test
    fun planTypeIsMatchedIgnoringCase() {
        val plan = { type: String -> read<PremiumPlan>("""{"product_id":"p","index":1,"show":true,"type":"$type"}""")!! }
        assertEquals(listOf(true, false), plan("Subscription").let { listOf(it.isSubscription, it.isInApp) })
        assertEquals(listOf(false, true), plan("LIFETIME").let { listOf(it.isSubscription, it.isInApp) })
        // A type matching neither name sets both flags false.
        assertEquals(listOf(false, false), plan("consumable").let { listOf(it.isSubscription, it.isInApp) })
    }
}
