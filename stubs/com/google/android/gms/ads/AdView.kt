// Stand-in for the AdMob SDK, which no registry here serves: only the members the app calls. No ad
// server is reachable, so every load reports to the listener that no ad came.
package com.google.android.gms.ads

import android.content.Context
import android.view.View

object MobileAds {
    fun initialize(context: Context) {}
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize {
    companion object {
        @JvmField
        val SMART_BANNER = AdSize()
    }
}

class LoadAdError(val message: String)

open class AdListener {
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

class AdView(context: Context) : View(context) {
    var adUnitId: String? = null
    var adSize: AdSize? = null
    var adListener: AdListener? = null

    fun loadAd(adRequest: AdRequest) {
        adListener?.onAdFailedToLoad(LoadAdError("No ad: the stand-in reaches no ad server"))
    }

    fun destroy() {}
}
