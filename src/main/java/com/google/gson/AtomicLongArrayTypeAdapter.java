/*
 * Converts an AtomicLongArray to a JSON array of numbers and back, handing each element to the
 * injected Number adapter.
 */
package com.google.gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLongArray;

final class AtomicLongArrayTypeAdapter extends TypeAdapter<AtomicLongArray> {
    private TypeAdapter<Number> longAdapter;

    AtomicLongArrayTypeAdapter(TypeAdapter<Number> longAdapter) {
        this.longAdapter = longAdapter;
    }

    public final void write(JsonWriter out, AtomicLongArray value) throws IOException {
        out.beginArray();
        // Elements are read one at a time with get(i), so an array changed by another thread while
        // it is written can produce a mix of old and new values.
        int length = value.length();
        for (int i = 0; i < length; i++) {
            this.longAdapter.write(out, Long.valueOf(value.get(i)));
        }
        out.endArray();
    }

    public final AtomicLongArray read(JsonReader in) throws IOException {
        // The element count is unknown until endArray, so values are buffered in a list before the
        // fixed-size AtomicLongArray is allocated. An empty JSON array yields a length-0 array.
        List<Long> list = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            // longValue() truncates whatever Number the adapter returns; a Double 2.9 would become
            // 2.
            list.add(Long.valueOf(this.longAdapter.read(in).longValue()));
        }
        in.endArray();
        int length = list.size();
        AtomicLongArray array = new AtomicLongArray(length);
        for (int i = 0; i < length; i++) {
            array.set(i, list.get(i).longValue());
        }
        return array;
    }
}
