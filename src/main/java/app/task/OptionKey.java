/*
 * Names a config option. Keys are told apart by instance, not by their name string.
 */
package app.task;

public class OptionKey {
    public final String name;

    public OptionKey(String name) {
        this.name = name;
    }
}
