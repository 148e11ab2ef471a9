// Stand-in for Minecraft's FluidState: no fluid is empty.
package net.minecraft;

public record class_3610(class_3609 fluid, boolean falling) {
}
