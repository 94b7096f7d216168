/*
 * Maps an AtomicLong to a single JSON number and back through the given Number adapter. Writes
 * unwrap the value with get(), and each read wraps the result's longValue() in a new AtomicLong.
 */
package com.google.gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

final class AtomicLongTypeAdapter extends TypeAdapter<AtomicLong> {
    private TypeAdapter<Number> longAdapter;

    AtomicLongTypeAdapter(TypeAdapter<Number> longAdapter) {
        this.longAdapter = longAdapter;
    }

    public final void write(JsonWriter out, AtomicLong value) throws IOException {
        this.longAdapter.write(out, Long.valueOf(value.get()));
    }

    public final AtomicLong read(JsonReader in) throws IOException {
        return new AtomicLong(this.longAdapter.read(in).longValue());
    }
}
