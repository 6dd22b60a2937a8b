// Stand-in for the Google Mobile Ads settings singleton (obfuscated k1.AdsSettings): only its flag
// store, where an unset flag reads as its default.
package k1;

import com.google.android.gms.internal.ads.C7;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();

    public final FlagStore flagStore = new FlagStore();

    public static final class FlagStore {
        private final Map<C7, Object> values = new ConcurrentHashMap<>();

        public Object get(C7 flag) {
            Object value = values.get(flag);
            return value != null ? value : flag.defaultValue;
        }

        /** The same read, under the name the initialiser uses. */
        public Object a(C7 flag) {
            return get(flag);
        }

        /** Sets a flag; null puts back its default. */
        public void set(C7 flag, Object value) {
            if (value == null) {
                values.remove(flag);
            } else {
                values.put(flag, value);
            }
        }
    }
}
