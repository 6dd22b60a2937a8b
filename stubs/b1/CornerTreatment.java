// Stand-in for Material's CornerTreatment (obfuscated b1.CornerTreatment): how a shape draws a
// corner. Material's resources fail Debian's aapt2, so the library is not used.
package b1;

public class CornerTreatment {
}
