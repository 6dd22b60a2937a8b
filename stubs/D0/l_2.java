// Stand-in for the Google Mobile Ads load-failure callback the crusher screen builds its ad
// request with (obfuscated D0.l_2, made with a case index). No ad loads, so it is never called.
package D0;

public final class l_2 {
    public final int caseIndex;

    public l_2(int caseIndex) {
        this.caseIndex = caseIndex;
    }
}
