// Stand-in for the Google Mobile Ads AdView (obfuscated f1.f_2): the concrete banner the crusher
// screen adds to its banner container. It loads no ad.
package f1;

import android.content.Context;

public final class f_2 extends h_2 {
    public f_2(Context context) {
        super(context);
    }
}
