/*
 * Mutable record of an email value and its integer type.
 */
package app.task.model;

public class EmailInfo {
    public String value;
    public int type;

    public EmailInfo(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
