/*
 * Maps layout resource ids to the binding classes that attach to them, and view tags back to
 * layout ids. getDataBinder picks the binding class for a layout id and calls its static bind with
 * the view and the component, while getLayoutId lets a caller holding only a root view's tag find
 * the layout id to pass on to getDataBinder. The class keeps no state beyond one constant, so one
 * instance serves every call. Unknown input yields null from getDataBinder and 0 from getLayoutId,
 * never an exception.
 */
package android.databinding;

/**
 * The mapper the data-binding compiler generates for the app (runtime 1.3.1). DataBindingUtil creates
 * one instance; ViewDataBinding reads TARGET_MIN_SDK (the manifest's minSdkVersion) to decide that
 * bindings are stored in the R.id.dataBinding view tag. It maps every layout that has a binding
 * class, the three layouts included by fragment_conversion_settings among them.
 */
class DataBinderMapper  {
    final static int TARGET_MIN_SDK = 21;
    public DataBinderMapper() {
    }
    /**
     * Each case hands the view and component to the static bind of exactly one binding class. The
     * result is typed as the ViewDataBinding base class, so callers cast it to the class they
     * expect for that layout.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case com.videotomp3.online.R.layout.activity_main:
                    return converter.mp3.fastconverter.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case com.videotomp3.online.R.layout.conversion_list_admob_item:
                    return converter.mp3.fastconverter.databinding.ConversionListAdmobItemBinding.bind(view, bindingComponent);
                case com.videotomp3.online.R.layout.conversion_list_item:
                    return converter.mp3.fastconverter.databinding.ConversionListItemBinding.bind(view, bindingComponent);
                case com.videotomp3.online.R.layout.dialog_rate_store:
                    return converter.mp3.fastconverter.databinding.DialogRateStoreBinding.bind(view, bindingComponent);
                case com.videotomp3.online.R.layout.dialog_rate_us:
                    return converter.mp3.fastconverter.databinding.DialogRateUsBinding.bind(view, bindingComponent);
                case com.videotomp3.online.R.layout.fragment_conversion_list:
                    return converter.mp3.fastconverter.databinding.FragmentConversionListBinding.bind(view, bindingComponent);
                case com.videotomp3.online.R.layout.fragment_conversion_settings:
                    return converter.mp3.fastconverter.databinding.ConversionSettingsFragmentBinding.bind(view, bindingComponent);
                case com.videotomp3.online.R.layout.fragment_mediafiles_list:
                    return converter.mp3.fastconverter.databinding.MediaFilesListBinding.bind(view, bindingComponent);
                case com.videotomp3.online.R.layout.fragment_navigation:
                    return converter.mp3.fastconverter.databinding.NavigationFragmentBinding.bind(view, bindingComponent);
                case com.videotomp3.online.R.layout.fragment_settings:
                    return converter.mp3.fastconverter.databinding.SettingsFragmentBinding.bind(view, bindingComponent);
                case com.videotomp3.online.R.layout.mediafiles_list_item:
                    return converter.mp3.fastconverter.databinding.MediaFilesListItemBinding.bind(view, bindingComponent);
                case com.videotomp3.online.R.layout.remove_file_dialog:
                    return converter.mp3.fastconverter.databinding.RemoveFileDialogBinding.bind(view, bindingComponent);
                case com.videotomp3.online.R.layout.settings_cut_video:
                    return converter.mp3.fastconverter.databinding.SettingsCutVideoBinding.bind(view, bindingComponent);
                case com.videotomp3.online.R.layout.settings_edit_info:
                    return converter.mp3.fastconverter.databinding.SettingsEditInfoBinding.bind(view, bindingComponent);
                case com.videotomp3.online.R.layout.settings_save_as:
                    return converter.mp3.fastconverter.databinding.SettingsSaveAsBinding.bind(view, bindingComponent);
        }
        // Reached for any id with no case above, such as a layout that has no binding class, so
        // callers must handle a null binding.
        return null;
    }
    /**
     * The switch has no cases, so this overload returns null for every id and every array of
     * views.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // No layout has a <merge> root, so none binds several root views.
        switch(layoutId) {
        }
        return null;
    }
    /**
     * The layout whose root carries this tag ("layout/<name>_0"), or 0. Used by DataBindingUtil.bind(View)
     * for a view that has no binding yet.
     */
    int getLayoutId(String tag) {
        // hashCode on a null tag would throw, so null maps to 0, the same answer as an
        // unrecognised tag.
        if (tag == null) {
            return 0;
        }
        // Switching on the hash finds the one candidate tag in a single jump, and each case then
        // compares the full string because different strings can share a hash. For example, a tag
        // whose hash is -1793067103 but whose text is not "layout/conversion_list_item_0" fails
        // the equals check and ends with 0.
        final int code = tag.hashCode();
        switch(code) {
            case -1793067103: {
                if(tag.equals("layout/conversion_list_item_0")) {
                    return com.videotomp3.online.R.layout.conversion_list_item;
                }
                // Each break is taken only on such a hash match with different text; it leaves the
                // switch and falls to the final return 0.
                break;
            }
            case -1481137956: {
                if(tag.equals("layout/dialog_rate_us_0")) {
                    return com.videotomp3.online.R.layout.dialog_rate_us;
                }
                break;
            }
            case -1324005352: {
                if(tag.equals("layout/settings_cut_video_0")) {
                    return com.videotomp3.online.R.layout.settings_cut_video;
                }
                break;
            }
            case -1048326865: {
                if(tag.equals("layout/fragment_navigation_0")) {
                    return com.videotomp3.online.R.layout.fragment_navigation;
                }
                break;
            }
            case -892674893: {
                if(tag.equals("layout/fragment_conversion_settings_0")) {
                    return com.videotomp3.online.R.layout.fragment_conversion_settings;
                }
                break;
            }
            case -547404306: {
                if(tag.equals("layout/fragment_conversion_list_0")) {
                    return com.videotomp3.online.R.layout.fragment_conversion_list;
                }
                break;
            }
            case -72836402: {
                if(tag.equals("layout/settings_save_as_0")) {
                    return com.videotomp3.online.R.layout.settings_save_as;
                }
                break;
            }
            case 140779613: {
                if(tag.equals("layout/settings_edit_info_0")) {
                    return com.videotomp3.online.R.layout.settings_edit_info;
                }
                break;
            }
            case 183616293: {
                if(tag.equals("layout/dialog_rate_store_0")) {
                    return com.videotomp3.online.R.layout.dialog_rate_store;
                }
                break;
            }
            case 334313502: {
                if(tag.equals("layout/mediafiles_list_item_0")) {
                    return com.videotomp3.online.R.layout.mediafiles_list_item;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return com.videotomp3.online.R.layout.activity_main;
                }
                break;
            }
            case 1117800958: {
                if(tag.equals("layout/fragment_settings_0")) {
                    return com.videotomp3.online.R.layout.fragment_settings;
                }
                break;
            }
            case 1350140003: {
                if(tag.equals("layout/conversion_list_admob_item_0")) {
                    return com.videotomp3.online.R.layout.conversion_list_admob_item;
                }
                break;
            }
            case 1535813542: {
                if(tag.equals("layout/remove_file_dialog_0")) {
                    return com.videotomp3.online.R.layout.remove_file_dialog;
                }
                break;
            }
            case 1841359697: {
                if(tag.equals("layout/fragment_mediafiles_list_0")) {
                    return com.videotomp3.online.R.layout.fragment_mediafiles_list;
                }
                break;
            }
        }
        // 0 is never a valid resource id, so callers can test for it to mean no layout matched.
        return 0;
    }
    /**
     * Property names are not kept: the bindings use the BR ids as plain numbers, so no name is known.
     */
    String convertBrIdToString(int id) {
        // The same null for every id, including ids no binding uses.
        return null;
    }
}
