/*
 * Supplies ViewModelStoreManager objects that need no dependencies. create always returns the one
 * shared factory, while get and newInstance build a new manager on each call.
 */
package com.ralbefen.app.service;

import dagger.internal.Factory;

public final class ViewModelStoreManager_Factory implements Factory<ViewModelStoreManager> {
  @Override
  public ViewModelStoreManager get() {
    return newInstance();
  }

  public static ViewModelStoreManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewModelStoreManager newInstance() {
    return new ViewModelStoreManager();
  }

  private static final class InstanceHolder {
    static final ViewModelStoreManager_Factory INSTANCE = new ViewModelStoreManager_Factory();
  }
}
