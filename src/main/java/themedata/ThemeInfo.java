package themedata;

/** A theme as a notice names it: its id and version. */
public final class ThemeInfo {
    public final String id;

    private final long version;

    public ThemeInfo(String id, long version) {
        this.id = id;
        this.version = version;
    }

    public long getVersion() {
        return version;
    }
}
