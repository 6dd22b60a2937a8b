// Stand-in for the Google Mobile Ads AdSize (obfuscated f1.e_2): only the banner size constant the
// crusher screen passes to its AdView.
package f1;

public final class e_2 {
    /** The size the crusher banner asks for (a standard 320 x 50 banner). */
    public static final e_2 h = new e_2(320, 50);

    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
