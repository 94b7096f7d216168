/*
 * Reads and writes Float values as JSON numbers, and maps JSON null and Java null to each other in
 * both directions.
 */
package com.google.gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class FloatTypeAdapter extends TypeAdapter<Number> {
    private Gson gson;

    FloatTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    public final Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // The value is parsed as a double and then narrowed. Precision is lost (0.1 becomes the
        // nearest float), and any magnitude above Float.MAX_VALUE becomes infinity.
        return Float.valueOf((float) in.nextDouble());
    }

    public final void write(JsonWriter out, Number value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        float floatValue = value.floatValue();
        // The check runs on the narrowed float, so a Double such as 1e39 is checked as infinity,
        // yet the original Number is still what gets written.
        Gson.checkValidFloatingPoint(floatValue);
        out.value(value);
    }
}
