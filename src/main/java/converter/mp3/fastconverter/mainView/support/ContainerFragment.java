package converter.mp3.fastconverter.mainView.support;

/**
 * Marks the fragment that hosts the tab fragments as their children
 */
public interface ContainerFragment {
}
