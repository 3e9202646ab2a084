/*
 * Four int constants naming boolean resources, looked up by field name; the final class declares
 * no methods.
 */
package app.work;

/**
 * Boolean resource ids.
 */
public final class BoolResources {

    public static final int enable_system_alarm_service_default = 2131034118;

    public static final int enable_system_foreground_service_default = 2131034119;

    public static final int enable_system_job_service_default = 2131034120;

    public static final int workmanager_test_configuration = 2131034128;
}
