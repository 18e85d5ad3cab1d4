package packages

/** The user's sticker and theme packages: the bought ones and the subscription ones. */
enum class PackageType { OWNED_PACKAGE, SUBSCRIBED_PACKAGE }
