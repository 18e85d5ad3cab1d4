package eventtype

/**
 * The GCS events the server delivers to this client. Each runs the job keyed by it.
 */
enum class GcsEventType {
    GCS_REFRESH_ALL,
    GCS_REFRESH,
    HOME_SEASONAL_EFFECT
}
