/*
 * Shows two body surface area results that update as the user edits the height and mass fields,
 * and places one ad banner chosen by a country check. Each text change runs the shared watcher,
 * which reads both fields through ValuesChecker and passes the numbers to valueCalculation for the
 * Du Bois and Mosteller results. The view model's country result arrives through LiveData and
 * selects either the MyTarget or the AdMob banner, and onDestroy releases whichever banner was
 * created. The options menu opens a share chooser with a store link.
 */
package fenrotec.ase21.bsacalculator

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import fenrotec.ase21.bsacalculator.ads.AdMobBannerInitializer
import fenrotec.ase21.bsacalculator.ads.MyTargetBannerInitializer
import fenrotec.ase21.bsacalculator.databinding.ActivityMainBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.my.target.ads.MyTargetView
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.sqrt

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    /**
     * Only afterTextChanged acts, so each edit recomputes both results once from the full texts of
     * both fields.
     */
    private val watcher = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            onViewChanged()
        }
    }

    private var myTargetAdView: MyTargetView? = null
    private var adMobView: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Resolved lazily from Koin on first use, which is the observe call below.
        val viewModel: MainViewModel by viewModel()

        // A null result adds no banner; a non-null result adds one according to its isRu flag.
        viewModel.countryCheckResultState.observe(this) { countryCheckResultState ->
            countryCheckResultState?.let {
                initAds(countryCheckResultState.isRu)

            }
        }
        viewModel.checkCountry()

        init()

        // Runs once with the fields' current text, so results appear before any edit; empty fields
        // count as 0.0.
        onViewChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every menu item leads to the share chooser, whichever item was picked.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(
            Intent.EXTRA_TEXT, resources.getString(R.string.app_name) + " "
                    + "https://play.google.com/store/apps/details?id=" + packageName
        )

        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, resources.getString(R.string.share)))

        return super.onOptionsItemSelected(item)
    }

    private fun initAds(theCountryIsRu: Boolean) {
        if (theCountryIsRu){
            initMyTarget()
        }else{
            initAdMob()
        }
    }

    private fun initMyTarget() {
        myTargetAdView = MyTargetBannerInitializer().initBanner(this, MY_TARGET_BANNER_ID)
        binding.adContainer.addView(myTargetAdView)
        myTargetAdView?.load()
    }

    private fun initAdMob() {
        adMobView = AdMobBannerInitializer().initBanner(this, ADMOB_KEY)
        binding.adContainer.addView(adMobView)
        adMobView?.loadAd(AdRequest.Builder().build())

    }

    /**
     * Banners are destroyed before super; either reference may still be null if that banner was
     * never created.
     */
    override fun onDestroy() {
        myTargetAdView?.destroy()
        adMobView?.destroy()
        super.onDestroy()
    }

    /**
     * Both fields share one watcher, so a change in either recomputes from both values.
     */
    private fun init() {
        binding.heightEditText.addTextChangedListener(watcher)
        binding.massEditText.addTextChangedListener(watcher)
    }

    private fun onViewChanged() {

        val valuesChecker = ValuesChecker()

        val heightVal: Double = valuesChecker.check(binding.heightEditText.text.toString())
        val weightVal: Double = valuesChecker.check(binding.massEditText.text.toString())

        valueCalculation(heightVal, weightVal)

    }

    private fun valueCalculation(heightVal: Double, weightVal: Double) {

        val duBois = DuBousCalculator().calculateResult(heightVal, weightVal)
        binding.duBoisResultTextView.text = getString(R.string.meters, duBois)

        // With height 180 and weight 80: 180 × 80 = 14400, divided by 3600 gives 4, and sqrt gives
        // 2.0; for centimetres and kilograms the result is in square metres.
        val mosler = sqrt(weightVal * heightVal / 3600) // Mosteller formula
        binding.moslerResult.text = getString(R.string.meters, mosler)

    }

    companion object {
        const val ADMOB_KEY = "ca-app-pub-0000000000000000/0000000000"
        const val MY_TARGET_BANNER_ID = 0
    }
}
