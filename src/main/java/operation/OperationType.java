package operation;

/** The kinds of talk operation the main screen's tab manager handles; it handles none yet. */
public enum OperationType {
}
