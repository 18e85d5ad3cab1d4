/*
 * Creates the seasonal-effect job from the given context and exposes its key.
 */
package app.notification.jobs

import android.content.Context

internal class HomeEventEffectJobFactory : UniversalEventJobFactory {
    override fun create(context: Context) = HomeEventEffectJob(context = context)

    override val key = HomeEventEffectJob.KEY
}
