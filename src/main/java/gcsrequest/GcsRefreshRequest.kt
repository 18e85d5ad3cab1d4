package gcsrequest

/**
 * What a GCS refresh fetches: all the data, or only what changed since the last fetch.
 */
sealed class GcsRefreshRequest {
    object All : GcsRefreshRequest()

    object Specific : GcsRefreshRequest()
}
