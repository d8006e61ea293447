/*
 * Mutable result of one scan. It holds corner points, raw bytes and value, display value, format
 * and sequence, plus one field for each kind of parsed content. Every field starts as null or zero
 * until something assigns it.
 */
package app.task.model;

import android.graphics.Point;

public class ScanResult {
    public Point[] cornerPoints;
    public byte[] rawBytes;
    public String rawValue;
    public String displayValue;
    public int format;
    public int sequence;
    public DocumentInfo document;
    public AddressEntry address;
    public PhoneEntry phone;
    public LinkInfo link;
    public TextEntry text;
    public StructuredInfo structured;
    public UrlInfo url;
    public EmailInfo email;
    public CalendarEvent calendarEvent;
}
