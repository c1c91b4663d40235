package converter.mp3.fastconverter.screens.conversionlist.model;

import dagger.MembersInjector;

import converter.mp3.fastconverter.conversion.controller.ConversionController;
import converter.mp3.fastconverter.conversion.repository.ConversionRepository;
import converter.mp3.fastconverter.database.AppDatabase;

/**
 * Sets the model's three package-private dependencies. It must have run before loadConversions
 * reads database and the adapter is built with dao.
 */
public final class ConversionListModelInjector implements MembersInjector {
  private javax.inject.Provider<AppDatabase> databaseProvider;

  private javax.inject.Provider<ConversionController> daoProvider;

  private javax.inject.Provider<ConversionRepository> controllerProvider;

  public ConversionListModelInjector(
      javax.inject.Provider<AppDatabase> databaseProvider,
      javax.inject.Provider<ConversionController> daoProvider,
      javax.inject.Provider<ConversionRepository> controllerProvider) {
    this.databaseProvider = databaseProvider;
    this.daoProvider = daoProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((ConversionListModel) instance);
  }

  public void injectFields(ConversionListModel instance) {
    injectDatabase(instance, databaseProvider.get());
    injectDao(instance, daoProvider.get());
    injectController(instance, controllerProvider.get());
  }

  public static void injectDatabase(ConversionListModel instance, AppDatabase database) {
    instance.database = database;
  }

  public static void injectDao(ConversionListModel instance, ConversionController dao) {
    instance.dao = dao;
  }

  public static void injectController(ConversionListModel instance, ConversionRepository controller) {
    instance.controller = controller;
  }
}
