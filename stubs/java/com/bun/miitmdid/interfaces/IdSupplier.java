// Stand-in for the MSA OAID SDK (com.bun.miitmdid, a vendor SDK that is not served): the
// identifiers that the SDK reports.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();
}
