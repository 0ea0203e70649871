/*
 * Turns a target socket address into a gRPC proxied address, or fails with UnknownHostException.
 */
package app.core;

import io.grpc.ProxiedSocketAddress;

import java.net.InetSocketAddress;
import java.net.UnknownHostException;

public interface ProxyResolver {
    ProxiedSocketAddress resolve(InetSocketAddress inetSocketAddress) throws UnknownHostException;
}
