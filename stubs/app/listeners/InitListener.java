// Stand-in for the app's Google Mobile Ads OnInitializationCompleteListener (obfuscated
// app.listeners.InitListener). The app does nothing when the SDK has initialised.
package app.listeners;

public class InitListener {
    public void onInitializationComplete() {
    }
}
