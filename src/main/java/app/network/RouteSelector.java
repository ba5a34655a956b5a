package app.network;

import ai.c_2;

import fa.q0_2;

import fb.xy;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import u3.p_2;

import vg.o;

import zh.i0_2;
import zh.v_2;

/**
 * Selects routes to connect to an origin server. Each route is a pairing of
 * a proxy and an IP address.
 * 通过ip和代理选择路由
 */
public final class RouteSelector {
    /**
     * Target of the routes; its URL and any explicit proxy decide the proxy list built in the
     * constructor.
     */
    public final zh.a_2 address;
    public final p_2 routeDatabase;
    public final zh.e_2 call;
    public final zh.p_2 eventListener;

    /**
     * Never empty once the constructor returns: at least one entry, NO_PROXY when nothing else
     * applies.
     */
    public List<? extends Proxy> proxies;

    public int nextProxyIndex;
    public List<? extends InetSocketAddress> inetSocketAddresses;

    /**
     * Routes that failed before; while non-empty, hasMoreRoutes stays true even after every proxy
     * is used.
     */
    public final List<i0_2> failedRoutes;
    /**
     * Walks a fixed list of routes once, in order; the index only moves forward.
     */
    public static final class RouteIterator {
        public final List<i0_2> routes;

        public final boolean hasNext() {
            return nextRouteIndex < routes.size();
        }

        /**
         * Throws NoSuchElementException once the list is used up instead of returning null.
         */
        public final i0_2 next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            } else {
                List<i0_2> routeList = routes;
                int index = nextRouteIndex;
                nextRouteIndex = index + 1;
                return routeList.get(index);
            }
        }

        public int nextRouteIndex;

        public RouteIterator(List<i0_2> routes) {
            super();
            this.routes = routes;
        }
    }

    public RouteSelector(zh.a_2 address, p_2 routeDatabase, zh.e_2 call, zh.p_2 eventListener) {
        super();
        q0_2.g(address, "address");
        q0_2.g(routeDatabase, "routeDatabase");
        q0_2.g(call, "call");
        q0_2.g(eventListener, "eventListener");
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.call = call;
        this.eventListener = eventListener;
        List emptyList = o.D;
        this.proxies = emptyList;
        this.inetSocketAddresses = emptyList;
        this.failedRoutes = new ArrayList<>();
        v_2 url = address.a;
        Proxy proxy = address.j;
        eventListener.p(call, url);
        // An explicit proxy on the address wins over the selector and becomes the only choice.
        if (proxy != null) {
            this.proxies = xy.h(proxy);
        } else {
            URI uri = url.j();
            // A URI without a host cannot be passed to the proxy selector, so a direct connection
            // is used.
            if (uri.getHost() == null) {
                this.proxies = c_2.l(new Proxy[]{Proxy.NO_PROXY});
            } else {
                List<Proxy> proxiesOrNull = this.address.k_3.select(uri);
                // A null or empty selector answer falls back to a direct connection rather than
                // leaving no proxy at all.
                boolean hasProxies = proxiesOrNull != null && proxiesOrNull.isEmpty() ^ true;
                if (!hasProxies) {
                    this.proxies = c_2.l(new Proxy[]{Proxy.NO_PROXY});
                } else {
                    this.proxies = c_2.x(proxiesOrNull);
                }
            }
        }
        this.nextProxyIndex = 0;
        // Reports the final proxy list, so listeners see the fallback NO_PROXY too.
        eventListener.o(this.call, url, this.proxies);
    }

    public final boolean hasMoreRoutes() {
        return (hasMoreProxies() || !failedRoutes.isEmpty()) ? true : false;
    }

    /** Returns true if there's another proxy to try.  */
    public final boolean hasMoreProxies() {
        return (nextProxyIndex < proxies.size()) ? true : false;
    }
}
