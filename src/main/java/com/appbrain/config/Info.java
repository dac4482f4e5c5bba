package com.appbrain.config;

import com.appbrain.proto.CodedOutputStream;
import com.appbrain.proto.MessageBase;
import com.appbrain.proto.MessageBuilder;

/**
 * The info entry a ConfigMessage holds. No field of it is named here, so it has none: it writes
 * nothing, and whatever fields a reader meets in it are skipped.
 *
 */
public final class Info extends MessageBase {
  /**
   * Package-private, so outside code gets an Info only through getDefaultInstance or a builder.
   */
  Info() {
  }

  private static final Info defaultInstance = new Info();

  public static Info getDefaultInstance() {
    return defaultInstance;
  }

  public static InfoBuilder newBuilder() {
    return new InfoBuilder();
  }

  public static InfoBuilder newBuilder(Info prototype) {
    return new InfoBuilder().mergeFrom(prototype);
  }

  public final boolean isInitialized() {
    // There are no required fields, so every Info is complete.
    return true;
  }

  @Override
  public final int getSerializedSize() {
    // With no fields the body is always empty; a holder writes only its tag and a zero length.
    return 0;
  }

  @Override
  public final MessageBuilder newBuilderForType() {
    // Merging from this copies nothing, so the result equals a new builder.
    return newBuilder(this);
  }

  @Override
  public final void writeTo(CodedOutputStream output) {
  }
}
