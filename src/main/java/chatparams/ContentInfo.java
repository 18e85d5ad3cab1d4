/*
 * Holds a message's raw stored parameters string, which can be null.
 */
package chatparams;

public final class ContentInfo {
    public final String parameters;

    public ContentInfo(String parameters) {
        this.parameters = parameters;
    }
}
