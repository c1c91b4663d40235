/*
 * Members injector for FastConverter: each injectMembers call takes a value from the provider and
 * writes it into the protected controller field, which this class can reach because it shares the
 * package.
 */
package converter.mp3.fastconverter;

import converter.mp3.fastconverter.conversion.controller.ConversionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FastConverterMembersInjector implements MembersInjector<FastConverter> {
    private Provider<ConversionController> controllerProvider;

    public FastConverterMembersInjector(Provider<ConversionController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(FastConverter instance) {
        injectFastConverter(instance);
    }

    public void injectFastConverter(FastConverter instance) {
        injectController(instance, controllerProvider.get());
    }

    /**
     * Static, so a caller that already holds a controller can set the field without going through
     * the provider.
     */
    public static void injectController(FastConverter target, ConversionController controller) {
        target.controller = controller;
    }
}
