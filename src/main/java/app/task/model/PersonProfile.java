/*
 * Mutable record of a person's name: full name, prefix, first, middle and last names, suffix and
 * pronunciation.
 */
package app.task.model;

public class PersonProfile {
    public String fullName;
    public String prefix;
    public String firstName;
    public String middleName;
    public String lastName;
    public String suffix;
    public String pronunciation;

    /**
     * Takes seven strings positionally, in field order. Nothing is split out of the full name or
     * checked against the separate parts.
     */
    public PersonProfile(String fullName, String prefix, String firstName, String middleName, String lastName, String suffix, String pronunciation) {
        this.fullName = fullName;
        this.prefix = prefix;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.suffix = suffix;
        this.pronunciation = pronunciation;
    }
}
