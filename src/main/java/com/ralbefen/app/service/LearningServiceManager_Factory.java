/*
 * Builds LearningServiceManager objects for Dagger. The create method captures three providers.
 * Each get call then pulls a context, a settings repository and a state manager from them and
 * passes the three to the constructor through newInstance.
 */
package com.ralbefen.app.service;

import android.content.Context;

import com.ralbefen.app.data.repository.SettingsRepository;
import com.ralbefen.app.domain.manager.ServiceStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LearningServiceManager_Factory implements Factory<LearningServiceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsManagerProvider;

  private final Provider<ServiceStateManager> serviceCommunicationManagerProvider;

  private LearningServiceManager_Factory(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsManagerProvider,
      Provider<ServiceStateManager> serviceCommunicationManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.serviceCommunicationManagerProvider = serviceCommunicationManagerProvider;
  }

  @Override
  public LearningServiceManager get() {
    // The providers are asked in constructor-argument order on every call. Whether managers share
    // these objects therefore depends on what each provider returns, not on this factory.
    return newInstance(contextProvider.get(), settingsManagerProvider.get(), serviceCommunicationManagerProvider.get());
  }

  public static LearningServiceManager_Factory create(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsManagerProvider,
      Provider<ServiceStateManager> serviceCommunicationManagerProvider) {
    return new LearningServiceManager_Factory(contextProvider, settingsManagerProvider, serviceCommunicationManagerProvider);
  }

  /**
   * This static path builds a manager from dependencies the caller already holds, with no
   * providers involved.
   */
  public static LearningServiceManager newInstance(Context context,
      SettingsRepository settingsManager, ServiceStateManager serviceCommunicationManager) {
    return new LearningServiceManager(context, settingsManager, serviceCommunicationManager);
  }
}
