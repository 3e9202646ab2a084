package com.app.cna.player.di;

/**
 * Wrapper module that includes ContentDataApiRepoModule
 */
@dagger.Module(includes = ContentDataApiRepoModule.class)
public final class HiltWrapper_ContentDataApiRepoModule {
}
