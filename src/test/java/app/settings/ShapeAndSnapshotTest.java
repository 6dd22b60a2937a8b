/*
 * Two checks on SettingsRepository. The first is that buildShape returns a shape model with
 * rounded zero-size corners and plain edges. The second is that snapshot copies the local extras
 * into its bundle only while a flag in the shared AdsSettings flag store is on.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.google.android.gms.internal.ads.Bj;
import com.google.android.gms.internal.ads.EF;
import com.google.android.gms.internal.ads.F7;
import com.google.android.gms.internal.ads.It;
import com.google.android.gms.internal.ads.qs;
import com.google.android.gms.internal.ads.ru;

import k1.AdsSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import t2.AbsoluteCornerSize;
import t2.EdgeTreatment;
import t2.RoundedCornerTreatment;
import t2.ShapeAppearanceModel;

@RunWith(RobolectricTestRunner.class)
public class ShapeAndSnapshotTest {
    /** Four rounded corners of size 0 and four plain edges. */
    @Test
    public void buildShapeGivesRoundedZeroCornersAndPlainEdges() {
        ShapeAppearanceModel m = new SettingsRepository().buildShape();
        for (Object corner : new Object[] {m.topLeftCorner, m.topRightCorner, m.bottomRightCorner, m.bottomLeftCorner}) {
            // assertSame on the class requires exactly this class, not a subclass.
            assertSame(RoundedCornerTreatment.class, corner.getClass());
        }
        for (Object size : new Object[] {m.topLeftCornerSize, m.topRightCornerSize, m.bottomRightCornerSize, m.bottomLeftCornerSize}) {
            // Each corner size must be an AbsoluteCornerSize, or the cast fails.
            assertEquals(0f, ((AbsoluteCornerSize) size).getCornerSize(), 0f);
        }
        for (Object edge : new Object[] {m.topEdge, m.rightEdge, m.bottomEdge, m.leftEdge}) {
            assertSame(EdgeTreatment.class, edge.getClass());
        }
    }

    /** The local extras reach the snapshot only with the flag on, and then "ls" is false. */
    @Test
    public void snapshotMergesLocalExtrasOnlyWhenFlagOn() {
        SettingsRepository repository = new SettingsRepository(0);
        // Every field that snapshot reads is set before it runs.
        repository.settingsState = new ru();
        repository.settingsHash = new qs();
        repository.privacyPolicyHash = new Bj();
        repository.cosmoFlow = new EF();
        It params = new It();
        params.s = new Bundle();
        params.s.putString("k", "v");
        // "ls" is stored as true, so reading false later shows that snapshot replaced it.
        params.s.putBoolean("ls", true);
        repository.cosmoCrusherHash = params;

        // With the flag unset, the extras stay out of the bundle.
        assertFalse(((Bundle) repository.snapshot().get()).containsKey("k"));
        // The flag store is a shared static, so the finally block clears it again for later tests.
        AdsSettings.instance.flagStore.set(F7.S1, true);
        try {
            Bundle on = (Bundle) repository.snapshot().get();
            assertEquals("v", on.getString("k"));
            // The default of true means a missing key would also fail this check.
            assertFalse(on.getBoolean("ls", true));
        } finally {
            AdsSettings.instance.flagStore.set(F7.S1, null);
        }
    }
}
