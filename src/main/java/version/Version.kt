package version

/** An app version, major.minor.patch, in release order. */
class Version(private val major: Int, private val minor: Int, private val patch: Int) : Comparable<Version> {
    override fun compareTo(other: Version) = compareValuesBy(this, other, { it.major }, { it.minor }, { it.patch })

    companion object {
        /** Reads a version name such as "26.2.0". */
        @JvmStatic
        fun parse(name: String) = name.split('.').map { it.toInt() }.let { Version(it[0], it[1], it[2]) }
    }
}
