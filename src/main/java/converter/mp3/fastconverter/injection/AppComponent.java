/*
 * Lists the objects whose fields the dependency graph can fill. A caller passes an already built
 * object to the matching inject overload, and that method sets fields on the object it was given.
 * Java picks the overload by the argument's compile-time type, so a subclass passed as its parent
 * type receives only the parent's dependencies.
 */
package converter.mp3.fastconverter.injection;

import converter.mp3.fastconverter.FastConverter;
import converter.mp3.fastconverter.mainView.MainActivity;
import converter.mp3.fastconverter.mainView.SplashScreenActivity;
import converter.mp3.fastconverter.screens.conversionlist.ui.RateStoreDialog;
import converter.mp3.fastconverter.screens.conversionlist.ui.RateUsDialog;
import converter.mp3.fastconverter.screens.conversionlist.ui.RemoveFileDialog;
import converter.mp3.fastconverter.screens.conversionlist.model.ConversionListModel;
import converter.mp3.fastconverter.screens.conversionlist.presenter.ConversionListPresenter;
import converter.mp3.fastconverter.screens.conversionsettings.presenter.ConversionSettingsPresenter;
import converter.mp3.fastconverter.screens.conversionsettings.viewmodel.ConversionSettingsViewModel;
import converter.mp3.fastconverter.screens.mediafileslist.models.MediaFilesModel;
import converter.mp3.fastconverter.screens.settings.impl.SettingsPresenter;

/**
 * DaggerAppComponent implements this interface, and its Builder creates the instances. A new
 * overload here needs a matching override and a private injection helper in that class.
 */
public interface AppComponent {

    void inject(ConversionListModel conversionListModel);

    void inject(RemoveFileDialog removeFileDialog);

    void inject(ConversionListPresenter conversionListPresenter);

    void inject(ConversionSettingsPresenter conversionSettingsPresenter);

    void inject(SettingsPresenter settingsPresenter);

    void inject(SplashScreenActivity splashScreen);

    void inject(FastConverter fastConverter);

    void inject(RateUsDialog rateUsDialog);

    void inject(ConversionSettingsViewModel conversionSettingsViewModel);

    void inject(RateStoreDialog rateStoreDialog);

    void inject(MainActivity mainActivity);

    void inject(MediaFilesModel mediaFilesModel);

}
