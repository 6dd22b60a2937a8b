// Stand-in for the Google Mobile Ads banner view (AdView's base, obfuscated f1.h_2). It shows an
// empty frame and never loads or serves an ad.
package f1;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class h_2 extends FrameLayout {
    public String adUnitId;
    public e_2 adSize;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    /** Stands in for loadAd(request): nothing is requested or shown. */
    public void a(d_2 request) {
    }
}
