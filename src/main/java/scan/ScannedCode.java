/*
 * Read-only view of one scanned code. It exposes bounds and corner points, raw bytes, raw and
 * display values, format and sequence. It also returns typed parsed content: address, phone, email
 * and calendar-detail objects, text, two link values, and two parsed records.
 */
package scan;

import android.graphics.Point;
import android.graphics.Rect;

import barcode.Address;
import barcode.CalendarDetails;
import barcode.Email;
import barcode.Phone;

import links.LinkValue;

import texts.TextValue;

import widget.ParsedRecord;

public interface ScannedCode {
    Rect getBoundingBox();

    byte[] getRawBytes();

    String getRawValue();

    ParsedRecord getParsedDocument();

    int getFormat();

    Point[] getCornerPoints();

    Address getContactInfo();

    Phone getPhoneInfo();

    LinkValue getLinkInfo();

    TextValue getTextInfo();

    ParsedRecord getStructuredData();

    LinkValue getUrl();

    int getSequence();

    Email getAddressInfo();

    CalendarDetails getCalendarInfo();

    String getDisplayValue();
}
