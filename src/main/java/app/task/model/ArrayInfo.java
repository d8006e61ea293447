/*
 * Mutable record that pairs an integer type with an array of string values.
 */
package app.task.model;

public class ArrayInfo {
    public int type;
    public String[] values;

    public ArrayInfo(int type, String[] values) {
        this.type = type;
        this.values = values;
    }
}
