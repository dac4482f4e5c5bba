package com.appbrain.net;

import cmn.HttpClient;

import com.appbrain.codec.Codec;
import com.appbrain.codec.Payload;
import com.appbrain.proto.MessageBase;
import com.appbrain.proto.ProtocolException;

/**
 * A class for sending requests to the server.
 *
 */
public abstract class RequestSender {
  private static String networkErrorMessage =
      "There was a network error. Please try again.";
  private HttpClient client;

  protected RequestSender() {
  }

  /**
   * Initialize the client used to send requests.
   */
  protected final void initClient(String clientVersion, String apiHost) {
    client = new HttpClient(clientVersion, apiHost);
  }

  /**
   * Create a request payload.
   *
   * @param message The body of the request.
   * @param name The name of the request.
   */
  protected abstract Payload buildRequest(MessageBase message, String name);

  /**
   * Sends a request and returns the response bytes, or null if there
   * was no response.
   * @param message The request.
   * @param name A name corresponding to the type of request. A leading
   * "ClientRequest$" is removed.
   */
  protected final byte[] sendRequest(MessageBase message, String name)
      throws ProtocolException, NetworkException {
    String requestName = name;
    if (requestName.startsWith("ClientRequest$")) {
      // "ClientRequest$" is 14 characters, so "ClientRequest$Login" becomes "Login"; the stripped
      // name is used both to build the payload and as the post target.
      requestName = requestName.substring(14);
    }
    Payload request = buildRequest(message, requestName);
    byte[] requestBytes = new Codec().encode(request);
    // Requires initClient to have been called first; otherwise client is still null here.
    byte[] responseBytes = client.post(requestName, requestBytes);
    // A null reply from the client is passed through as null rather than decoded or reported as an
    // error.
    if (responseBytes != null) {
      byte[] response = new Codec().decode(responseBytes);
      return response;
    }
    return null;
  }
}
