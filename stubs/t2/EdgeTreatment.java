// Stand-in for Material's EdgeTreatment (obfuscated t2): a plain, straight edge. The int is the
// callers' constructor tag and changes nothing.
package t2;

public class EdgeTreatment {
    public EdgeTreatment(int tag) {
    }
}
