/*
 * Application class that gets its fields from Hilt, gives WorkManager a Hilt worker factory, and
 * at start wires the app's feature components and queues a version check. onCreate first starts
 * Firebase, then hands ComponentRouter a builder that creates the network environment and the
 * components built on it; each component is made before the ones that take it, so the construction
 * order follows their dependencies. Last, one VersionCheckWorker request is enqueued each time the
 * process starts.
 */
package co.dorbetor.dorbetor

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import co.dorbetor.dorbetor.core.di.components.DataStoreConfig
import co.dorbetor.dorbetor.core.di.components.EventBusConfig
import co.dorbetor.dorbetor.core.di.router.ComponentRouter
import co.dorbetor.dorbetor.employer.pulse.di.PulseConfig
import co.dorbetor.dorbetor.inject.NetworkConfigModule
import co.dorbetor.dorbetor.work.VersionCheckWorker
import co.dorbetor.domain.inject.NetworkModule
import co.dorbetor.illness.di.ReportingConfig
import co.dorbetor.profile.di.ProfileConfig
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import di.components.AppNetworkComponent
import di.components.CaseChatConfig
import di.components.CaseConfig
import javax.inject.Inject

@HiltAndroidApp
class CTGApp : Hilt_CTGApp(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * WorkManager reads this to build its workers, and workerFactory is only set once
     * super.onCreate has run the injection.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        ComponentRouter.init(this) {
            // Building the environment starts the attestation SDK (QuameviaService) before any call goes out.
            val environment = NetworkModule.providesQuameviaNetworkBound(
                this@CTGApp,
                NetworkConfigModule.providesQuameviaConfigKey(),
                NetworkConfigModule.providesApiUrl()
            )
            // network, dataStore, caseChat and reporting are each built once and passed on, so
            // every config below shares the same instances.
            val network = AppNetworkComponent(appComponent, environment)
            val dataStore = DataStoreConfig(appComponent)
            val caseChat = CaseChatConfig(network)
            val reporting = ReportingConfig(appComponent, dataStore, network)
            inject(EventBusConfig(appComponent))
            inject(dataStore)
            inject(network)
            inject(caseChat)
            inject(reporting)
            inject(CaseConfig(appComponent, caseChat, network, dataStore, reporting))
            inject(PulseConfig(network, dataStore))
            inject(ProfileConfig(network))
        }
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequestBuilder<VersionCheckWorker>().build())
    }
}
