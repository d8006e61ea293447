/*
 * One record type filled in three shapes, one per public constructor: title, description,
 * location, organizer, status and two name holders; seven name parts; or a nested profile record,
 * organization, title and four lists. Each public constructor sets only its own fields and passes
 * null for all the others through the single private constructor. The seven name parts travel as
 * one array, so all three shapes can share that constructor.
 */
package widget;

import holder.NameHolder;

import java.util.List;

public class ParsedRecord {
    public final String title;
    public final String description;
    public final String location;
    public final String organizer;
    public final String status;
    public final NameHolder primaryName;
    public final NameHolder secondaryName;
    public final String fullName;
    public final String prefix;
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String suffix;
    public final String pronunciation;
    public final ParsedRecord profile;
    public final String organization;
    /**
     * Raw Lists with no element type, stored as passed, and they stay null in the two shapes that
     * do not take them.
     */
    public final List emails;
    public final List addresses;
    public final List links;
    public final List arrays;

    /**
     * Reads the name array by position, 0 to 6, as full name, prefix, first, middle, last, suffix
     * and pronunciation, so an array shorter than seven throws ArrayIndexOutOfBoundsException.
     */
    private ParsedRecord(String title, String description, String location, String organizer, String status, NameHolder primaryName, NameHolder secondaryName, String[] names, ParsedRecord profile, String organization, List emails, List addresses, List links, List arrays) {
        this.title = title;
        this.description = description;
        this.location = location;
        this.organizer = organizer;
        this.status = status;
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
        this.fullName = names[0];
        this.prefix = names[1];
        this.firstName = names[2];
        this.middleName = names[3];
        this.lastName = names[4];
        this.suffix = names[5];
        this.pronunciation = names[6];
        this.profile = profile;
        this.organization = organization;
        this.emails = emails;
        this.addresses = addresses;
        this.links = links;
        this.arrays = arrays;
    }

    public ParsedRecord(String title, String description, String location, String organizer, String status, NameHolder primaryName, NameHolder secondaryName) {
        // A new String[7] holds only nulls, so all seven name fields stay null in this shape.
        this(title, description, location, organizer, status, primaryName, secondaryName, new String[7], null, null, null, null, null, null);
    }

    public ParsedRecord(String fullName, String prefix, String firstName, String middleName, String lastName, String suffix, String pronunciation) {
        // The entry order must match the positions the private constructor reads, because swapping
        // two entries silently swaps those fields.
        this(null, null, null, null, null, null, null, new String[]{fullName, prefix, firstName, middleName, lastName, suffix, pronunciation}, null, null, null, null, null, null);
    }

    public ParsedRecord(ParsedRecord profile, String organization, String title, List emails, List addresses, List links, List arrays) {
        // Title goes into the same field the first shape uses, and description through
        // pronunciation all stay null.
        this(title, null, null, null, null, null, null, new String[7], profile, organization, emails, addresses, links, arrays);
    }
}
