/*
 * Stand-in for WaspDb's WaspHash (the WaspDb library is not served by any registry): a key-value
 * map kept in one file, serialized with Kryo and rewritten on every put.
 */
package net.rehacktive.waspdb;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class WaspHash {
    private final File file;
    private final Kryo kryo = new Kryo();
    private HashMap<Object, Object> map = new HashMap<>();

    @SuppressWarnings("unchecked")
    WaspHash(File file) {
        this.file = file;
        kryo.setRegistrationRequired(false);
        if (file.exists()) {
            try (Input input = new Input(new FileInputStream(file))) {
                map = (HashMap<Object, Object>) kryo.readClassAndObject(input);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    /** The value stored under key, or null. */
    public synchronized Object get(Object key) {
        return map.get(key);
    }

    /** Stores value under key and writes the hash to its file before returning. */
    public synchronized boolean put(Object key, Object value) {
        map.put(key, value);
        try (Output output = new Output(new FileOutputStream(file))) {
            kryo.writeClassAndObject(output, map);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        return true;
    }
}
