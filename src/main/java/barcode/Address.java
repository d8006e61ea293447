/*
 * Immutable address entry: an integer type plus value, subject and body strings. None of the final
 * fields can be reassigned after construction.
 */
package barcode;

public class Address {
    public final int type;
    public final String value;
    public final String subject;
    public final String body;

    public Address(int type, String value, String subject, String body) {
        this.type = type;
        this.value = value;
        this.subject = subject;
        this.body = body;
    }
}
