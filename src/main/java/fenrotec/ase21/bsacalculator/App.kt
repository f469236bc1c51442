/*
 * Sets up the application process. Firebase is initialized first. Koin then starts with the
 * application context and the data and view-model modules, so activities can resolve injected
 * objects such as MainViewModel.
 */
package fenrotec.ase21.bsacalculator

import android.app.Application
import fenrotec.ase21.bsacalculator.di.dataModule
import fenrotec.ase21.bsacalculator.di.viewModelModule
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)

        startKoin {
            androidContext(this@App)
            modules(dataModule, viewModelModule)
        }
    }
}
