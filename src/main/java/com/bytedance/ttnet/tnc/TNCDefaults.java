package com.bytedance.ttnet.tnc;

import unnamed.DemoCronetDependAdapter;

public final class TNCDefaults {
    /** The bundled default config: the depend adapter's default domain JSON. */
    public static final String GET_DOMAIN_DEFAULT_JSON = DemoCronetDependAdapter.INSTANCE.getGetDomainDefaultJSON();

    /** Where a config came from. */
    public enum ConfigSource {
        TTSERVER(0),
        TTCACHE(1);

        public final int type;

        ConfigSource(int type) {
            this.type = type;
        }
    }
}
