package database;

/**
 * The app's SQLite databases, each in its own file.
 */
public enum DatabaseType {
    ALBUM("album.db"),
    ANNOUNCEMENT("announcement.db"),
    CHAT("chat.db"),
    GENERAL("general.db"),
    SEARCH("search.db");

    public final String fileName;

    DatabaseType(String fileName) {
        this.fileName = fileName;
    }
}
