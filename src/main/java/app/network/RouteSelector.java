/*
 * Builds, at construction, the ordered list of proxies to try for one origin address, and reports
 * whether any route candidates remain. The constructor takes the address's explicit proxy if it
 * has one, otherwise asks its proxy selector, and falls back to a direct connection. It brackets
 * that choice with proxySelectStart and proxySelectEnd events on the listener. hasMoreRoutes
 * combines the nextProxyIndex cursor with the failedRoutes list, so routes that failed earlier
 * still count as remaining candidates.
 */
package app.network;

import okhttp3.internal.Util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import okhttp3.internal.connection.RouteDatabase;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Route;
import okhttp3.HttpUrl;

/**
 * Selects routes to connect to an origin server. Each route is a pairing of
 * a proxy and an IP address.
 * 通过ip和代理选择路由
 */
public final class RouteSelector {
    public final Address address;
    public final RouteDatabase routeDatabase;
    public final Call call;
    public final EventListener eventListener;

    /**
     * Never empty after construction: it holds the explicit proxy, the selector's proxies, or a
     * single NO_PROXY entry.
     */
    public List<? extends Proxy> proxies;

    /**
     * Cursor into proxies; hasMoreProxies is true while it is below proxies.size(), e.g. 0 against
     * a size of 1 right after construction.
     */
    public int nextProxyIndex;
    public List<? extends InetSocketAddress> inetSocketAddresses;

    /**
     * Routes that failed; while this list is non-empty, hasMoreRoutes stays true even after every
     * proxy has been consumed.
     */
    public final List<Route> failedRoutes;
    /**
     * Walks a fixed list of routes in order using its own index; next throws
     * NoSuchElementException once the index reaches the list size.
     */
    public static final class RouteIterator {
        public final List<Route> routes;

        public final boolean hasNext() {
            return nextRouteIndex < routes.size();
        }

        public final Route next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            } else {
                List<Route> routeList = routes;
                int index = nextRouteIndex;
                nextRouteIndex = index + 1;
                return routeList.get(index);
            }
        }

        /**
         * Starts at 0 and is advanced only by next, one step per returned route.
         */
        public int nextRouteIndex;

        public RouteIterator(List<Route> routes) {
            super();
            this.routes = routes;
        }
    }

    public RouteSelector(Address address, RouteDatabase routeDatabase, Call call, EventListener eventListener) {
        super();
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(routeDatabase, "routeDatabase");
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.call = call;
        this.eventListener = eventListener;
        List emptyList = CollectionsKt.emptyList();
        this.proxies = emptyList;
        this.inetSocketAddresses = emptyList;
        this.failedRoutes = new ArrayList<>();
        HttpUrl url = address.url();
        Proxy proxy = address.proxy();
        eventListener.proxySelectStart(call, url);
        // An explicit proxy on the address wins, and the proxy selector is never consulted.
        if (proxy != null) {
            this.proxies = CollectionsKt.listOf(proxy);
        } else {
            URI uri = url.uri();
            // With no host there is nothing to select a proxy for, so the list becomes a single
            // direct-connection entry.
            if (uri.getHost() == null) {
                this.proxies = Util.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
            } else {
                List<Proxy> proxiesOrNull = this.address.proxySelector().select(uri);
                // True only for a non-null, non-empty result; XOR with true negates isEmpty().
                boolean hasProxies = proxiesOrNull != null && proxiesOrNull.isEmpty() ^ true;
                if (!hasProxies) {
                    this.proxies = Util.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
                } else {
                    this.proxies = Util.toImmutableList(proxiesOrNull);
                }
            }
        }
        // Resetting the cursor to 0 makes the first proxy in the list the next one tried.
        this.nextProxyIndex = 0;
        eventListener.proxySelectEnd(this.call, url, (List<Proxy>) this.proxies);
    }

    public final boolean hasMoreRoutes() {
        return (hasMoreProxies() || !failedRoutes.isEmpty()) ? true : false;
    }

    /** Returns true if there's another proxy to try.  */
    public final boolean hasMoreProxies() {
        return (nextProxyIndex < proxies.size()) ? true : false;
    }
}
