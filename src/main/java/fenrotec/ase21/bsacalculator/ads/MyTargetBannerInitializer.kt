/*
 * Creates a myTarget banner bound to a numeric slot with a fixed 320x50 size, and attaches a
 * listener that logs loads and failed loads to Firebase Analytics. The view is returned without
 * starting a load.
 */
package fenrotec.ase21.bsacalculator.ads

import android.content.Context
import android.os.Build
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.my.target.ads.MyTargetView
import com.my.target.common.models.IAdLoadingError

class MyTargetBannerInitializer {
    fun initBanner(context: Context, bannerId: Int): MyTargetView {

        val myTargetView = MyTargetView(context)
        myTargetView.slotId = bannerId
        myTargetView.adSize = MyTargetView.AdSize.ADSIZE_320x50
                    myTargetView.setListener(object : MyTargetView.MyTargetViewListener{
                        override fun onLoad(myTargetView: MyTargetView) {
                            FirebaseAnalytics.getInstance(context).logEvent("onLoadMyTarget", Bundle())
                        }
                        // A failed load carries both the error message and an ad_network tag,
                        // whereas a successful load is logged with an empty bundle.
                        override fun onNoAd(iAdLoadingError: IAdLoadingError, myTargetView: MyTargetView) {
                            val bundle = Bundle()
                            bundle.putString("error_message", iAdLoadingError.message)
                            bundle.putString("ad_network", "mytarget")
                            FirebaseAnalytics.getInstance(context).logEvent("onNoAdMyTarget", bundle)
                        }
                        override fun onShow(myTargetView: MyTargetView) {
                            println("render onShow")
                        }
                        override fun onClick(myTargetView: MyTargetView) {

                        }
                    })
                    // The render-crash listener is only set on Android O (API 26) and later, so
                    // older versions get no render-crash callback from this code.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        myTargetView.setRenderCrashListener {
                            println("render crash")
                        }
                    }

                    return myTargetView
    }
}
