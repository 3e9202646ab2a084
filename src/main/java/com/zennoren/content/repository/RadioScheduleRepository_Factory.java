/*
 * Builds a new RadioScheduleRepository on each get() call. It resolves the single RadioScheduleDao
 * provider each time and passes the result to the constructor through newInstance.
 */
package com.zennoren.content.repository;

import com.zennoren.content.db.dao.RadioScheduleDao;

import javax.inject.Provider;

public final class RadioScheduleRepository_Factory implements Provider<RadioScheduleRepository> {
  private final Provider<RadioScheduleDao> radioScheduleDaoProvider;

  private RadioScheduleRepository_Factory(Provider<RadioScheduleDao> radioScheduleDaoProvider) {
    this.radioScheduleDaoProvider = radioScheduleDaoProvider;
  }

  @Override
  public RadioScheduleRepository get() {
    return newInstance(radioScheduleDaoProvider.get());
  }

  public static RadioScheduleRepository_Factory create(
      Provider<RadioScheduleDao> radioScheduleDaoProvider) {
    return new RadioScheduleRepository_Factory(radioScheduleDaoProvider);
  }

  /**
   * This skips the provider when the DAO is already at hand.
   */
  public static RadioScheduleRepository newInstance(RadioScheduleDao radioScheduleDao) {
    return new RadioScheduleRepository(radioScheduleDao);
  }
}
