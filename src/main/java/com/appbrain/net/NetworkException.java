package com.appbrain.net;

/**
 * A request that could not reach the server or got no valid answer from it.
 */
public class NetworkException extends Exception {
  public NetworkException(Throwable cause) {
    // Keeps the underlying failure, such as a refused connection, as the cause.
    super(cause);
  }
}
