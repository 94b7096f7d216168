package com.google.gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * Written as a JSON array of longs, each element going through the given Number adapter.
 */
final class l extends TypeAdapter<AtomicLongArray> {
    private TypeAdapter<Number> a;

    l(TypeAdapter<Number> fallbackAdapter) {
        this.a = fallbackAdapter;
    }

    public final void write(JsonWriter out, AtomicLongArray value) throws IOException {
        out.beginArray();
        int length = value.length();
        for (int i = 0; i < length; i++) {
            this.a.write(out, Long.valueOf(value.get(i)));
        }
        out.endArray();
    }

    public final AtomicLongArray read(JsonReader in) throws IOException {
        // The length is unknown until endArray, so values are buffered first. An empty array gives
        // a zero-length result.
        List<Long> list = new ArrayList();
        in.beginArray();
        while (in.hasNext()) {
            list.add(Long.valueOf(((Number) this.a.read(in)).longValue()));
        }
        in.endArray();
        int length = list.size();
        AtomicLongArray array = new AtomicLongArray(length);
        for (int i = 0; i < length; i++) {
            array.set(i, ((Long) list.get(i)).longValue());
        }
        return array;
    }
}
