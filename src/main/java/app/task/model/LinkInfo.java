/*
 * Mutable record of a link's title and URL; UrlInfo extends it.
 */
package app.task.model;

public class LinkInfo {
    public String title;
    public String url;

    public LinkInfo(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
