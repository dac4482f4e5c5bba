/*
 * Stand-in for the AppBrain SDK's request envelope: the name of a request and its message.
 */
package com.appbrain.codec;

import com.appbrain.proto.MessageBase;

public final class Payload {
    final String name;
    final MessageBase message;

    public Payload(String name, MessageBase message) {
        this.name = name;
        this.message = message;
    }
}
