// Stand-in backend: endpoints of one part of the app (see BackendServer).
package backend;

final class MarketApi {
    private MarketApi() {
    }

    static void register(BackendServer s) {
    }
}
