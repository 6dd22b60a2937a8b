// Stand-in for Material's clear-text end-icon delegate (obfuscated w2.d_2): the field it clears and
// q(), which refreshes the icon (the stand-in draws none).
package w2;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void q() {
    }
}
