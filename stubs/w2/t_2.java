// Stand-in for Material's password-toggle end-icon delegate (obfuscated w2.t_2): the field it masks
// and q(), which refreshes the icon (the stand-in draws none).
package w2;

import android.widget.EditText;

public class t_2 {
    public EditText f;

    public void q() {
    }
}
