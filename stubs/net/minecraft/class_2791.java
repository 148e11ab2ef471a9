// Stand-in for Minecraft's Chunk.
package net.minecraft;

public interface class_2791 extends class_1922 {
}
