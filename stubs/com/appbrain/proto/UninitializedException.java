/*
 * Stand-in for the AppBrain SDK's repackaged protocol-buffer runtime: thrown by build() when a
 * message misses a required field.
 */
package com.appbrain.proto;

public class UninitializedException extends RuntimeException {
}
