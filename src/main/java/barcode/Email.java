/*
 * Immutable pair of an email value and its integer type.
 */
package barcode;

public class Email {
    public final String value;
    public final int type;

    public Email(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
