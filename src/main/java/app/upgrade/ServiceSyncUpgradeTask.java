/*
 * An upgrade step spread across all three hooks. During the upgrade it notifies the home services
 * repository, records the upgrade time, starts a mutual tracking request and empties the payment
 * prefetch cache. Afterwards it enqueues the home services sync and statistics workers and, when
 * the feature flag is on, runs an upgrade action. At cleanup it runs the app cleanup task, clears
 * cached data, marks the more-menu info for update and refreshes the service component.
 */
package app.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.upgrade.api.UpgradeTask;
import cache.CachedDataStore;
import com.linecorp.line.home.services.synchronization.HomeServicesSyncWorker;
import com.linecorp.line.home.services.synchronization.SyncMode;
import component.ComponentProvider;
import coroutines.CoroutineRunner;
import featureflags.FeatureFlags;
import homeservices.HomeServicesRepository;
import jp.quatenex.line.androih.AppCleanup;
import jp.quatenex.line.androih.db.generalkv.dao.GeneralKey;
import jp.quatenex.line.androih.service.ServiceComponent;
import jp.quatenex.line.androih.talravex.analysis.OperationProcessingStatisticsUtsEventSenderWorker;
import notification.NotificationSettingRepository;
import notificationsettings.NotificationSettingKey;
import payment.PaymentPrefetcher;
import tracking.MutualTrackingRequestCoroutine;
import tracking.MutualTrackingRequester;
import upgradeaction.UpgradeAction;

public final class ServiceSyncUpgradeTask implements UpgradeTask {

    @Override
    public final void onUpgradeApp(Context context, SQLiteDatabase db) {
        HomeServicesRepository homeServicesRepository = ComponentProvider.get(context, HomeServicesRepository.KEY);
        homeServicesRepository.onAppUpgraded();

        NotificationSettingRepository notificationSettingRepository = ComponentProvider.get(context, NotificationSettingRepository.KEY);
        // Stores the wall-clock time in milliseconds at the moment this hook runs.
        notificationSettingRepository.putLong(NotificationSettingKey.LAST_UPGRADE_TIME, System.currentTimeMillis());

        MutualTrackingRequester mutualTrackingRequester = ComponentProvider.get(context, MutualTrackingRequester.KEY);
        CoroutineRunner.run(new MutualTrackingRequestCoroutine(mutualTrackingRequester, null));

        final PaymentPrefetcher paymentPrefetcher =
            ComponentProvider.get(context, PaymentPrefetcher.KEY);

        paymentPrefetcher.getCache().clear();
    }

    @Override
    public final void onPostUpgradeApp(Context context) {
        HomeServicesSyncWorker.Companion.enqueue(context, SyncMode.FORCED, false);
        OperationProcessingStatisticsUtsEventSenderWorker.Companion.enqueue(context);
        // The upgrade action runs only when the flag resolved here reports enabled. The two
        // workers above are enqueued either way.
        if (ComponentProvider.get(context, FeatureFlags.KEY).isEnabled()) {
            ComponentProvider.get(context, UpgradeAction.KEY).invoke();
        }
    }

    @Override
    public final void onCleanupApp(Context context) {
        try {
            // Any Exception from the cleanup task is swallowed, so the cache clearing, flag write
            // and refresh below still run. Errors that are not Exceptions still propagate.
            AppCleanup.TASK.run();
        } catch (Exception e) {
            // Error is ignored...
        }

        ComponentProvider.get(context, CachedDataStore.KEY).clear();

        jp.quatenex.line.androih.db.generalkv.dao.GeneralKeyValueDao.putBoolean(
                GeneralKey.MORE_MENU_INFO_NEED_UPDATE, true
        );

        // The refresh comes last, after cached data has been cleared and the more-menu flag has
        // been set.
        ComponentProvider.get(context, ServiceComponent.KEY).refresh(false);
    }
}
