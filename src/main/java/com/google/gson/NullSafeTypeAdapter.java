/*
 * Sits in front of one delegate adapter. Both read and write check for null first and answer it
 * here, and only non-null values are forwarded, so the delegate's own null handling is never used.
 */
package com.google.gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Handles JSON null itself, so the delegate never reads or writes a null.
 */
final class NullSafeTypeAdapter extends TypeAdapter<Object> {
    private TypeAdapter<Object> delegate;

    NullSafeTypeAdapter(TypeAdapter<Object> delegate) {
        this.delegate = delegate;
    }

    public final Object read(JsonReader in) throws IOException {
        // peek only looks at the next token. nextNull must then consume it, or the reader would
        // stay on the same null token for the next read.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return this.delegate.read(in);
    }

    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            this.delegate.write(out, value);
        }
    }
}
