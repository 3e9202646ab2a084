package p.haeg.adnetwork;

/**
 * A single-method factory that builds an AdHandlerFactory from any AdAdapterBase.
 */
public interface AdResultFactory {
    AdHandlerFactory createResult(AdAdapterBase<?> adAdapterBase);
}
