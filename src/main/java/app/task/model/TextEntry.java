/*
 * Mutable record of a text entry with an integer type, a name and a value.
 */
package app.task.model;

public class TextEntry {
    public int type;
    public String name;
    public String value;

    public TextEntry(int type, String name, String value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }
}
