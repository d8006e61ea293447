/*
 * Mutable record of an address entry: an integer type plus value, subject and body strings. The
 * constructor stores each one exactly as given.
 */
package app.task.model;

public class AddressEntry {
    public int type;
    public String value;
    public String subject;
    public String body;

    public AddressEntry(int type, String value, String subject, String body) {
        this.type = type;
        this.value = value;
        this.subject = subject;
        this.body = body;
    }
}
