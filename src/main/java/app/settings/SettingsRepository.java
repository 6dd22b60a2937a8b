/*
 * The same twelve fields serve different roles depending on the constructor used. With a Context,
 * the State fields are StateHolder values for game settings, two integers and a privacy-acceptance
 * flag; the Flow fields wrap them in ErrorHandler; the Hash fields are WaspDb hashes whose entry
 * under one fixed key is loaded into each state. saveSettings and acceptPrivacyPolicy write a hash
 * and then the matching state. The no-argument constructor fills the fields with corner, size and
 * edge objects for buildShape. Each method casts fields to the types its role expects.
 */
package app.settings;

import app.channels.StateHolder;
import app.state.ErrorHandler;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import b1.CornerTreatment;

import com.google.android.gms.internal.ads.Bj;
import com.google.android.gms.internal.ads.C7;
import com.google.android.gms.internal.ads.EF;
import com.google.android.gms.internal.ads.F7;
import com.google.android.gms.internal.ads.It;
import com.google.android.gms.internal.ads.Qy;
import com.google.android.gms.internal.ads.Zy;
import com.google.android.gms.internal.ads.lu;
import com.google.android.gms.internal.ads.ou;
import com.google.android.gms.internal.ads.pi;
import com.google.android.gms.internal.ads.q6;
import com.google.android.gms.internal.ads.qs;
import com.google.android.gms.internal.ads.ru;

import java.util.Collections;
import java.util.List;

import k1.AdsSettings;

import net.rehacktive.waspdb.WaspDb;
import net.rehacktive.waspdb.WaspFactory;
import net.rehacktive.waspdb.WaspHash;

import t2.AbsoluteCornerSize;
import t2.CornerSize;
import t2.CutCornerTreatment;
import t2.EdgeTreatment;
import t2.RoundedCornerTreatment;
import t2.ShapeAppearanceModel;

import z2.AsyncResult;

public final class SettingsRepository {
    public Object settingsState;
    public Object neonNexusState;
    public Object cosmoState;
    public Object privacyState;
    public Object settingsFlow;
    public Object neonNexusFlow;
    public Object cosmoFlow;
    public Object privacyFlow;
    public Object settingsHash;
    public Object neonNexusHash;
    public Object cosmoCrusherHash;
    public Object privacyPolicyHash;

    public SettingsRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Each state starts at a default (new GameSettings, 0, 0, false), and the loops below then
        // replace it with the stored value.
        StateHolder _settingsFlow = new StateHolder(new GameSettings());
        settingsState = _settingsFlow;
        settingsFlow = new ErrorHandler(_settingsFlow, 20);

        StateHolder _nexus_nexus_flow = new StateHolder(0);
        neonNexusState = _nexus_nexus_flow;
        neonNexusFlow = new ErrorHandler(_nexus_nexus_flow, 20);

        StateHolder _cosmo_flow = new StateHolder(0);
        cosmoState = _cosmo_flow;
        cosmoFlow = new ErrorHandler(_cosmo_flow, 20);

        StateHolder _privacy_flow = new StateHolder(false);
        privacyState = _privacy_flow;
        privacyFlow = new ErrorHandler(_privacy_flow, 20);

        // getFilesDir is the app's private storage. The database and all four hashes are opened
        // synchronously inside this constructor.
        String path = context.getFilesDir().getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");

        WaspDb db = WaspFactory.openOrCreateDatabase(path, "myBallDb", "changeme");

        settingsHash = db.openOrCreateHash("settings");
        StateHolder settingsFlow01 = _settingsFlow;
        // Compare-and-set loop that re-reads the stored entry and retries until compareAndSet
        // reports success. A missing entry falls back to a fresh GameSettings of (6, 3, 3).
        while (true) {
            Object value = settingsFlow01.getValue();
            GameSettings castValue = (GameSettings) value;
            GameSettings storedValue = (GameSettings) ((WaspHash) settingsHash).get("1337");
            if (storedValue == null) {
                storedValue = new GameSettings();
            }
            if (settingsFlow01.compareAndSet(value, storedValue)) {
                break;
            }
        }

        neonNexusHash = db.openOrCreateHash("neon_nexus");
        StateHolder nexusFlow = _nexus_nexus_flow;
        // Same loop for an integer state: a missing entry (null) becomes 0. The cosmo_crusher
        // state below follows the same pattern.
        while (true) {
            Object value = nexusFlow.getValue();
            ((Number) value).intValue();
            Integer storedValue = (Integer) ((WaspHash) neonNexusHash).get("1337");
            if (nexusFlow.compareAndSet(value, storedValue != null ? storedValue : 0)) {
                break;
            }
        }

        cosmoCrusherHash = db.openOrCreateHash("cosmo_crusher");
        StateHolder cosmoFlow01 = _cosmo_flow;
        while (true) {
            Object value = cosmoFlow01.getValue();
            ((Number) value).intValue();
            Integer storedValue = (Integer) ((WaspHash) cosmoCrusherHash).get("1337");
            if (cosmoFlow01.compareAndSet(value, storedValue != null ? storedValue : 0)) {
                break;
            }
        }

