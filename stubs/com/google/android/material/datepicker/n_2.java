// Stand-in for Material's date-picker click target (obfuscated datepicker.n_2): only g(), which
// the stand-in leaves empty.
package com.google.android.material.datepicker;

public class n_2 {
    public void g() {
    }
}
