/*
 * Immutable pair of a name value and its integer type.
 */
package holder;

public class NameHolder {
    public final String value;
    public final int type;

    public NameHolder(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
