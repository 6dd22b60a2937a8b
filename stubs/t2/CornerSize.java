// Stand-in for Material's CornerSize (obfuscated t2): the size of a shape's corner.
package t2;

public interface CornerSize {
}
