/*
 * Tests how the country check picks the ad banner, using a local HTTP server whose reply body is
 * whatever answer holds. The server starts when each test instance is built and sets
 * country.check.url to its own address, so the view model asks it rather than the default URL.
 * Each case checks the banner type, the saved code and, once, the request count.
 */
package fenrotec.ase21.bsacalculator

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdView
import com.my.target.ads.MyTargetView
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class CountryCheckTest {

    private val sharedPrefs = SharedPrefs(RuntimeEnvironment.getApplication())
    private var answer = ""
    /**
     * Counts served requests, so a test can show that a saved code skips the network.
     */
    private var requests = 0

    /**
     * Port 0 lets the system choose a free port, which is read back through address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests++
            val body = answer.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
        System.setProperty("country.check.url", "http://127.0.0.1:${address.port}/")
    }

    @After
    fun tearDown() {
        server.stop(0)
        stopKoin()
    }

    /** Starts MainActivity and returns its banner once the country check has published a result. */
    private fun banner(): View? {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var published = false
        ViewModelProvider(activity).get(MainViewModel::class.java).countryCheckResultState
            .observeForever { published = true }
        val deadline = System.currentTimeMillis() + 10_000
        // The result is posted from another thread, so the main looper is idled repeatedly until
        // the observer fires or 10 seconds pass.
        while (!published && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(published)
        // getChildAt(0) is null for an empty container, which is how a missing banner shows up.
        return activity.requireViewById<ViewGroup>(R.id.adContainer).getChildAt(0)
    }

    @Test
    fun russiaGetsMyTargetBannerAndIsSaved() {
        answer = """{"status":"success","countryCode":"RU"}"""

        assertTrue(banner() is MyTargetView)
        assertEquals("RU", sharedPrefs.locationIdString)
    }

    @Test
    fun otherAnswersGetAdMobOrNoBannerAndSavedCountryAsksNothing() {
        answer = """{"status":"success","countryCode":"DE"}"""
        assertTrue(banner() is AdView)
        assertEquals("DE", sharedPrefs.locationIdString)

        // Clearing the saved code forces new requests. The fail answer and the stopped server each
        // give no banner and save nothing. Only the DE and fail requests reach the server, hence
        // 2.
        sharedPrefs.locationIdString = ""
        answer = """{"status":"fail","message":"reserved range"}"""
        assertNull(banner())
        server.stop(0)
        assertNull(banner())
        assertEquals("", sharedPrefs.locationIdString)
        assertEquals(2, requests)

        // With the service gone, only the saved country can give a banner.
        sharedPrefs.locationIdString = "RU"
        assertTrue(banner() is MyTargetView)
    }
}
