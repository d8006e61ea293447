/*
 * Immutable holder of an integer type, a name and a value, all set once in the constructor.
 */
package texts;

public class TextValue {
    public final int type;
    public final String name;
    public final String value;

    public TextValue(int type, String name, String value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }
}
