/*
 * Robolectric tests of the network layer against StandInServer, which starts once for the class.
 * They cover token creation by JwtTokenProvider; AuthorizationInterceptor's storing, reuse, early
 * renewal and single retry after a 401; its handling of other hosts and explicit headers; and
 * EnhanceTimeoutInterceptor's timeouts. Token state sits in snap_edit under ACCESS_TOKEN and
 * ACCESS_TOKEN_EXPIRED_AT. Tests seed it with storeToken and check server log lines of the form
 * METHOD path code [auth].
 */
package app.network

import android.content.Context
import io.jsonwebtoken.Jwts
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val app get() = IxveLioApplication.instance
    private val prefs get() = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
    private val log get() = StandInServer.log()

    /**
     * The returned object's c always yields ms; the first test shows createToken taking its expiry
     * from it.
     */
    private fun clockAt(ms: Long) = object : wf.c_2() {
        override fun c(): Long? = ms
    }

    private fun storeToken(token: String, expiresAt: Long) =
        prefs.edit().putString("ACCESS_TOKEN", token).putLong("ACCESS_TOKEN_EXPIRED_AT", expiresAt).commit()

    // Runs one request through the interceptor in front of a recorder that answers 200 itself.
    private fun send(interceptor: Interceptor, url: String, auth: String? = null): Pair<Request, List<Int>> {
        var seen: Pair<Request, List<Int>>? = null
        // The connect timeout is 7 s, while read and write keep OkHttp's 10 s default; this gives
        // the 7000, 10000, 10000 expected for other paths.
        OkHttpClient.Builder().connectTimeout(7, TimeUnit.SECONDS).addInterceptor(interceptor).addInterceptor {
            // The recorder sits after the interceptor, so it captures the request and timeouts as
            // the interceptor left them.
            seen = it.request() to listOf(it.connectTimeoutMillis(), it.readTimeoutMillis(), it.writeTimeoutMillis())
            Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
        }.build().newCall(Request.Builder().url(url).apply { auth?.let { header("Authorization", it) } }.build()).execute().close()
        return seen!!
    }

    @Test
    fun createTokenSignsWithApiKeyAndExpiresFiveMinutesAfterClockTime() {
        // Rounded down to a whole second because the JWT expiration claim holds seconds, so the
        // exact comparisons below hold.
        val now = System.currentTimeMillis() / 1000 * 1000
        val token = JwtTokenProvider(clockAt(now), app).createToken()!!
        // 5 * 60000 is 300000 ms past the clock time.
        assertEquals(now + 5 * 60000, token.expiresAt)
        // parseClaimsJws checks the signature against the api_key string and rejects an expired
        // token.
        val jws = Jwts.parser().setSigningKey(app.getString(R.string.api_key)).parseClaimsJws(token.token)
        assertEquals("HS256", jws.header.algorithm)
        assertEquals(listOf("ignore", "android", "4.2.1", token.expiresAt),
            listOf(jws.body.subject, jws.body["platform"], jws.body["version"], jws.body.expiration.time))
        // An unsynced clock is synced first; a failing one gives no token.
        val clock = wf.c_2()
        assertNotNull(JwtTokenProvider(clock, app).createToken())
        assertNotNull(clock.c())
        assertNull(JwtTokenProvider(object : wf.c_2() {
            override fun c(): Long? = throw IllegalStateException("clock")
        }, app).createToken())
    }

    @Test
    fun removeBackgroundReachesStandInWithABearerTokenThatIsStoredAndReused() = runBlocking {
        // No token is stored yet, so this call creates and stores one.
        app.api.removeBackground(part()).await()
        val token = prefs.getString("ACCESS_TOKEN", null)
        assertEquals("POST /api/rmbg/v1 200 [Bearer $token]", log.last())
        // More than a minute of life is left, so the second call reuses the same token.
        assertTrue(prefs.getLong("ACCESS_TOKEN_EXPIRED_AT", 0) > System.currentTimeMillis() + 60000)
        app.api.removeBackground(part()).await()
        assertEquals("POST /api/rmbg/v1 200 [Bearer $token]", log.last())
    }

    @Test
    fun tokenWithinAMinuteOfExpiryIsReplacedBeforeTheCall() = runBlocking {
        // 30 s of remaining life falls inside the one-minute margin, so the server never sees old.
        storeToken("old", System.currentTimeMillis() + 30000)
        val objects = app.api.detectObjects("en", part(), part()).await().body()!!.objects!!
        val token = prefs.getString("ACCESS_TOKEN", null)
        assertNotEquals("old", token)
        assertEquals("POST /api/object_removal/v6/ai_detection?lang=en 200 [Bearer $token]", log.last())
        // The box is the red block from part(): x starts at 10 and y at 5, with ends 20 and 15
        // exclusive.
        assertArrayEquals(floatArrayOf(10f, 5f, 20f, 15f), objects.single().box, 0f)
    }

    @Test
    fun expiredTokenIsRenewedAfterOne401AndTheRequestRepeatedOnce() = runBlocking {
        // Built on a clock at 1,000,000 ms, so its expiry is 1,300,000 ms, long past. The stored
        // expiry ten minutes ahead still makes the interceptor send it.
        val expired = JwtTokenProvider(clockAt(1_000_000L), app).createToken()!!.token
        storeToken(expired, System.currentTimeMillis() + 600000)
        // Only the log entries added by this test are compared.
        val before = log.size
        assertTrue(app.api.removeBackground(part()).await().isSuccessful)
        val renewed = prefs.getString("ACCESS_TOKEN", null)
        assertNotEquals(expired, renewed)
        // Exactly two entries: the rejected call and one retry with the renewed token.
        assertEquals(listOf("POST /api/rmbg/v1 401 [Bearer $expired]", "POST /api/rmbg/v1 200 [Bearer $renewed]"), log.drop(before))
    }

    @Test
    fun interceptorLeavesOtherHostsAndOwnAuthorizationAlone() {
        val interceptor = AuthorizationInterceptor(JwtTokenProvider(wf.c_2(), app), app)
        assertNull(send(interceptor, "https://static.image-cdn.example/removebg/backgrounds.json").first.header("Authorization"))
        // Only one header: the caller's value is neither replaced nor doubled.
        assertEquals(listOf("Bearer mine"), send(interceptor, "https://api.image-ai.example/api/rmbg/v1", "Bearer mine").first.headers("Authorization"))
        // Neither request created or stored a token.
        assertNull(prefs.getString("ACCESS_TOKEN", null))
    }

    @Test
    fun enhanceCallsProceedWithTwiceTheConnectTimeout() = runBlocking {
        val model = MultipartBody.Part.createFormData("model", null, "1".toRequestBody("text/plain".toMediaType()))
        assertTrue(app.api.enhanceImage(part(), model, EnhanceOptions("1")).await().isSuccessful)
        assertTrue(ShadowLog.getLogsForTag("LogService").any { it.msg == "Update timeout for enhance image" })
        val interceptor = EnhanceTimeoutInterceptor()
        for (path in listOf("api/enhance/v2", "api/enhance/v2/pro")) {
            // Both enhance paths get 2 × 7000 = 14000 ms for connect, read and write alike.
            assertEquals(listOf(14000, 14000, 14000), send(interceptor, "https://api.image-ai.example/$path").second)
        }
        assertEquals(listOf(7000, 10000, 10000), send(interceptor, "https://api.image-ai.example/api/rmbg/v1").second)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.start()

        // 40 x 30, white, with a red block from (10, 5) to (20, 15)
        fun part(): MultipartBody.Part {
            val image = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
            // until excludes the upper bound, so the red block covers x 10..19 and y 5..14, which
            // is 100 pixels.
            for (x in 0 until 40) for (y in 0 until 30) image.setRGB(x, y, if (x in 10 until 20 && y in 5 until 15) 0xFF0000 else 0xFFFFFF)
            val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
            return MultipartBody.Part.createFormData("image", "photo.png", png.toRequestBody("image/png".toMediaType()))
        }
    }
}
