/*
 * Starts MainActivity under Robolectric and checks three things: the two result views at start,
 * how they update as height and weight are typed, and the share item's chooser intent. Each test
 * gets a new activity, and the global Koin context is stopped after each one.
 */
package fenrotec.ase21.bsacalculator

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    // Robolectric has built App first, as Android does.
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun tearDown() = stopKoin()

    private fun results() = listOf(R.id.duBoisResultTextView, R.id.moslerResult)
        .map { activity.requireViewById<TextView>(it).text.toString() }

    /**
     * Sets height, then weight, and reads both results straight away, so it expects the activity
     * to update them synchronously on each text change.
     */
    private fun type(height: String, weight: String): List<String> {
        activity.requireViewById<EditText>(R.id.heightEditText).setText(height)
        activity.requireViewById<EditText>(R.id.massEditText).setText(weight)
        return results()
    }

    /** The README's start command runs this test. */
    @Test
    fun startShowsZeroResults() {
        assertEquals(listOf("0.00 m²", "0.00 m²"), results())
    }

    @Test
    fun typingShowsDuBoisAndMostellerResults() {
        // For 150 cm and 50 kg, 0.007184 × 50^0.425 × 150^0.725 ≈ 0.007184 × 5.27 × 37.8 ≈ 1.43,
        // and sqrt(150 × 50 / 3600) ≈ 1.44.
        assertEquals(listOf("1.43 m²", "1.44 m²"), type("150", "50"))
        assertEquals(listOf("2.37 m²", "2.36 m²"), type("200", "100"))
        // A lone dot is not a number, so both results fall back to 0.00 m².
        assertEquals(listOf("0.00 m²", "0.00 m²"), type(".", "80"))
    }

    @Test
    fun shareItemStartsChooserWithStoreLink() {
        shadowOf(activity).clickMenuItem(R.id.share)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(
            "BSA Calculator https://play.google.com/store/apps/details?id=fenrotec.ase21.bsacalculator",
            send.getStringExtra(Intent.EXTRA_TEXT)
        )
    }
}
