package com.bytedance.ttnet.proxy;

import unnamed.WorkerThread;

public final class SocketAcceptThread extends WorkerThread {
    public final ProxyServer server;

    public SocketAcceptThread(ProxyServer proxyServer) {
        this.server = proxyServer;
    }

    @Override
    public final void run() {
        // Runs until the server socket is closed. An accept failure is printed and the loop goes on
        // accepting. Each client socket is handled on the shared executor.
        while (!this.server.serverSocket.isClosed()) {
            try {
                ProxyServer.executor.submit(new ProxyServer.ClientHandler(this.server.serverSocket.accept()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
