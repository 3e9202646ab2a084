package app.network.response

import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelinePhase

/**
 * Phases run Before, State, After in constructor order. The order the companion declares them in
 * doesn't matter.
 */
public class ResponsePipeline(private val enabled: Boolean = true) :
    Pipeline<HttpResponse, Unit>(
    Before,
    State,
    After
) {
    public companion object ResponsePhases {
        /**
         * Phase between [Before] and [After].
         */
        public val State: PipelinePhase = PipelinePhase("State")

        /**
         * First phase of the pipeline.
         */
        public val Before: PipelinePhase = PipelinePhase("Before")

        /**
         * Last phase of the pipeline.
         */
        public val After: PipelinePhase = PipelinePhase("After")
    }

    /**
     * Passes enabled through to Pipeline and defaults to true.
     */
    public override val developmentMode: Boolean
        get() = enabled
}
