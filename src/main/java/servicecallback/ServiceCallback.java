package servicecallback;

/**
 * Told of each service a ServiceFactory creates.
 */
public interface ServiceCallback {
    void onServiceCreated(String serviceName, Object service);
}
