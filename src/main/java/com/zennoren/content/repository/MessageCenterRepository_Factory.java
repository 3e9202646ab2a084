/*
 * Wraps a provider of the Urban Airship MessageCenter. Each get() call builds a new
 * MessageCenterRepository around whatever MessageCenter that provider returns at that moment.
 */
package com.zennoren.content.repository;

import javax.inject.Provider;

import com.urbanairship.messagecenter.MessageCenter;

public final class MessageCenterRepository_Factory implements Provider<MessageCenterRepository> {
  private final Provider<MessageCenter> messageCenterProvider;

  private MessageCenterRepository_Factory(Provider<MessageCenter> messageCenterProvider) {
    this.messageCenterProvider = messageCenterProvider;
  }

  @Override
  public MessageCenterRepository get() {
    return newInstance(messageCenterProvider.get());
  }

  public static MessageCenterRepository_Factory create(
      Provider<MessageCenter> messageCenterProvider) {
    return new MessageCenterRepository_Factory(messageCenterProvider);
  }

  /**
   * The caller supplies the MessageCenter directly, with no provider involved.
   */
  public static MessageCenterRepository newInstance(MessageCenter messageCenter) {
    return new MessageCenterRepository(messageCenter);
  }
}
