package com.google.gson.stream;

import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.bind.JsonTreeReader;

import java.io.IOException;

final class InternalAccessImpl extends JsonReaderInternalAccess {
    // Turns a pending name token into the matching string value token.
    @Override
    public final void promoteNameToValue(JsonReader jsonReader) throws IOException {
        // Tree readers keep their own state, so they handle the promotion themselves.
        if (jsonReader instanceof JsonTreeReader) {
            ((JsonTreeReader) jsonReader).promoteNameToValue();
            return;
        }
        int peeked = jsonReader.peeked;
        // Zero means nothing has been peeked yet, so doPeek fills it before the check.
        if (peeked == 0) {
            peeked = jsonReader.doPeek();
        }
        // Only these three states are names. Each is swapped for its value form, and anything else
        // throws and reports the reader's location.
        if (peeked == 13) {
            jsonReader.peeked = 9;
        } else if (peeked == 12) {
            jsonReader.peeked = 8;
        } else if (peeked == 14) {
            jsonReader.peeked = 10;
        } else {
            throw new IllegalStateException("Expected a name but was " + jsonReader.peek() + jsonReader.locationString());
        }
    }
}
