/*
 * Supplies MasteredCardsPreferences instances to Dagger: create stores a Context provider, and get
 * reads a Context from it and passes it through newInstance to the constructor.
 */
package com.ralbefen.app.data.source;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MasteredCardsPreferences_Factory implements Factory<MasteredCardsPreferences> {
  private final Provider<Context> contextProvider;

  private MasteredCardsPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MasteredCardsPreferences get() {
    // A new MasteredCardsPreferences object is built on each call, since this factory caches
    // nothing.
    return newInstance(contextProvider.get());
  }

  public static MasteredCardsPreferences_Factory create(Provider<Context> contextProvider) {
    return new MasteredCardsPreferences_Factory(contextProvider);
  }

  public static MasteredCardsPreferences newInstance(Context context) {
    return new MasteredCardsPreferences(context);
  }
}
