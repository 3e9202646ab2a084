/*
 * Carries one error as a source, a type and a description, each with a default, so the no-argument
 * constructor gives an unknown SDK error; setters let callers fill the values in later.
 */
package com.veltabex.framework.mobilebd.error;

public class MobileBDError
{
    // This indicates what exactly this error is related to.
    private MobileBDErrorSource errorSource =   MobileBDErrorSource.MOBILE_BD_SDK;

    // This is the category this error belongs to.
    private MobileBDErrorType errorType =   MobileBDErrorType.UNKNOWN_ERROR;

    // Default/blank description.
    private String errorDescription =   "Unknown error: this error has been categorized yet.";

    public MobileBDError() {}

    /**
     * Stores the values as given, nulls included, replacing the defaults.
     */
    public MobileBDError(MobileBDErrorSource errorSource, MobileBDErrorType errorType, String errorDescription)
    {
        this.errorSource        =   errorSource;
        this.errorType          =   errorType;
        this.errorDescription   =   errorDescription;
    }

    public String getErrorDescription()
    {
        return this.errorDescription;
    }

    public MobileBDErrorSource getErrorSource()
    {
        return this.errorSource;
    }

    public MobileBDErrorType getErrorType()
    {
        return this.errorType;
    }

    public void setErrorDescription(String errorDescription)
    {
        this.errorDescription   =   errorDescription;
    }

    public void setErrorSource(MobileBDErrorSource errorSource)
    {
        this.errorSource    =   errorSource;
    }

    public void setErrorType(MobileBDErrorType errorType)
    {
        this.errorType      =   errorType;
    }

    @Override
    public String toString()
    {
        // Only the source and description are printed. GOOGLE_AD_SDK shows "Google", and every
        // other source, or null, shows the other fixed label.
        return String.format("MobileBDError: {Source: %s, Description: %s}", this.errorSource == MobileBDErrorSource.GOOGLE_AD_SDK ? "Google" : "Knorex", this.errorDescription);
    }
}
