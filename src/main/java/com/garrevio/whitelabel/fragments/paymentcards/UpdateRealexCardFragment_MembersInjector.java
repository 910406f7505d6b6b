/*
 * Fills the dependency fields of an UpdateRealexCardFragment from five Providers given to the
 * constructor or to create. injectMembers first rejects a null fragment, then hands the view-model
 * factory provider to FragmentBase_MembersInjector, then calls get once on each remaining provider
 * and stores the result in the matching field. The static inject methods each set a single field,
 * so a caller can fill one dependency without building an injector.
 */
package com.garrevio.whitelabel.fragments.paymentcards;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexAddCard;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateRealexCardFragment_MembersInjector implements MembersInjector<UpdateRealexCardFragment> {
  /**
   * Providers are only stored here; none of them is asked for a value until injectMembers or a
   * static inject method runs.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<UCRealexAddCard> ucRealexAddCardProvider;

  public UpdateRealexCardFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCRealexAddCard> ucRealexAddCardProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.progressStackProvider = progressStackProvider;
    this.ucRealexAddCardProvider = ucRealexAddCardProvider;
  }

  /**
   * Same as calling the constructor, but returns the result as the MembersInjector interface type.
   */
  public static MembersInjector<UpdateRealexCardFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCRealexAddCard> ucRealexAddCardProvider) {
    return new UpdateRealexCardFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, businessProfileProvider, progressStackProvider, ucRealexAddCardProvider);
  }

  @Override
  public void injectMembers(UpdateRealexCardFragment instance) {
    // Checks before any field is written, so a null fragment fails at once with a message that
    // names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled by the base class's own injector, which is passed the
    // provider itself rather than a resolved value.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // Each get runs once per injectMembers call, so injecting the same fragment twice asks every
    // provider again and overwrites the fields.
    instance.analytics = analyticsProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ucRealexAddCard = ucRealexAddCardProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance, so a null fragment throws a plain
   * NullPointerException at the field write.
   */
  public static void injectAnalytics(UpdateRealexCardFragment instance,
      Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectBusinessProfile(UpdateRealexCardFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectProgressStack(UpdateRealexCardFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectUcRealexAddCard(UpdateRealexCardFragment instance,
      Provider<UCRealexAddCard> ucRealexAddCardProvider) {
    instance.ucRealexAddCard = ucRealexAddCardProvider.get();
  }
}
