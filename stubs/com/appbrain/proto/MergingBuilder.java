/*
 * Stand-in for the AppBrain SDK's repackaged protocol-buffer runtime: a builder that merges the
 * fields read from a stream into what it holds, up to the end of the stream or of the message.
 */
package com.appbrain.proto;

public interface MergingBuilder {
    MergingBuilder mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry);
}
