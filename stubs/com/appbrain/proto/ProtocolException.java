/*
 * Stand-in for the AppBrain SDK's repackaged protocol-buffer runtime: bytes that are not a valid
 * message. The generated parsers declare no checked exception, so it is unchecked.
 */
package com.appbrain.proto;

import java.io.IOException;

public class ProtocolException extends RuntimeException {
    public ProtocolException(IOException cause) {
        super(cause);
    }
}
