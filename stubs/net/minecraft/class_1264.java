// Stand-in for Minecraft's ItemScatterer: a spawned stack is kept in the world's drops.
package net.minecraft;

public class class_1264 {
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        if (!stack.method_7960()) world.drops.add(stack.method_7972());
    }
}
