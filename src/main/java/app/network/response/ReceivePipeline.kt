/*
 * Defines a pipeline whose subject is a response container and whose context is the client call.
 * Interceptors run through five phases in the order Receive, Parse, Transform, State, After, as
 * listed in the superclass constructor.
 */
package app.network.response

import io.ktor.client.call.HttpClientCall
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelinePhase

public class ReceivePipeline(private val enabled: Boolean = true) :
    Pipeline<HttpResponseContainer, HttpClientCall>(
    Receive,
    Parse,
    Transform,
    State,
    After
) {
    /**
     * Each phase is one shared object, so interceptors must be registered with these same
     * instances to run in the intended position.
     */
    public companion object ReceivePhases {
        /**
         * Phase that is called on receive
         */
        public val Receive: PipelinePhase = PipelinePhase("Receive")

        /**
         * Parsing phase
         */
        public val Parse: PipelinePhase = PipelinePhase("Parse")

        /**
         * Transformation phase
         */
        public val Transform: PipelinePhase = PipelinePhase("Transform")

        /**
         * Phase that follows [Transform].
         */
        public val State: PipelinePhase = PipelinePhase("State")

        /**
         * Last phase of the pipeline.
         */
        public val After: PipelinePhase = PipelinePhase("After")
    }

    /**
     * Development mode follows the constructor flag, which defaults to true.
     */
    public override val developmentMode: Boolean
        get() = enabled
}
