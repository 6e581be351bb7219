package com.fenlarix.et_iov.net;

/** Second client entry point of the app; same backend and client set-up as NetManager. */
public class NetManager2 {

    private static NetManager2 instance;
    private final NetApi api;

    private NetManager2() {
        api = NetManager.build().create(NetApi.class);
    }

    public static synchronized NetManager2 getInstance() {
        if (instance == null) {
            instance = new NetManager2();
        }
        return instance;
    }

    public NetApi createApi() {
        return api;
    }
}
