package converter.mp3.fastconverter;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * Makes the Robolectric device report this machine's ABI before the Application starts, so the
 * app's ffmpeg loader picks the binary that the build put into the assets for it.
 */
public class HostAbiPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        String abi = System.getProperty("os.arch").matches("amd64|x86_64|i.86|x86") ? "x86_64" : "arm64-v8a";
        ShadowSystemProperties.override("ro.product.cpu.abilist", abi);
        ShadowSystemProperties.override("ro.product.cpu.abilist64", abi);
        ShadowSystemProperties.override("ro.product.cpu.abilist32", abi);
        ShadowBuild.reset();
    }
}
