/*
 * Plays the seasonal effect when its GCS event fires and reports true. It keeps only the context
 * and looks up the effect service each time execute runs, not in the factory.
 */
package app.notification.jobs

import android.content.Context
import eventtype.GcsEventType
import jobkey.JobKey
import seasonal.SeasonalEffect
import servicelocator.injectApplicationService

/**
 * EVENT Job: Home Event EFFECT
 *
 * 1) 이벤트성 Effect
 */
internal class HomeEventEffectJob(
    private val context: Context
) : UniversalEventJob {
    override suspend fun execute(): Boolean {
        context.injectApplicationService(SeasonalEffect.SERVICE_KEY).play()
        return true
    }

    companion object {
        val KEY = JobKey.GcsKey(
            id = "HOME_SEASONAL_EFFECT",
            gcsEventType = GcsEventType.HOME_SEASONAL_EFFECT
        )

        val FACTORY = HomeEventEffectJobFactory()
    }
}
