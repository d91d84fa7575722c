/*
 * Reads a server reply object and extracts three top-level fields: status as an int, message as
 * text and data as a string, skipping every other key. parse walks the object once with Gson's
 * streaming JsonReader, and the read helpers convert each value. For data that is an object or
 * array, writeJsonValue and writeJsonString rebuild compact JSON text so callers can decode it
 * later with their own types. ParsedResponse records whether status and data were present, since
 * their defaults alone can't tell absence from a real value. Malformed input, a wrong top-level
 * shape or a non-integer status all surface as ParseException wrapping the cause.
 */
package com.tortelin.trainer.http;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;

public final class ServerApiResponseParser {

    private ServerApiResponseParser() {
    }

    /**
     * parse fills this directly through its private fields; callers can only read it.
     */
    public static final class ParsedResponse {

        private int status;
        /**
         * Stays an empty string rather than null when message is missing or is JSON null.
         */
        private String message = "";
        private String data;
        /**
         * Set whenever the key appears, even with a null value. So a reply with status null
         * reports status 0 while hasStatus is true.
         */
        private boolean hasStatus;
        private boolean hasData;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public String getData() {
            return data;
        }

        public boolean hasStatus() {
            return hasStatus;
        }

        public boolean hasData() {
            return hasData;
        }
    }

    public static final class ParseException extends Exception {

        ParseException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * json must be non-null, because a NullPointerException from StringReader is not among the
     * caught types. A later duplicate key overwrites the value from an earlier one.
     */
    public static ParsedResponse parse(String json) throws ParseException {
        JsonReader reader = new JsonReader(new StringReader(json));
        ParsedResponse response = new ParsedResponse();
        try {
            // A top-level array or scalar makes beginObject throw IllegalStateException, which is
            // rethrown as ParseException.
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if ("status".equals(name)) {
                    response.hasStatus = true;
                    response.status = readIntValue(reader);
                } else if ("message".equals(name)) {
                    response.message = readTextValue(reader);
                } else if ("data".equals(name)) {
                    response.hasData = true;
                    response.data = readDataValue(reader);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return response;
        } catch (IOException | IllegalStateException | NumberFormatException e) {
            throw new ParseException("Parse server response failed", e);
        }
    }

    /**
     * Scalars come back as bare text: the string abc as abc, 12 as 12, true as true. JSON null
     * comes back as the text null, and objects or arrays as re-serialized JSON such as
     * {"a":[1,"x"]}.
     */
    private static String readDataValue(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.STRING || token == JsonToken.NUMBER || token == JsonToken.BOOLEAN) {
            return readTextValue(reader);
        }
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return "null";
        }
        StringBuilder json = new StringBuilder();
        writeJsonValue(reader, json);
        return json.toString();
    }

    /**
     * Null gives 0, a number or numeric string is parsed, an empty string gives 0, and booleans,
     * objects or arrays are skipped as 0. A fractional value such as 1.5, or one beyond int range,
     * throws NumberFormatException, which parse wraps.
     */
    private static int readIntValue(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return 0;
        }
        if (token == JsonToken.NUMBER || token == JsonToken.STRING) {
            String value = reader.nextString();
            return value.length() == 0 ? 0 : Integer.parseInt(value);
        }
        reader.skipValue();
        return 0;
    }

    /**
     * Null, objects and arrays give an empty string, while booleans and numbers keep their textual
     * form.
     */
    private static String readTextValue(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return "";
        }
        if (token == JsonToken.BOOLEAN) {
            return String.valueOf(reader.nextBoolean());
        }
        if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
            return reader.nextString();
        }
        reader.skipValue();
        return "";
    }

    private static void writeJsonString(String value, StringBuilder output) {
        output.append('"');
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            switch (ch) {
                case '"':
                    output.append("\\\"");
                    break;
                case '\\':
                    output.append("\\\\");
                    break;
                case '\b':
                    output.append("\\b");
                    break;
                case '\f':
                    output.append("\\f");
                    break;
                case '\n':
                    output.append("\\n");
                    break;
                case '\r':
                    output.append("\\r");
                    break;
                case '\t':
                    output.append("\\t");
                    break;
                default:
                    if (ch < 0x20) {
                        output.append(String.format("\\u%04x", (int) ch));
                    } else {
                        output.append(ch);
                    }
            }
        }
        output.append('"');
    }

    /**
     * Recursively copies the current value without whitespace. Numbers are taken from nextString,
     * so their original digits, such as 1.50, are kept.
     */
    private static void writeJsonValue(JsonReader reader, StringBuilder output) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                reader.beginObject();
                output.append('{');
                boolean firstField = true;
                while (reader.hasNext()) {
                    // A comma is written only before the second and later members, never before
                    // the first.
                    if (!firstField) {
                        output.append(',');
                    }
                    writeJsonString(reader.nextName(), output);
                    output.append(':');
                    writeJsonValue(reader, output);
                    firstField = false;
                }
                reader.endObject();
                output.append('}');
                break;
            case BEGIN_ARRAY:
                reader.beginArray();
                output.append('[');
                boolean firstItem = true;
                while (reader.hasNext()) {
                    if (!firstItem) {
                        output.append(',');
                    }
                    writeJsonValue(reader, output);
                    firstItem = false;
                }
                reader.endArray();
                output.append(']');
                break;
            case STRING:
                writeJsonString(reader.nextString(), output);
                break;
            case NUMBER:
                output.append(reader.nextString());
                break;
            case BOOLEAN:
                output.append(reader.nextBoolean());
                break;
            case NULL:
                reader.nextNull();
                output.append("null");
                break;
            default:
                reader.skipValue();
                break;
        }
    }
}
