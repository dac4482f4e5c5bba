/*
 * Stand-in for the AppBrain SDK's repackaged protocol-buffer runtime: reads fields in the
 * protocol-buffer wire format, handing the decoding to protobuf-java. Read errors surface as the
 * unchecked ProtocolException, since the generated parsers declare none.
 */
package com.appbrain.proto;

import java.io.IOException;

public final class CodedInputStream {
    private interface Read<T> {
        T read() throws IOException;
    }

    private final com.google.protobuf.CodedInputStream input;

    public CodedInputStream(byte[] bytes) {
        input = com.google.protobuf.CodedInputStream.newInstance(bytes);
    }

    private static <T> T unchecked(Read<T> read) {
        try {
            return read.read();
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }

    /** The next field's tag, or 0 at the end of the input or of the message being read. */
    public int readTag() {
        return unchecked(input::readTag);
    }

    /** Skips the field; false when the tag ends a group. */
    public boolean skipField(int tag) {
        return unchecked(() -> input.skipField(tag));
    }

    public boolean readBool() {
        return unchecked(input::readBool);
    }

    /** Reads a length-delimited message into the builder. */
    public void readMessage(MergingBuilder builder, ExtensionRegistry extensionRegistry) {
        unchecked(() -> {
            // Unlike protobuf-java's own readMessage, this keeps no nesting depth, so deeply
            // nested input is never cut off at a recursion limit.
            int oldLimit = input.pushLimit(input.readRawVarint32());
            builder.mergeFrom(this, extensionRegistry);
            input.checkLastTagWas(0);
            input.popLimit(oldLimit);
            return null;
        });
    }
}
