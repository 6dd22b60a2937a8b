// Stand-in for the Google Mobile Ads AdRequest (obfuscated f1.d_2), made with the crusher screen's
// failure callback (D0.l_2). Nothing is ever requested, so the callback is never called.
package f1;

public final class d_2 {
    public final D0.l_2 onFailure;

    public d_2(D0.l_2 onFailure) {
        this.onFailure = onFailure;
    }
}
