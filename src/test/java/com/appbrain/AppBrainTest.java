/*
 * Checks the config message against the protocol buffer wire format, then sends a login request to
 * a local HTTP server. The first test writes and parses messages byte by byte and merges two of
 * them. The second runs a throwaway server on a free port and records the path, header and body
 * the sender delivered. It then checks what the sender returns for a full reply, an empty reply
 * and an unreachable server.
 */
package com.appbrain;

import com.appbrain.codec.Payload;
import com.appbrain.config.ConfigMessage;
import com.appbrain.config.ConfigMessageBuilder;
import com.appbrain.config.Info;
import com.appbrain.net.NetworkException;
import com.appbrain.net.RequestSender;
import com.appbrain.proto.CodedInputStream;
import com.appbrain.proto.CodedOutputStream;
import com.appbrain.proto.ExtensionRegistry;
import com.appbrain.proto.MessageBase;
import com.appbrain.proto.ProtocolException;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The AppBrain config message's wire format and sending a request. */
public class AppBrainTest {

    /**
     * Goes through readFrom, the same path a received message takes, before building the result.
     */
    private static ConfigMessage parse(byte... bytes) {
        ConfigMessageBuilder builder = ConfigMessage.newBuilder();
        builder.readFrom(new CodedInputStream(bytes), new ExtensionRegistry());
        return builder.build();
    }

    private static byte[] write(MessageBase message) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream output = new CodedOutputStream(bytes);
        message.writeTo(output);
        // Flushes so that any bytes still held in the coded stream reach the array before it is
        // read.
        output.flush();
        return bytes.toByteArray();
    }

    @Test
    public void configMessageRoundTripsAndMerges() throws IOException {
        ConfigMessage withInfo = ConfigMessage.newBuilder().setInfo(Info.newBuilder()).build();
        byte[] bytes = write(withInfo);
        // An empty info encodes as tag 10 (field 1, length-delimited) followed by length 0; the
        // unset enabled field writes nothing.
        assertArrayEquals(new byte[] {10, 0}, bytes);
        ConfigMessage parsed = parse(bytes);
        assertTrue(parsed.hasInfo());
        assertFalse(parsed.hasEnabled());

        // enabled = true, an unknown varint field 3, and an info holding an unknown field 4.
        ConfigMessage enabled = parse((byte) 16, (byte) 1, (byte) 24, (byte) 5, (byte) 10, (byte) 2, (byte) 32, (byte) 7);
        assertTrue(enabled.getEnabled());
        assertTrue(enabled.hasInfo());
        // The unknown fields are not kept, so the size is enabled's 16, 1 plus info's 10, 0, four
        // bytes in all.
        assertEquals(4, enabled.getSerializedSize());

        // Merging keeps enabled from the first message and adds info from the second.
        ConfigMessage merged = ConfigMessage.newBuilder().mergeFrom(parse((byte) 16, (byte) 1)).mergeFrom(withInfo).build();
        assertTrue(merged.hasInfo());
        assertTrue(merged.getEnabled());

        // Info claims 5 bytes of content that never follow, so parsing must fail.
        assertThrows(ProtocolException.class, () -> parse((byte) 10, (byte) 5));
    }

    /** A sender as the SDK's callers write one. */
    private static final class LoginSender extends RequestSender {
        LoginSender(int port) {
            // The version given here reaches the server as the X-Client-Version header.
            initClient("test-7", "http://127.0.0.1:" + port);
        }

        @Override
        protected Payload buildRequest(MessageBase message, String name) {
            return new Payload(name, message);
        }

        byte[] login() throws NetworkException {
            return sendRequest(ConfigMessage.newBuilder().setInfo(Info.newBuilder()).build(), "ClientRequest$Login");
        }
    }

    @Test
    public void requestReachesTheServerAndItsReplyIsDecoded() throws Exception {
        // Arrays hold the reply and what the handler saw, because the lambda can only capture
        // effectively final variables. The reply is field 1 "ok" followed by field 2 holding 16,
        // 1.
        byte[][] reply = {{10, 2, 'o', 'k', 18, 2, 16, 1}};
        String[] seen = new String[2];
        byte[][] body = new byte[1][];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen[0] = exchange.getRequestURI().getPath();
            seen[1] = exchange.getRequestHeaders().getFirst("X-Client-Version");
            body[0] = exchange.getRequestBody().readAllBytes();
            // A length of -1 tells the server there is no body at all, whereas 0 would start a
            // chunked one.
            exchange.sendResponseHeaders(200, reply[0].length == 0 ? -1 : reply[0].length);
            exchange.getResponseBody().write(reply[0]);
            exchange.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        try {
            // The sender hands back only the content of the reply's field 2.
            assertArrayEquals(new byte[] {16, 1}, new LoginSender(port).login());
            // The path is the part of the request name after its '$'.
            assertEquals("/Login", seen[0]);
            assertEquals("test-7", seen[1]);
            // The body carries the name "Login" as field 1 and the encoded message 10, 0 as field
            // 2.
            assertArrayEquals(new byte[] {10, 5, 'L', 'o', 'g', 'i', 'n', 18, 2, 10, 0}, body[0]);

            reply[0] = new byte[0];
            // A reply with no body yields null rather than an error.
            assertNull(new LoginSender(port).login());
        } finally {
            server.stop(0);
        }
        // With the server stopped the request cannot connect, and that surfaces as
        // NetworkException.
        assertThrows(NetworkException.class, () -> new LoginSender(port).login());
    }
}
