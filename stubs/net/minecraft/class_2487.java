// Stand-in for Minecraft's NbtCompound: named values.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> {
    public void method_10548(String key, float value) {
        put(key, value);
    }

    /**
     * A value of another type throws here, where Minecraft gives 0.
     */
    public float method_10583(String key) {
        return (Float) getOrDefault(key, 0f);
    }

    public void method_10556(String key, boolean value) {
        put(key, value);
    }

    public boolean method_10577(String key) {
        return (Boolean) getOrDefault(key, false);
    }
}
