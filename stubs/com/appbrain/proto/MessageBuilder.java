/*
 * Stand-in for the AppBrain SDK's repackaged protocol-buffer runtime: a builder that reads a
 * message from a stream and builds it.
 */
package com.appbrain.proto;

public interface MessageBuilder extends MergingBuilder {
    MessageBuilder readFrom(CodedInputStream input, ExtensionRegistry extensionRegistry);

    ProtoMessage buildMessage();
}
