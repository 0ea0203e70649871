/*
 * Closes one of two resources through Closeable, and the constructor used decides which one. An
 * HttpURLConnection is disconnected, and an Inflater the class creates itself is ended. For a
 * connection, it can also turn a non-2xx response into a readable message that includes the
 * server's error body.
 */
package app.core;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.zip.Inflater;

public final class ConnectionCloser implements Closeable {
    /**
     * 0 means resource is an HttpURLConnection and 1 means an Inflater, and close switches on this
     * value.
     */
    public final int kind;
    public final Object resource;

    public ConnectionCloser() {
        this.kind = 1;
        // Inflater(true) expects raw deflate data with no zlib header or checksum.
        this.resource = new Inflater(true);
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                ((HttpURLConnection) this.resource).disconnect();
                return;
            default:
                ((Inflater) this.resource).end();
                return;
        }
    }

    /**
     * Returns null for any 2xx status: 204 / 100 is 2. A 404 gives 4, so the result is Unable to
     * fetch plus the URL, Failed with 404, and the error body. An IOException while reading the
     * status counts as a failure.
     */
    public String buildErrorMessage() {
        boolean success;
        HttpURLConnection connection = (HttpURLConnection) this.resource;
        try {
            success = connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            success = false;
        } catch (NullPointerException e) {
            ErrorLog.error("get error failed ", e);
            return e.getMessage();
        }
        if (success) {
            return null;
        }
        try {
            return "Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode() + "\n" + readErrorBody(connection);
        } catch (IOException e2) {
            ErrorLog.error("get error failed ", e2);
            return e2.getMessage();
        } catch (NullPointerException e3) {
            ErrorLog.error("get error failed ", e3);
            return e3.getMessage();
        }
    }

    public static String readErrorBody(HttpURLConnection httpUrlCon) throws IOException {
        // If getErrorStream returns null, building the reader throws NullPointerException, and
        // buildErrorMessage catches it and returns its message.
        BufferedReader in = new BufferedReader(new InputStreamReader(httpUrlCon.getErrorStream()));
        StringBuilder sb = new StringBuilder();
        try {
            while (true) {
                String l = in.readLine();
                if (l == null) {
                    return sb.toString();
                }
                // Each line gets a trailing newline, and any failure while closing the reader is
                // ignored.
                sb.append(l).append('\n');
            }
        } finally {
            try {
                in.close();
            } catch (Exception e) {
            }
        }
    }

    public ConnectionCloser(HttpURLConnection connection) {
        this.kind = 0;
        this.resource = connection;
    }
}
