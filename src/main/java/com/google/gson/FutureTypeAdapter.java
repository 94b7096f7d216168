/*
 * Stands in for an adapter that is not available yet. Read and write forward to a delegate set
 * through setDelegate, and throw IllegalStateException until it is set.
 */
package com.google.gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class FutureTypeAdapter extends TypeAdapter {
    private TypeAdapter delegate;

    public final void setDelegate(TypeAdapter typeAdapter) {
        // A second setDelegate call throws AssertionError, so once the delegate is set it cannot
        // be replaced.
        if (this.delegate != null) {
            throw new AssertionError();
        }
        this.delegate = typeAdapter;
    }

    public final Object read(JsonReader in) throws IOException {
        if (this.delegate != null) {
            return this.delegate.read(in);
        }
        throw new IllegalStateException();
    }

    public final void write(JsonWriter out, Object value) throws IOException {
        if (this.delegate != null) {
            this.delegate.write(out, value);
            return;
        }
        throw new IllegalStateException();
    }
}
