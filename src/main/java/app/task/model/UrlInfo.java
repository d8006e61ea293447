/*
 * LinkInfo subtype with the same title and URL fields and nothing added.
 */
package app.task.model;

public class UrlInfo extends LinkInfo {
    public UrlInfo(String title, String url) {
        super(title, url);
    }
}
