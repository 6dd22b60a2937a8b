// Stand-in for Material's AbsoluteCornerSize (obfuscated t2): a corner size in pixels.
package t2;

public final class AbsoluteCornerSize implements CornerSize {
    private final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    public float getCornerSize() {
        return size;
    }
}
