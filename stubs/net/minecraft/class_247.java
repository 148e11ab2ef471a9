// Stand-in for Minecraft's BooleanBiFunction: only OR.
package net.minecraft;

public enum class_247 {
    field_1366
}
