/*
 * Reads and writes Double values as JSON numbers, and maps JSON null and Java null to each other
 * in both directions.
 */
package com.google.gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class DoubleTypeAdapter extends TypeAdapter<Number> {
    private Gson gson;

    DoubleTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    public final Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // JsonReader.nextDouble also accepts a numeric value written as a quoted string.
        return Double.valueOf(in.nextDouble());
    }

    public final void write(JsonWriter out, Number value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        double doubleValue = value.doubleValue();
        // The double form of the value is checked by Gson.checkValidFloatingPoint, but the
        // original Number object is what gets written.
        Gson.checkValidFloatingPoint(doubleValue);
        out.value(value);
    }
}
