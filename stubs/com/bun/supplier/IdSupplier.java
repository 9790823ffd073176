// Stand-in for the MSA OAID SDK's IdSupplier: the device identifiers it hands to the listener.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
