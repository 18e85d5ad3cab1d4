package voom

/**
 * The user's role in VOOM for which a live state is kept.
 */
enum class UserRole {
    FOLLOWER
}
