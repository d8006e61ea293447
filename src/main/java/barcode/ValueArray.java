/*
 * Immutable pairing of an integer type with a string array; the array's contents can still be
 * changed.
 */
package barcode;

public class ValueArray {
    public final int type;
    public final String[] values;

    public ValueArray(int type, String[] values) {
        this.type = type;
        this.values = values;
    }
}
