package com.appbrain.config;

import com.appbrain.proto.CodedInputStream;
import com.appbrain.proto.ExtensionRegistry;
import com.appbrain.proto.MergingBuilder;
import com.appbrain.proto.MessageBuilder;
import com.appbrain.proto.MessageBuilderBase;
import com.appbrain.proto.ProtoMessage;

/**
 * A class to build Info objects; with no fields, merging adds nothing.
 *
 */
public final class InfoBuilder extends MessageBuilderBase {
  InfoBuilder() {
  }

  final Info buildPartial() {
    // The builder holds nothing to copy, so each build is a fresh empty Info.
    return new Info();
  }

  public final Info build() {
    return buildPartial();
  }

  public final InfoBuilder mergeFrom(Info other) {
    // Info has no fields, so merging leaves the builder as it is; it returns itself for chaining.
    return this;
  }

  private InfoBuilder parseFrom(CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    // Every field is unknown: skip to the end of the message, or stop where skipping fails.
    int tag = input.readTag();
    // A zero tag stops the loop; unknown fields are dropped, not kept for writing back.
    while (tag != 0 && input.skipField(tag)) {
      tag = input.readTag();
    }
    return this;
  }

  @Override
  public final MergingBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    // Merging and reading share one path, since there is no earlier value to keep or replace.
    return parseFrom(input, extensionRegistry);
  }

  @Override
  public final MessageBuilder readFrom(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    return parseFrom(input, extensionRegistry);
  }

  @Override
  public final MessageBuilderBase clone() {
    // A builder has no state, so a new one is a full copy.
    return new InfoBuilder();
  }

  @Override
  public final ProtoMessage buildMessage() {
    return build();
  }
}
