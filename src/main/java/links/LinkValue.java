/*
 * Immutable link with a title, a URL and a flag that marks it as external.
 */
package links;

public class LinkValue {
    public final String title;
    public final String url;
    public final boolean external;

    public LinkValue(String title, String url, boolean external) {
        this.title = title;
        this.url = url;
        this.external = external;
    }
}
