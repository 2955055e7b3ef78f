// Stand-in for the MSA OAID SDK (com.bun.miitmdid, a vendor SDK that is not served): the listener
// that the SDK tells the device's identifiers.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
