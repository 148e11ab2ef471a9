// Stand-in for Minecraft's Property, with the value a new state starts with.
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
    final T defaultValue;

    class_2769(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
