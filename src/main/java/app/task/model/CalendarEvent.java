/*
 * Mutable record of identity-document fields, all held as strings exactly as passed. They are the
 * document type, first, middle and last names, gender, street, city, state and zip, license
 * number, issue, expiry and birth dates, and country.
 */
package app.task.model;

public class CalendarEvent {
    public String documentType;
    public String firstName;
    public String middleName;
    public String lastName;
    public String gender;
    public String street;
    public String city;
    public String state;
    public String zip;
    public String licenseNumber;
    public String issueDate;
    public String expiryDate;
    public String birthDate;
    public String country;

    /**
     * Takes all fourteen strings positionally, in field order. Swapping two arguments still
     * compiles but mislabels the data. Dates stay as unparsed strings, and nulls pass through
     * unchecked.
     */
    public CalendarEvent(String documentType, String firstName, String middleName, String lastName, String gender, String street, String city, String state, String zip, String licenseNumber, String issueDate, String expiryDate, String birthDate, String country) {
        this.documentType = documentType;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.gender = gender;
        this.street = street;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.licenseNumber = licenseNumber;
        this.issueDate = issueDate;
        this.expiryDate = expiryDate;
        this.birthDate = birthDate;
        this.country = country;
    }
}
