package com.app.cna.player.di;

/**
 * Wrapper module that includes ContentApiModule
 */
@dagger.Module(includes = ContentApiModule.class)
public final class HiltWrapper_ContentApiModule {
}
