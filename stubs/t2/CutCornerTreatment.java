// Stand-in for Material's CutCornerTreatment (obfuscated t2): a cut corner.
package t2;

import b1.CornerTreatment;

public final class CutCornerTreatment extends CornerTreatment {
}
