/*
 * Immutable pair of an integer type and a name.
 */
package app.task.model;

public class ComponentEntry {
    public final int type;
    public final String name;

    public ComponentEntry(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
