/*
 * Dagger module with no bindings of its own; it only includes LandingApiRepoModule.
 */
package com.zennoren.cna.screen.home.di;

@dagger.Module(
    includes = {
        LandingApiRepoModule.class
    }
)
public final class HiltWrapper_LandingApiRepoModule {
}
