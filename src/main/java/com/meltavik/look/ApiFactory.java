/*
 * Builds each API client the first time its type is asked for and keeps it in a static map, so
 * every later call for that type returns the same object. Hand-written clients are constructed
 * directly, and plain service interfaces get a Retrofit proxy on the host they belong to.
 */
package com.meltavik.look;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one shared client for each API type the app asks for.
 */
public final class ApiFactory {
    /**
     * Keyed by the requested interface type; only create reads or writes it, under the class lock.
     */
    private static final Map<Class<?>, Object> APIS = new HashMap<>();

    public static synchronized <T> T create(Class<T> type) {
        Object api = APIS.get(type);
        if (api == null) {
            if (type == VideoApi.class) {
                api = new VideoClient();
            } else if (type == SubjectApi.class) {
                api = new SubjectClient();
            } else if (type == CardApi.class) {
                api = new MainApi();
            } else if (type == BaseApi.class) {
                // The BaseApi entry is the same object as the CardApi entry, which is created
                // first if needed. The nested call re-enters the lock, which Java monitors allow.
                api = create(CardApi.class);
            } else if (type == AppApi.class) {
                api = new ConfigClient();
            } else if (type == RankApiContract.class) {
                api = new RankApi();
            } else if (type == GameApi.class) {
                api = new GameClient();
            } else if (type == SampleCountApi.class) {
                api = new SampleCountClient();
            } else if (type == PlayCountApi.class) {
                api = new PlayCountClient();
            } else if (type == PhAdService.class) {
                api = new PhAdClient();
            } else if (type == PiaohuaApi.class || type == FeedService.class) {
                // Each of these types gets its own BaseApi and Retrofit instance, though both
                // share one host.
                api = new BaseApi("http://service.example:82/").retrofit.create(type);
            } else if (type == MainService.class) {
                api = new BaseApi("http://service.example:82/").retrofit.create(MainService.class);
            } else if (type == SearchService.class) {
                api = new BaseApi("http://content-server.example:82/").retrofit.create(SearchService.class);
            } else {
                // An unknown type throws before anything is cached, so it throws again on every
                // call.
                throw new IllegalArgumentException("No client for " + type.getName());
            }
            APIS.put(type, api);
        }
        return type.cast(api);
    }
}
