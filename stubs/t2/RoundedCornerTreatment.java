// Stand-in for Material's RoundedCornerTreatment (obfuscated t2): a rounded corner.
package t2;

import b1.CornerTreatment;

public final class RoundedCornerTreatment extends CornerTreatment {
}
