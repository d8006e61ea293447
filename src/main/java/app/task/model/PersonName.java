/*
 * Mutable holder for a single name string.
 */
package app.task.model;

public class PersonName {
    public String value;

    public PersonName(String value) {
        this.value = value;
    }
}
