package com.google.gson.stream;

import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.bind.JsonTreeReader;

import java.io.IOException;

final class a extends JsonReaderInternalAccess {
    // Turns a pending name token into the matching string value token.
    public final void promoteNameToValue(JsonReader reader) throws IOException {
        // JsonTreeReader keeps its own token state and does the promotion itself.
        if (reader instanceof JsonTreeReader) {
            ((JsonTreeReader) reader).promoteNameToValue();
            return;
        }
        int p = reader.peeked;
        // Zero makes doPeek buffer the next token before it is checked.
        if (p == 0) {
            p = reader.doPeek();
        }
        // Only the three name kinds are promoted. Any other token throws and reports the reader's
        // location.
        if (p == 13) {
            reader.peeked = 9;
        } else if (p == 12) {
            reader.peeked = 8;
        } else if (p == 14) {
            reader.peeked = 10;
        } else {
            throw new IllegalStateException("Expected a name but was " + reader.peek() + reader.locationString());
        }
    }
}
