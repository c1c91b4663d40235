/*
 * Lets a screen ask its host to go back to the main tab view; MainActivity implements it.
 */
package converter.mp3.fastconverter.mainView;

public interface MainViewCallbacks {
    void showMain();
}
