// Stand-in for Minecraft's FlowableFluid.
package net.minecraft;

/**
 * Concrete, unlike Minecraft's abstract FlowableFluid.
 */
public class class_3609 {
    public class_3610 method_15729(boolean falling) {
        return new class_3610(this, falling);
    }

    public int method_15789(class_1936 world) {
        return 5;
    }
}
