// Stand-in for Minecraft's BakedModel: only whether the model has depth.
package net.minecraft;

public interface class_1087 {
    boolean method_4712();
}
