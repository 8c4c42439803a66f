package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's service registry: the app registers each service under a name, the pages get it back.
 */
public final class ServiceRouter {

    private static final ServiceRouter INSTANCE = new ServiceRouter();

    private final Map<String, Object> services = new HashMap<>();

    private ServiceRouter() {
    }

    public static ServiceRouter getInstance() {
        return INSTANCE;
    }

    /** Registers {@code service} under {@code name}; null removes it. */
    public void registerService(String name, Object service) {
        if (service == null) {
            services.remove(name);
        } else {
            services.put(name, service);
        }
    }

    /** The service registered under {@code name}, or null. */
    public Object getService(String name) {
        return services.get(name);
    }
}
