/*
 * Mutable record of structured contact content: a person profile, organization and title, plus
 * arrays of emails, addresses, links and typed value arrays.
 */
package app.task.model;

public class StructuredInfo {
    public PersonProfile profile;
    public String organization;
    public String title;
    public EmailInfo[] emails;
    public AddressEntry[] addresses;
    public String[] links;
    public ArrayInfo[] arrays;

    /**
     * The arrays are stored by reference, not copied, so later edits by the caller show through
     * this record.
     */
    public StructuredInfo(PersonProfile profile, String organization, String title, EmailInfo[] emails, AddressEntry[] addresses, String[] links, ArrayInfo[] arrays) {
        this.profile = profile;
        this.organization = organization;
        this.title = title;
        this.emails = emails;
        this.addresses = addresses;
        this.links = links;
        this.arrays = arrays;
    }
}
