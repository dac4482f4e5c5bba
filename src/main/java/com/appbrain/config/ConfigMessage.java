/*
 * Holds an optional Info entry (field 1) and a boolean (field 2), marking which were set in bits:
 * bit 0 for info, bit 1 for enabled. ConfigMessageBuilder fills the fields through package access,
 * and the shared default instance has no bits set. writeTo emits only the fields whose bit is set,
 * after computing and caching the size.
 */
package com.appbrain.config;

import java.io.IOException;

import com.appbrain.proto.CodedOutputStream;
import com.appbrain.proto.MessageBase;
import com.appbrain.proto.MessageBuilder;

/**
 * A message holding an optional info entry and an enabled flag.
 *
 */
public final class ConfigMessage extends MessageBase {
  /**
   * Presence mask; the has* methods and serialization consult it, not the field values.
   */
  int bits;
  Info info;
  boolean enabled;

  ConfigMessage() {
    this((byte) 0);
  }

  private ConfigMessage(byte unused) {
  }

  // Used only to create the default instance.
  private ConfigMessage(char unused) {
    super((byte) 0);
  }

  private static final ConfigMessage defaultInstance =
      new ConfigMessage('\0');

  static {
    defaultInstance.info = Info.getDefaultInstance();
    defaultInstance.enabled = false;
  }

  public static ConfigMessage getDefaultInstance() {
    return defaultInstance;
  }

  public static ConfigMessageBuilder newBuilder() {
    return new ConfigMessageBuilder();
  }

  /**
   * -1 means not yet checked; with no required fields the check always caches 1 and returns true.
   */
  private byte initialized = -1;
  public final boolean isInitialized() {
    byte initialized = this.initialized;
    if (initialized != -1) return initialized == 1;

    this.initialized = 1;
    return true;
  }

  /**
   * Cached on first call, so bits and fields must be final by then.
   */
  private int memoizedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if ((bits & (1 << 0)) == (1 << 0)) {
      size += CodedOutputStream
        .computeMessageSize(1, info);
    }
    if ((bits & (1 << 1)) == (1 << 1)) {
      // The encoded bool size is the same for true and false, so the value is not needed.
      size += CodedOutputStream.computeBoolSize(2);
    }
    memoizedSize = size;
    return size;
  }

  public final boolean hasInfo() {
    return ((bits & (1 << 0)) == (1 << 0));
  }

  public final Info getInfo() {
    return info;
  }

  public final boolean hasEnabled() {
    return ((bits & (1 << 1)) == (1 << 1));
  }

  public final boolean getEnabled() {
    return enabled;
  }

  @Override
  public final MessageBuilder newBuilderForType() {
    return new ConfigMessageBuilder().mergeFrom(this);
  }

  @Override
  public final void writeTo(CodedOutputStream output)
                      throws IOException {
    getSerializedSize();
    if ((bits & (1 << 0)) == (1 << 0)) {
      output.writeMessage(1, info);
    }
    if ((bits & (1 << 1)) == (1 << 1)) {
      output.writeBool(2, enabled);
    }
  }
}
