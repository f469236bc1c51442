// Stand-in for the myTarget SDK, which no registry here serves: only the members the app calls. No ad
// server is reachable, so every load reports to the listener that no ad came.
package com.my.target.ads

import android.content.Context
import android.view.View
import com.my.target.common.models.IAdLoadingError

class MyTargetView(context: Context) : View(context) {
    var slotId = 0
    var adSize: AdSize? = null
    private var listener: MyTargetViewListener? = null

    fun setListener(listener: MyTargetViewListener) {
        this.listener = listener
    }

    fun setRenderCrashListener(renderCrashListener: (MyTargetView) -> Unit) {}

    fun load() {
        listener?.onNoAd(object : IAdLoadingError {
            override val message = "No ad: the stand-in reaches no ad server"
        }, this)
    }

    fun destroy() {}

    class AdSize {
        companion object {
            @JvmField
            val ADSIZE_320x50 = AdSize()
        }
    }

    interface MyTargetViewListener {
        fun onLoad(myTargetView: MyTargetView)
        fun onNoAd(iAdLoadingError: IAdLoadingError, myTargetView: MyTargetView)
        fun onShow(myTargetView: MyTargetView)
        fun onClick(myTargetView: MyTargetView)
    }
}
