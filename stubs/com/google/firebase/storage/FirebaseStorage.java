// Stand-in for FirebaseStorage (firebase-storage is not served): files kept in memory by path. Download
// URLs point at the host named by the system property "firebase.storage.host"; unset, at a loopback server of the
// stand-in's own, started on first use, which serves the kept files at GET /v0/o/{encoded path}.
package com.google.firebase.storage;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private static HttpServer server;

    final Map<String, byte[]> files = new HashMap<>();

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    String host() {
        String host = System.getProperty("firebase.storage.host");
        return host != null ? host : "http://localhost:" + serve().getAddress().getPort();
    }

    /** The stand-in's own server: a kept file's bytes at its download path, else 404. */
    private static synchronized HttpServer serve() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/v0/o/", exchange -> {
                FirebaseStorage storage = getInstance();
                byte[] bytes;
                synchronized (storage) {
                    bytes = storage.files.get(exchange.getRequestURI().getPath().substring("/v0/o/".length()));
                }
                exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
                if (bytes != null) {
                    exchange.getResponseBody().write(bytes);
                }
                exchange.close();
            });
            server.start();
        }
        return server;
    }
}
