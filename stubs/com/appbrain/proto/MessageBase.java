/*
 * Stand-in for the AppBrain SDK's repackaged protocol-buffer runtime: the base class of its
 * generated messages.
 */
package com.appbrain.proto;

public abstract class MessageBase implements ProtoMessage {
    protected MessageBase() {
    }

    /** The form the generated code uses for a message's default instance. */
    protected MessageBase(byte unused) {
    }
}
