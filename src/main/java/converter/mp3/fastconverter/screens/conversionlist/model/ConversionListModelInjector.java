/*
 * Copies one value from each of three providers into a ConversionListModel's package-private
 * fields, which is why it lives in the model's package.
 */
package converter.mp3.fastconverter.screens.conversionlist.model;

import dagger.MembersInjector;

import converter.mp3.fastconverter.conversion.controller.ConversionController;
import converter.mp3.fastconverter.conversion.repository.ConversionRepository;
import converter.mp3.fastconverter.database.AppDatabase;

/**
 * Sets the model's three package-private dependencies. It must have run before loadConversions
 * reads database and the adapter is built with controller.
 */
public final class ConversionListModelInjector implements MembersInjector {
  /**
   * get() on each provider is called once for every injectFields call; whether models share
   * instances depends on the provider.
   */
  private javax.inject.Provider<AppDatabase> databaseProvider;

  private javax.inject.Provider<ConversionController> controllerProvider;

  private javax.inject.Provider<ConversionRepository> repositoryProvider;

  public ConversionListModelInjector(
      javax.inject.Provider<AppDatabase> databaseProvider,
      javax.inject.Provider<ConversionController> controllerProvider,
      javax.inject.Provider<ConversionRepository> repositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.controllerProvider = controllerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any instance that is not a ConversionListModel.
    injectFields((ConversionListModel) instance);
  }

  /**
   * Fields are set in the order database, controller, repository.
   */
  public void injectFields(ConversionListModel instance) {
    injectDatabase(instance, databaseProvider.get());
    injectController(instance, controllerProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * These static setters let a single field be set on its own, without going through a provider.
   */
  public static void injectDatabase(ConversionListModel instance, AppDatabase database) {
    instance.database = database;
  }

  public static void injectController(ConversionListModel instance, ConversionController controller) {
    instance.controller = controller;
  }

  public static void injectRepository(ConversionListModel instance, ConversionRepository repository) {
    instance.repository = repository;
  }
}
