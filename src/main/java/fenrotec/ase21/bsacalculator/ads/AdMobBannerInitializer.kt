/*
 * Builds an AdMob smart banner view for the given ad unit and reports each failed ad load to
 * Firebase Analytics; no ad is requested here, so loading is left to the caller.
 */
package fenrotec.ase21.bsacalculator.ads

import android.content.Context
import android.os.Bundle

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics

class AdMobBannerInitializer {
    fun initBanner(context: Context, admobKey: String): AdView {

        MobileAds.initialize(context)
        val admobBanner = AdView(context)
        admobBanner.adUnitId = admobKey
        admobBanner.adSize = AdSize.SMART_BANNER
        // Failures are logged as onNoAdAdmob with the error_message parameter, while successful
        // loads are not logged at all.
        admobBanner.adListener = object : AdListener(){
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                val bundle = Bundle()
                bundle.putString("error_message", loadAdError.message)
                FirebaseAnalytics.getInstance(context).logEvent("onNoAdAdmob", bundle)
            }
        }
        return admobBanner
    }
}
