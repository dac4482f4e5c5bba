/*
 * Stand-in for the AppBrain SDK's repackaged protocol-buffer runtime: what every message offers.
 * The wire format itself is protobuf-java's (see CodedOutputStream and CodedInputStream).
 */
package com.appbrain.proto;

import java.io.IOException;

public interface ProtoMessage {
    int getSerializedSize();

    void writeTo(CodedOutputStream output) throws IOException;

    MessageBuilder newBuilderForType();

    boolean isInitialized();
}
