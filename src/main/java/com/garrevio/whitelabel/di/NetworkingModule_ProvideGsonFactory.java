/*
 * Hands Gson to the Dagger graph by calling NetworkingModule.provideGson and refusing a null
 * result. This factory holds no instance, and provideGson builds a new Gson on every call, so each
 * get() here returns a fresh object. create and the static proxy are the other two ways to reach
 * the same module method.
 */
package com.garrevio.whitelabel.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkingModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetworkingModule module;

  public NetworkingModule_ProvideGsonFactory(NetworkingModule module) {  
    this.module = module;
  }

  @Override
  public Gson get() {  
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(NetworkingModule module) {  
    return new NetworkingModule_ProvideGsonFactory(module);
  }

  /** Proxies {@link NetworkingModule#provideGson()}. */
  public static Gson proxyProvideGson(NetworkingModule instance) {  
    return instance.provideGson();
  }
}
