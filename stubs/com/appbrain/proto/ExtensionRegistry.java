/*
 * Stand-in for the AppBrain SDK's repackaged protocol-buffer runtime: the registry of extension
 * fields handed to the parsers. The messages here declare no extensions, so it holds none.
 */
package com.appbrain.proto;

public final class ExtensionRegistry {
}
