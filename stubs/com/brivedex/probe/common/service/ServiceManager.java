/* Stand-in for the SDK class com.brivedex.probe.common.service.ServiceManager, written from this project's calls: an in-process service registry. */
package com.brivedex.probe.common.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceManager {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static void registerService(Class<?> type, Object service) {
        SERVICES.put(type, service);
    }

    public static Object getService(Class<?> type) {
        return SERVICES.get(type);
    }
}
