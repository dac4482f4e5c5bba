/*
 * Stand-in for the AppBrain SDK's repackaged protocol-buffer runtime: writes fields in the
 * protocol-buffer wire format, handing the encoding to protobuf-java.
 */
package com.appbrain.proto;

import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.OutputStream;

public final class CodedOutputStream {
    private final com.google.protobuf.CodedOutputStream output;

    public CodedOutputStream(OutputStream output) {
        this.output = com.google.protobuf.CodedOutputStream.newInstance(output);
    }

    public static int computeMessageSize(int fieldNumber, ProtoMessage message) {
        int size = message.getSerializedSize();
        return com.google.protobuf.CodedOutputStream.computeTagSize(fieldNumber)
                + com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    /** A bool takes one byte whatever its value. */
    public static int computeBoolSize(int fieldNumber) {
        return com.google.protobuf.CodedOutputStream.computeBoolSize(fieldNumber, false);
    }

    public void writeMessage(int fieldNumber, ProtoMessage message) throws IOException {
        output.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        output.writeUInt32NoTag(message.getSerializedSize());
        message.writeTo(this);
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        output.writeBool(fieldNumber, value);
    }

    public void flush() throws IOException {
        output.flush();
    }
}
