/*
 * Mutable record of a phone number and its integer type.
 */
package app.task.model;

public class PhoneEntry {
    public int type;
    public String number;

    public PhoneEntry(int type, String number) {
        this.type = type;
        this.number = number;
    }
}
