package app.task.model;

public class UrlInfo {
    public String title;
    public String url;

    public UrlInfo(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
