// Stand-in for Material's dropdown-menu end-icon delegate (obfuscated w2.j): u() shows or hides the
// dropdown (the stand-in has none to show).
package w2;

public class j {
    public void u() {
    }
}
