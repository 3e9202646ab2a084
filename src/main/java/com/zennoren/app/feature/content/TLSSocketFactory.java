/*
 * Wraps the socket factory of a default-initialised TLS context and passes every socket it creates
 * through enableTLS(). The constructor decides up front: if the default parameters already list
 * TLSv1.2 it throws, and no factory is made. Otherwise each createSocket overload delegates and
 * then restricts the socket's protocols. Cipher-suite queries go straight to the delegate.
 */
package com.zennoren.app.feature.content;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The platform's TLS sockets with TLS 1.1 and 1.2 switched on (older devices ship them off). On a
 * platform that already offers TLS 1.2 by default there is nothing to switch on: the constructor
 * says so (KeyManagementException) and callers keep the platform's own factory.
 */
public class TLSSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Passing null for the key managers, trust managers and random source makes the context
        // use the platform default for each.
        context.init(null, null, null);
        // This probes the default protocols, not the supported ones, so a platform that supports
        // TLS 1.2 but leaves it off still gets this factory.
        if (java.util.Arrays.asList(context.getDefaultSSLParameters().getProtocols()).contains("TLSv1.2")) {
            throw new KeyManagementException("TLS 1.2 is on by default here");
        }
        delegate = context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTLS(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTLS(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTLS(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableTLS(Socket socket) {
        // Plain sockets pass through untouched. For SSL sockets the enabled list is replaced, not
        // extended, so afterwards only TLSv1.1 and TLSv1.2 are on and every other protocol is
        // switched off.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
        return socket;
    }
}
