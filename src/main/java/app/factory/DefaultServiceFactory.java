/*
 * Implements ServiceFactory on top of an Android Context. System services are looked up by name,
 * member invitations go through the backend component, and each call for a data loader builds a
 * new one. Each method that takes a callback passes its result to that callback before returning
 * the same result.
 */
package app.factory;

import android.content.Context;

import java.util.Set;

import backend.BackendServer;
import component.ComponentProvider;
import home.HomeDataLoader;
import injection.Injection;
import jp.quatenex.line.androih.activity.homev2.groupinvitation.GroupInvitationCallback;
import servicecallback.ServiceCallback;

/**
 * The default ServiceFactory: services by name from the context, invitations through the server.
 */
final class DefaultServiceFactory implements ServiceFactory {
    private final Context context;

    DefaultServiceFactory(Context context) {
        this.context = context;
    }

    @Override
    public Object createService(String serviceName, ServiceCallback serviceServer) {
        Object service = context.getSystemService(serviceName);
        // A name the platform does not resolve yields null, which becomes a resolve error, so the
        // callback never receives a missing service.
        if (service == null) {
            throw new Injection.Errors.ResolveException("No service " + serviceName);
        }
        serviceServer.onServiceCreated(serviceName, service);
        return service;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object inviteMembers(Set memberMids, GroupInvitationCallback sourceScreen) {
        // The raw set is passed on as member ids, and both the callback and the caller receive the
        // set that invite returns.
        Set<String> invited = ComponentProvider.get(context, BackendServer.KEY).invitations.invite(memberMids);
        sourceScreen.onMembersInvited(invited);
        return invited;
    }

    @Override
    public HomeDataLoader getDataLoader() {
        return new HomeDataLoader(context);
    }
}
