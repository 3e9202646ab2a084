/*
 * Models an ad integration check as one of three phases (init, impression, time limit) crossed
 * with one of three outcomes (waiting, success, failure), nine constants in all. Each constant
 * maps to three UI values. The display text depends mostly on the outcome, the icon only on the
 * outcome, and the status text only on the phase. For example, FAILURE_IMPRESSION gives the text
 * ah_failure, the icon ah_ic_error and the status ah_impression_recorded.
 */
package p.haeg.adnetwork;

import com.mibefen.sdk.R;

import kotlin.NoWhenBranchMatchedException;

public enum AdIntegrationStatus {
    WAITING_INIT,
    WAITING_IMPRESSION,
    WAITING_TIME_LIMIT,
    SUCCESS_INIT,
    SUCCESS_IMPRESSION,
    SUCCESS_TIME_LIMIT,
    FAILURE_INIT,
    FAILURE_IMPRESSION,
    FAILURE_TIME_LIMIT;

    /**
     * All three success states share ah_successful and all three failure states share ah_failure,
     * while each waiting state has its own text: load, impression or display.
     */
    public final DisplayText getDisplayText() {
        switch (this) {
            case WAITING_INIT:
                return new DisplayText.Resource(R.string.ah_waiting_for_ad_load);
            case SUCCESS_INIT:
                return new DisplayText.Resource(R.string.ah_successful);
            case SUCCESS_IMPRESSION:
                return new DisplayText.Resource(R.string.ah_successful);
            case SUCCESS_TIME_LIMIT:
                return new DisplayText.Resource(R.string.ah_successful);
            case FAILURE_INIT:
                return new DisplayText.Resource(R.string.ah_failure);
            case FAILURE_IMPRESSION:
                return new DisplayText.Resource(R.string.ah_failure);
            case FAILURE_TIME_LIMIT:
                return new DisplayText.Resource(R.string.ah_failure);
            case WAITING_IMPRESSION:
                return new DisplayText.Resource(R.string.ah_waiting_for_an_impression);
            case WAITING_TIME_LIMIT:
                return new DisplayText.Resource(R.string.ah_waiting_for_display);
            // Unreachable while every constant has a case; a new constant added without a case
            // here fails at runtime.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Picks the icon by outcome alone: warning for waiting, check for success, error for failure.
     */
    public final int getIconResId() {
        switch (this) {
            case WAITING_INIT:
            case WAITING_IMPRESSION:
            case WAITING_TIME_LIMIT:
                return R.drawable.ah_ic_warning;
            case SUCCESS_INIT:
            case SUCCESS_IMPRESSION:
            case SUCCESS_TIME_LIMIT:
                return R.drawable.ah_ic_check;
            case FAILURE_INIT:
            case FAILURE_IMPRESSION:
            case FAILURE_TIME_LIMIT:
                return R.drawable.ah_ic_error;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Picks the label by phase alone: INIT states give ah_integration_status, IMPRESSION states
     * ah_impression_recorded, and TIME_LIMIT states ah_time_limit_status.
     */
    public final DisplayText getStatusText() {
        switch (this) {
            case WAITING_INIT:
                return new DisplayText.Resource(R.string.ah_integration_status);
            case SUCCESS_INIT:
                return new DisplayText.Resource(R.string.ah_integration_status);
            case SUCCESS_IMPRESSION:
                return new DisplayText.Resource(R.string.ah_impression_recorded);
            case SUCCESS_TIME_LIMIT:
                return new DisplayText.Resource(R.string.ah_time_limit_status);
            case FAILURE_INIT:
                return new DisplayText.Resource(R.string.ah_integration_status);
            case FAILURE_IMPRESSION:
                return new DisplayText.Resource(R.string.ah_impression_recorded);
            case FAILURE_TIME_LIMIT:
                return new DisplayText.Resource(R.string.ah_time_limit_status);
            case WAITING_IMPRESSION:
                return new DisplayText.Resource(R.string.ah_impression_recorded);
            case WAITING_TIME_LIMIT:
                return new DisplayText.Resource(R.string.ah_time_limit_status);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Builds a new array on each call in declaration order, so callers may change it without
     * affecting other callers.
     */
    public static final AdIntegrationStatus[] allStates() {
        return new AdIntegrationStatus[]{WAITING_INIT, WAITING_IMPRESSION, WAITING_TIME_LIMIT, SUCCESS_INIT, SUCCESS_IMPRESSION,
                SUCCESS_TIME_LIMIT, FAILURE_INIT, FAILURE_IMPRESSION, FAILURE_TIME_LIMIT};
    }
}
