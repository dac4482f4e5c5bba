/*
 * Stand-in for the AppBrain SDK's envelope codec, in the protocol-buffer wire format (through
 * protobuf-java): field 1 holds the request's name and field 2 its message's bytes. A reply has
 * the same form, and decode returns its field 2 (null when it has none).
 */
package com.appbrain.codec;

import com.appbrain.proto.ProtocolException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class Codec {
    public byte[] encode(Payload payload) {
        try {
            ByteArrayOutputStream messageBytes = new ByteArrayOutputStream();
            com.appbrain.proto.CodedOutputStream messageOutput =
                    new com.appbrain.proto.CodedOutputStream(messageBytes);
            payload.message.writeTo(messageOutput);
            messageOutput.flush();

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            output.writeString(1, payload.name);
            output.writeByteArray(2, messageBytes.toByteArray());
            output.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }

    public byte[] decode(byte[] reply) {
        try {
            CodedInputStream input = CodedInputStream.newInstance(reply);
            byte[] message = null;
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                if (tag == 18) {
                    message = input.readByteArray();
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
            return message;
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }
}
