package app.factory;

import android.content.Context;

/**
 * The module from which ComponentKey.instantiate builds the default ServiceFactory.
 */
public final class ServiceFactoryModule {
    public ServiceFactory provideServiceFactory(Context context) {
        return new DefaultServiceFactory(context);
    }
}
