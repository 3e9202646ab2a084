// Stand-in for the MobileBD ad SDK's error (renamed SDK; its own files in the tree cannot compile,
// README says why): the error's description.
package com.veltabex.framework.mobilebd.error;

public class MobileBDError {
    private final String errorDescription;

    public MobileBDError(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    @Override
    public String toString() {
        return "MobileBDError{" + errorDescription + "}";
    }
}
