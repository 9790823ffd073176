// Stand-in for the MSA OAID SDK's IIdentifierListener: receives the result of MdidSdkHelper.InitSdk.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean supported, IdSupplier idSupplier);
}
