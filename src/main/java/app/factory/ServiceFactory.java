/*
 * Declares the service factory contract and the component key that builds it. Callers reach the
 * factory through Loader.INSTANCE. Its create method hands a new ServiceFactoryModule to
 * ComponentKey.instantiate and casts the result to ServiceFactory.
 */
package app.factory;

import android.content.Context;

import component.ComponentKey;
import home.HomeDataLoader;
import injection.Injection;
import servicecallback.ServiceCallback;

import java.util.Set;

import jp.quatenex.line.androih.activity.homev2.groupinvitation.GroupInvitationCallback;

public interface ServiceFactory {
    /**
     * Holds the same singleton as Loader.INSTANCE, so there is one key for every caller.
     */
    Loader defaultFactory = Loader.INSTANCE;

    Object createService(
            String serviceName,
            ServiceCallback serviceServer
    );
    Object inviteMembers(
            Set memberMids,
            GroupInvitationCallback sourceScreen
    );
    HomeDataLoader getDataLoader();

    final class Loader extends ComponentKey {
        public static final Loader INSTANCE = new Loader();

        @Override
        public final Object create(Context context) throws Injection.Errors.ResolveException, Injection.Errors.CreateException {
            // The cast throws ClassCastException if instantiate returns anything other than a
            // ServiceFactory. Resolve and create failures propagate as the declared Injection
            // errors.
            return (ServiceFactory) ComponentKey.instantiate(context, new ServiceFactoryModule());
        }
    }
}
