/*
 * Supplies CatchUpTvPresenter instances: create returns one shared factory, while get and
 * newCatchUpTvPresenter each construct a new presenter.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import dagger.internal.Factory;

public final class CatchUpTvPresenter_Factory
    implements Factory<CatchUpTvPresenter> {
  /**
   * The factory holds no state, so one instance serves all callers.
   */
  private static final CatchUpTvPresenter_Factory INSTANCE = new CatchUpTvPresenter_Factory();

  @Override
  public CatchUpTvPresenter get() {
    return new CatchUpTvPresenter();
  }

  public static CatchUpTvPresenter_Factory create() {
    return INSTANCE;
  }

  public static CatchUpTvPresenter newCatchUpTvPresenter() {
    return new CatchUpTvPresenter();
  }
}