        privacyPolicyHash = db.openOrCreateHash("privacy_policy_accepted");
        StateHolder privaFluro = _privacy_flow;
        // A missing entry reads as false, so the flag stays false until acceptPrivacyPolicy stores
        // true.
        while (true) {
            Object value = privaFluro.getValue();
            ((Boolean) value).booleanValue();
            Boolean storedValue = (Boolean) ((WaspHash) privacyPolicyHash).get("1337");
            if (privaFluro.compareAndSet(value, storedValue != null ? storedValue : false)) {
                break;
            }
        }
    }

    /**
     * Every corner gets a RoundedCornerTreatment, a zero AbsoluteCornerSize and an EdgeTreatment
     * built with 0.
     */
    public SettingsRepository() {
        settingsState = new RoundedCornerTreatment();
        neonNexusState = new RoundedCornerTreatment();
        cosmoState = new RoundedCornerTreatment();
        privacyState = new RoundedCornerTreatment();
        settingsFlow = new AbsoluteCornerSize(0.0F);
        neonNexusFlow = new AbsoluteCornerSize(0.0F);
        cosmoFlow = new AbsoluteCornerSize(0.0F);
        privacyFlow = new AbsoluteCornerSize(0.0F);
        settingsHash = new EdgeTreatment(0);
        neonNexusHash = new EdgeTreatment(0);
        cosmoCrusherHash = new EdgeTreatment(0);
        privacyPolicyHash = new EdgeTreatment(0);
    }

    public SettingsRepository(int variant) {}

    public static void checkCornerTreatment(CornerTreatment treatment) {
        if (treatment instanceof RoundedCornerTreatment) {
            ((RoundedCornerTreatment) treatment).getClass();
            return;
        }
        if (treatment instanceof CutCornerTreatment) {
            ((CutCornerTreatment) treatment).getClass();
        }
    }

    /**
     * The State fields become the corners clockwise from top-left, the Flow fields their sizes,
     * and the Hash fields the top, right, bottom and left edges. The casts need an instance built
     * with the no-argument constructor.
     */
    public ShapeAppearanceModel buildShape() {
        ShapeAppearanceModel model = new ShapeAppearanceModel(0);
        model.topLeftCorner = (CornerTreatment) settingsState;
        model.topRightCorner = (CornerTreatment) neonNexusState;
        model.bottomRightCorner = (CornerTreatment) cosmoState;
        model.bottomLeftCorner = (CornerTreatment) privacyState;
        model.topLeftCornerSize = (CornerSize) settingsFlow;
        model.topRightCornerSize = (CornerSize) neonNexusFlow;
        model.bottomRightCornerSize = (CornerSize) cosmoFlow;
        model.bottomLeftCornerSize = (CornerSize) privacyFlow;
        model.topEdge = (EdgeTreatment) settingsHash;
        model.rightEdge = (EdgeTreatment) neonNexusHash;
        model.bottomEdge = (EdgeTreatment) cosmoCrusherHash;
        model.leftEdge = (EdgeTreatment) privacyPolicyHash;
        return model;
    }

    /**
     * The hash is written before the state changes. The new value does not depend on the old one,
     * so the loop only repeats compareAndSet until it reports success.
     */
    public void saveSettings(GameSettings gameSettings) {
        ((WaspHash) settingsHash).put("1337", gameSettings);
        while (true) {
            StateHolder settingsStateFlow = (StateHolder) settingsState;
            Object value = settingsStateFlow.getValue();
            GameSettings castValue = (GameSettings) value;
            if (settingsStateFlow.compareAndSet(value, gameSettings)) break;
        }
    }

    /**
     * Stores true under the same key, then sets the state to true. Calling it again leaves both
     * true.
     */
    public void acceptPrivacyPolicy() {
        ((WaspHash) privacyPolicyHash).put("1337", true);
        while (true) {
            StateHolder privacyState01 = (StateHolder) privacyState;
            Object value = privacyState01.getValue();
            ((Boolean) value).booleanValue();
            if (privacyState01.compareAndSet(value, true)) break;
        }
    }

    /**
     * When AdsSettings' flag store reports F7.S1 as true, the bundle gets the Bundle held in
     * cosmoCrusherHash's s, if any, plus "ls" set to false. A task built from settingsState with
     * SIGNALS is then joined with cosmoFlow's e() result under REQUEST_PARCEL and chained with pi.
     */
    public lu snapshot() {
        Bundle bundle = new Bundle();
        C7 flag = F7.S1;
        if ((Boolean) AdsSettings.instance.flagStore.get(flag)) {
            Bundle localBundle = ((It) cosmoCrusherHash).s;
            if (localBundle != null) {
                bundle.putAll(localBundle);
            }
            bundle.putBoolean("ls", false);
        }
        ((Bj) privacyPolicyHash).a();
        ou signal = ou.SIGNALS;
        Bundle bundleObj = new Bundle();
        Qy qyObj = ((qs) settingsHash).a(bundleObj, bundle);
        Zy queryTransform = ru.d;
        List emptyList = Collections.emptyList();
        ru runner = (ru) settingsState;
        // signalsTask is used twice: as the first entry of tasks, and as an argument to pi
        // together with the bundle.
        lu signalsTask = new q6(runner, signal, null, queryTransform, emptyList, qyObj).f();
        ou signalType = ou.REQUEST_PARCEL;
        AsyncResult[] tasks = {signalsTask, (AsyncResult) ((EF) cosmoFlow).e()};
        return ((ru) settingsState).a(signalType, tasks).h(new pi(this, signalsTask, bundle, 0)).f();
    }
}
