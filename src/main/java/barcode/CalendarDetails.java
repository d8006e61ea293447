/*
 * Immutable set of identity-document fields, all strings. They are the document type, name parts,
 * gender, street, city, state, zip, license number, issue, expiry and birth dates, and country.
 */
package barcode;

public class CalendarDetails {
    public final String documentType;
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String gender;
    public final String street;
    public final String city;
    public final String state;
    public final String zip;
    public final String licenseNumber;
    public final String issueDate;
    public final String expiryDate;
    public final String birthDate;
    public final String country;

    /**
     * Takes fourteen same-typed parameters in field order. The arguments are stored unchecked, so
     * nulls and unformatted dates pass through as given. A swapped pair of arguments compiles
     * silently.
     */
    public CalendarDetails(String documentType, String firstName, String middleName, String lastName, String gender, String street, String city, String state, String zip, String licenseNumber, String issueDate, String expiryDate, String birthDate, String country) {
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
