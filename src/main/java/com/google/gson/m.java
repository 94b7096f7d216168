package com.google.gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Forwards to a delegate that is supplied after construction.
 */
final class m extends TypeAdapter {
    private TypeAdapter a;

    public final void a(TypeAdapter typeAdapter) {
        // The delegate may be set only once.
        if (this.a != null) {
            throw new AssertionError();
        }
        this.a = typeAdapter;
    }

    public final Object read(JsonReader in) throws IOException {
        // Using the adapter before the delegate is set throws IllegalStateException.
        if (this.a != null) {
            return this.a.read(in);
        }
        throw new IllegalStateException();
    }

    public final void write(JsonWriter out, Object value) throws IOException {
        if (this.a != null) {
            this.a.write(out, value);
            return;
        }
        throw new IllegalStateException();
    }
}
