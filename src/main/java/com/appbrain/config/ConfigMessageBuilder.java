/*
 * Gathers an Info entry and an enabled flag, tracking presence in bits the same way ConfigMessage
 * does, and copies them into a new message in buildPartial. Values arrive through setInfo, by
 * merging another ConfigMessage, or by parsing wire tags, where mergeFrom and readFrom both use
 * parseFrom. An info already set is merged with an incoming one, not replaced.
 */
package com.appbrain.config;

import com.appbrain.proto.CodedInputStream;
import com.appbrain.proto.ExtensionRegistry;
import com.appbrain.proto.MergingBuilder;
import com.appbrain.proto.MessageBuilder;
import com.appbrain.proto.MessageBuilderBase;
import com.appbrain.proto.ProtoMessage;
import com.appbrain.proto.UninitializedException;

/**
 * A class to build ConfigMessage objects.
 *
 */
public final class ConfigMessageBuilder extends
    MessageBuilderBase {
  private int bits;
  /**
   * Starts as the Info default so it is never null, even while bit 0 is clear.
   */
  private Info info = Info.getDefaultInstance();
  private boolean enabled;

  ConfigMessageBuilder() {
  }

  private ConfigMessage buildPartial() {
    ConfigMessage result = new ConfigMessage();
    int from_bits = bits;
    int to_bits = 0;
    // Bit positions match one to one between builder and message; info and enabled are copied
    // whether or not their bit is set.
    to_bits |= ((from_bits & 0x00000001) == 0x00000001) ?
      (1 << 0) : 0;
    result.info = info;
    to_bits |= ((from_bits & 0x00000002) == 0x00000002) ?
      (1 << 1) : 0;
    result.enabled = enabled;
    result.bits = to_bits;
    return result;
  }

  public final ConfigMessage build() {
    ConfigMessage result = buildPartial();
    if ( !result.isInitialized() ) {
      throw new UninitializedException();
    }
    return result;
  }

  public final ConfigMessageBuilder
      mergeFrom(ConfigMessage other) {
    // The default instance has no bits set, so skipping it changes nothing.
    if (other == ConfigMessage.getDefaultInstance()) return this;
    if (other.hasInfo()) {
      Info value = other.getInfo();
      if (((bits & 0x00000001) == 0x00000001) &&
          (info != Info.getDefaultInstance())) {
        info = Info.newBuilder(info).
          mergeFrom(value).buildPartial();
      } else {
        info = value;
      }
      bits |= 0x00000001;
    }
    if (other.hasEnabled()) {
      boolean value = other.getEnabled();
      bits |= 0x00000002;
      enabled = value;
    }
    return this;
  }

  private ConfigMessageBuilder parseFrom(CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 marks end of input; other tags are field number << 3 | wire type, so 10 is field 1
        // length-delimited and 16 is field 2 varint.
        case 0:
          return this;
        default: {
          // A false result ends parsing with the fields read so far.
          if (!input.skipField(tag)) {
            return this;
          }
          break;
        }
        case 10: {
          InfoBuilder subBuilder =
            Info.newBuilder();
          // An info read earlier is merged with the new one instead of replaced.
          if ((bits & 0x00000001) == 0x00000001) {
            subBuilder.mergeFrom(info);
          }
          input.readMessage(subBuilder, extensionRegistry);
          Info value = subBuilder.buildPartial();
          if (value == null) {
            throw new NullPointerException();
          }
          info = value;
          bits |= 0x00000001;
          break;
        }
        case 16: {
          bits |= 0x00000002;
          enabled = input.readBool();
          break;
        }
      }
    }
  }

  @Override
  public final MergingBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    return parseFrom(input, extensionRegistry);
  }

  public final ConfigMessageBuilder setInfo(
      InfoBuilder builderForValue) {
    Info value = builderForValue.build();
    info = value;
    bits |= 0x00000001;
    return this;
  }

  @Override
  public final MessageBuilder readFrom(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    return parseFrom(input, extensionRegistry);
  }

  @Override
  public final MessageBuilderBase clone() {
    return new ConfigMessageBuilder().mergeFrom(buildPartial());
  }

  @Override
  public final ProtoMessage buildMessage() {
    return build();
  }
}
