// Stand-in for Minecraft's ItemRenderer: keeps each item drawn, with its light and position matrix.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class class_918 {
    public record Draw(class_1799 stack, int light, Matrix4f matrix) {
    }

    public final List<Draw> draws = new ArrayList<>();

    public class_1087 method_4019(class_1799 stack, class_1937 world, class_1309 entity, int seed) {
        return () -> stack.method_7909() instanceof class_1747;
    }

    /**
     * Records instead of drawing; mode, overlay, buffers, world and seed are ignored.
     */
    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices, class_4597 vertexConsumers, class_1937 world, int seed) {
        if (!stack.method_7960()) draws.add(new Draw(stack, light, new Matrix4f(matrices.stack.peek())));
    }
}
