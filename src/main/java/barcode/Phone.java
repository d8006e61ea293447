/*
 * Immutable pair of an integer type and a phone number string.
 */
package barcode;

public class Phone {
    public final int type;
    public final String number;

    public Phone(int type, String number) {
        this.type = type;
        this.number = number;
    }
}
