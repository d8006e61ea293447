/*
 * Mutable record that holds title, description, location, organizer and status strings, plus two
 * PersonName references.
 */
package app.task.model;

public class DocumentInfo {
    public String title;
    public String description;
    public String location;
    public String organizer;
    public String status;
    public PersonName primaryName;
    public PersonName secondaryName;

    /**
     * The name objects are stored by reference, so later edits to a PersonName that was passed in
     * show through this record.
     */
    public DocumentInfo(String title, String description, String location, String organizer, String status, PersonName primaryName, PersonName secondaryName) {
        this.title = title;
        this.description = description;
        this.location = location;
        this.organizer = organizer;
        this.status = status;
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
    }
}
