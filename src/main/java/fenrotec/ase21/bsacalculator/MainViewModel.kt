/*
 * Works out whether the device's country code is RU and publishes that answer as LiveData. A code
 * already saved in SharedPrefs answers at once on the calling thread. Otherwise a new thread
 * fetches the check URL, decodes the JSON as NetworkResponse, saves the code on success and posts
 * the result. Once a code is saved, later calls make no request.
 */
package fenrotec.ase21.bsacalculator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import fenrotec.ase21.gracecalculator.network.NetworkResponse
import kotlinx.serialization.json.Json
import java.net.URL
import kotlin.concurrent.thread

class MainViewModel(private val sharedPrefs: SharedPrefs) : ViewModel() {

    private val mutableCountryCheckResultState = MutableLiveData<CountryCheckResultState?>()
    val countryCheckResultState: LiveData<CountryCheckResultState?> = mutableCountryCheckResultState

    // A saved country is used without a request. A failed check publishes null and saves nothing.
    fun checkCountry() {
        val savedCode = sharedPrefs.locationIdString
        if (savedCode.isNotEmpty()) {
            // setValue runs on the calling thread, so checkCountry must be called from the main
            // thread; the request branch uses postValue instead.
            mutableCountryCheckResultState.value = CountryCheckResultState(savedCode == RU, savedCode)
            return
        }
        thread {
            val response = try {
                // A connection error or a body that fails to decode becomes null and goes down the
                // failure branch.
                Json.decodeFromString<NetworkResponse>(URL(System.getProperty("country.check.url", COUNTRY_CHECK_URL)).readText())
            } catch (e: Exception) {
                null
            }
            if (response?.status == "success") {
                sharedPrefs.locationIdString = response.countryCode
                mutableCountryCheckResultState.postValue(
                    CountryCheckResultState(response.countryCode == RU, response.countryCode)
                )
            } else {
                mutableCountryCheckResultState.postValue(null)
            }
        }
    }

    companion object {
        private const val RU = "RU"
        // The system property country.check.url points the check at another service.
        private const val COUNTRY_CHECK_URL = "http://ip-api.com/json/?fields=status,countryCode"
    }
}
