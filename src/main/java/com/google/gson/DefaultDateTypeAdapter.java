/*
 * Converts java.util.Date, java.sql.Date and Timestamp values to and from JSON strings, using a
 * list of DateFormat objects that a constructor fills once from either style constants or a
 * pattern. Read parses the string into a plain Date, then copies its millisecond value into the
 * requested subtype; write formats with the list head. JSON null and Java null map to each other
 * in both directions.
 */
package com.google.gson;

import com.google.gson.internal.JavaVersion;
import com.google.gson.internal.PreJava9DateFormatProvider;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Writes always use the first entry of `dateFormats`, the US-locale format, so output does not
 * depend on the device locale. Reads try every entry in list order.
 */
final class DefaultDateTypeAdapter extends TypeAdapter<Date> {
    private final List<DateFormat> dateFormats = new ArrayList<>();
    /**
     * Both constructors pass this through verifyDateType, so read only ever sees one of the three
     * supported classes.
     */
    private final Class<? extends Date> dateType;

    public DefaultDateTypeAdapter(Class<? extends Date> dateType, int dateStyle, int timeStyle) {
        this.dateType = verifyDateType(dateType);
        this.dateFormats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US));
        // The device-locale format is added only when the default locale differs from US, which
        // avoids a duplicate entry on US devices.
        if (!Locale.getDefault().equals(Locale.US)) {
            this.dateFormats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
        }
        // On Java 9 or later this format is appended last, so it is tried only after the locale
        // formats fail. Write never uses it because it always formats with index 0.
        if (JavaVersion.isJava9OrLater()) {
            this.dateFormats.add(PreJava9DateFormatProvider.getUSDateTimeFormat(dateStyle, timeStyle));
        }
    }

    public final Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Parsing always yields a plain Date. The subtype branches below copy getTime(), so a
        // Timestamp read carries millisecond precision and nothing finer.
        Date date = deserializeToDate(in.nextString());
        if (this.dateType == Date.class) {
            return date;
        }
        if (this.dateType == Timestamp.class) {
            return new Timestamp(date.getTime());
        }
        if (this.dateType == java.sql.Date.class) {
            return new java.sql.Date(date.getTime());
        }
        // This line cannot be reached while dateType passes verifyDateType, because each of the
        // three accepted classes is handled above.
        throw new AssertionError();
    }

    public final void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // DateFormat instances are not thread-safe, so every use of `dateFormats` locks on the
        // list.
        synchronized (this.dateFormats) {
            out.value(this.dateFormats.get(0).format(value));
        }
    }

    /**
     * When the head format is a SimpleDateFormat, the adapter is described by its pattern.
     * Otherwise it falls back to the format's simple class name.
     */
    public final String toString() {
        DateFormat defaultFormat = this.dateFormats.get(0);
        if (defaultFormat instanceof SimpleDateFormat) {
            return "DefaultDateTypeAdapter(" + ((SimpleDateFormat) defaultFormat).toPattern() + ')';
        }
        return "DefaultDateTypeAdapter(" + defaultFormat.getClass().getSimpleName() + ')';
    }

    /**
     * Unlike the style constructor, this one adds no Java 9 format, so the list holds one or two
     * entries.
     */
    DefaultDateTypeAdapter(Class<? extends Date> dateType, String datePattern) {
        this.dateType = verifyDateType(dateType);
        this.dateFormats.add(new SimpleDateFormat(datePattern, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            this.dateFormats.add(new SimpleDateFormat(datePattern));
        }
    }

    /**
     * Classes are compared by identity, so subclasses of the three types, and null, are rejected
     * with IllegalArgumentException.
     */
    private static Class<? extends Date> verifyDateType(Class<? extends Date> dateType) {
        if (dateType == Date.class || dateType == java.sql.Date.class || dateType == Timestamp.class) {
            return dateType;
        }
        throw new IllegalArgumentException("Date type must be one of " + Date.class + ", " + Timestamp.class + ", or " + java.sql.Date.class + " but was " + dateType);
    }

    // Tries each configured format, then falls back to ISO 8601.
    private Date deserializeToDate(String value) {
        // The first format whose parse succeeds wins, so list order decides how ambiguous text is
        // read. DateFormat.parse(String) may also succeed on a leading prefix and ignore trailing
        // text.
        synchronized (this.dateFormats) {
            for (DateFormat dateFormat : this.dateFormats) {
                try {
                    return dateFormat.parse(value);
                } catch (ParseException e) {
                }
            }
            // ISO8601Utils is reached only after every configured format has thrown
            // ParseException. If it also fails, the raw text goes into a JsonSyntaxException with
            // the ISO error as its cause.
            try {
                return ISO8601Utils.parse(value, new ParsePosition(0));
            } catch (ParseException e2) {
                throw new JsonSyntaxException(value, e2);
            }
        }
    }
}
