package com.google.gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Delegates to the given Number adapter and wraps or unwraps the long.
 */
final class k extends TypeAdapter<AtomicLong> {
    private TypeAdapter<Number> a;

    k(TypeAdapter<Number> fallbackAdapter) {
        this.a = fallbackAdapter;
    }

    public final void write(JsonWriter out, AtomicLong value) throws IOException {
        this.a.write(out, Long.valueOf(value.get()));
    }

    public final AtomicLong read(JsonReader in) throws IOException {
        // longValue truncates, so a JSON 2.9 reads as 2.
        return new AtomicLong(((Number) this.a.read(in)).longValue());
    }
}
