/*
 * Stand-in for the AppBrain SDK's repackaged protocol-buffer runtime: the base class of its
 * generated builders.
 */
package com.appbrain.proto;

public abstract class MessageBuilderBase implements MessageBuilder, Cloneable {
    @Override
    public abstract MessageBuilderBase clone();
}
