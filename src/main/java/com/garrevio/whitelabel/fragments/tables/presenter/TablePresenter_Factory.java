/*
 * Creates TablePresenter objects by passing its constructor a store-tables use case and a
 * table-selection use case, each taken from a provider. The factory only holds the two providers,
 * and every get builds a new presenter.
 */
package com.garrevio.whitelabel.fragments.tables.presenter;

import com.garrevio.whitelabel.logic.usecases.UCGetStoreTables;
import com.garrevio.whitelabel.logic.usecases.UCSelectTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TablePresenter_Factory implements Factory<TablePresenter> {
  private final Provider<UCGetStoreTables> ucGetStoreTablesProvider;

  private final Provider<UCSelectTable> ucSelectTableProvider;

  public TablePresenter_Factory(
      Provider<UCGetStoreTables> ucGetStoreTablesProvider,
      Provider<UCSelectTable> ucSelectTableProvider) {
    this.ucGetStoreTablesProvider = ucGetStoreTablesProvider;
    this.ucSelectTableProvider = ucSelectTableProvider;
  }

  @Override
  public TablePresenter get() {
    // Both providers are asked again on every get. Whether presenters share use case objects
    // depends on those bindings, and the argument order must match TablePresenter's constructor.
    return new TablePresenter(ucGetStoreTablesProvider.get(), ucSelectTableProvider.get());
  }

  public static Factory<TablePresenter> create(
      Provider<UCGetStoreTables> ucGetStoreTablesProvider,
      Provider<UCSelectTable> ucSelectTableProvider) {
    return new TablePresenter_Factory(ucGetStoreTablesProvider, ucSelectTableProvider);
  }
}
