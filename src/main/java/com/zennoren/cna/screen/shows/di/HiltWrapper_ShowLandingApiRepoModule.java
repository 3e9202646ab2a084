/*
 * Dagger module whose only job is to include ShowLandingApiRepoModule, bringing its bindings into
 * the graph.
 */
package com.zennoren.cna.screen.shows.di;

@dagger.Module(
    includes = {
        ShowLandingApiRepoModule.class,
    }
)
public final class HiltWrapper_ShowLandingApiRepoModule {
}
