/*
 * Draws the items held by a layingItemBlockEntity, one face slot at a time. render walks the six
 * face slots. A slot flagged in subSlots draws four smaller items at the quarter points of its
 * face. Any other slot draws one item at the face centre, taken from the slot's first inventory
 * entry. Each item's pose starts from the slot's base quaternion in orientations and is turned by
 * the entry's stored angle through rotateZ and rotateX, which both return new quaternions. The
 * model check picks whether blockSize or itemSize scales the item, and every item is lit with
 * light packed from the world at the block's position.
 */
package com.brireto.ber;

import com.brireto.ItemPlacerCommon;
import com.brireto.blocks.layingItemBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_765;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_918;

import org.joml.Quaternionf;

public abstract class layingItemBER implements class_827<layingItemBlockEntity> {
    /**
     * Base rotation for each of the six face slots, indexed by the same slot number as positions;
     * static, so every renderer instance shares it.
     */
    public static List<Quaternionf> orientations = new ArrayList<>(List.of(
        class_7833.field_40714.rotationDegrees(0f),
        class_7833.field_40716.rotationDegrees(180f),
        class_7833.field_40716.rotationDegrees(90f),
        class_7833.field_40715.rotationDegrees(90f),
        class_7833.field_40713.rotationDegrees(90f),
        class_7833.field_40714.rotationDegrees(90f)
    ));

    /**
     * Face anchor for each slot in block-local coordinates: one axis sits 0.025 inside the block
     * edge (0.975 or 0.025) and the other two sit at 0.5. The index order is z-high, z-low,
     * x-high, x-low, y-high, y-low.
     */
    public List<class_243> positions= new ArrayList<>(List.of(
        new class_243(0.5, 0.5, 0.975f),
        new class_243(0.5, 0.5, 0.025f),
        new class_243(0.975f, 0.5, 0.5),
        new class_243(0.025f, 0.5, 0.5),
        new class_243(0.5, 0.975f, 0.5),
        new class_243(0.5, 0.025f, 0.5)
    ));

    

    public layingItemBER(class_5614.class_5615 ctx) {}

    /**
     * Reads block light and sky light at pos and packs them into the single int the item renderer
     * takes.
     */
    static int getLight(class_1937 world, class_2338 pos) {
        int blockLight = world.method_8314(class_1944.field_9282, pos);
        int skyLight = world.method_8314(class_1944.field_9284, pos);
        return class_765.method_23687(blockLight, skyLight);
    }

    /**
     * Returns dest multiplied by a rotation about dest's local Z axis, as a new quaternion. dest
     * is left unchanged, so the shared orientations do not accumulate rotation from frame to
     * frame.
     */
    public Quaternionf rotateZ (float radians, Quaternionf dest) {
        float sin = org.joml.Math.sin(radians * 0.5F);
        float cos = org.joml.Math.cosFromSin(sin, radians * 0.5F);
        return new Quaternionf(dest.x * cos + dest.y * sin, dest.y * cos - dest.x * sin, dest.w * sin + dest.z * cos, dest.w * cos - dest.z * sin);
    }
    
    /**
     * Same pattern as rotateZ, but about dest's local X axis: the result is dest times the
     * half-angle quaternion (sin, 0, 0, cos), returned as a new object so dest keeps its value.
     */
    public Quaternionf rotateX (float radians, Quaternionf dest) {
        float sin = org.joml.Math.sin(radians * 0.5F);
        float cos = org.joml.Math.cosFromSin(sin, radians * 0.5F);
        return new Quaternionf(dest.x * cos + dest.w * sin, dest.y * cos + dest.z * sin, dest.z * cos - dest.y * sin, dest.w * cos - dest.x * sin);
    }

    public void render(layingItemBlockEntity entity, float tickDelta, class_4587 matrices,
            class_4597 vertexConsumers, int light, int overlay, float absoluteSize, float blockSize, float itemSize, boolean oldRendering) {
        class_918 itemRenderer = class_310.method_1551().method_1480();
        class_1799 stack;
        // Sampled once before the loop, so every item shares it; getLight queries the entity's
        // world with no null check.
        int worldLight = getLight(entity.method_10997(), entity.method_11016());

        // Render every item separately
        for (int i = 0; i < 6; i++) {
            // Slot i covers inventory entries i*4 to i*4+3, and a slot whose four entries are all
            // empty draws nothing.
            if (entity.isSlotEmpty(i)) {
                continue;
            } else if (entity.subSlots.get(i) == true ) {
                // Sub-slot items are drawn at 1/1.75 of the normal size so four fit on one face;
                // for example, a blockSize of 0.7 becomes 0.4.
                float bSize = blockSize / 1.75F;
                float iSize = itemSize / 1.75F;
                for (int j = 0; j < 4; j++) {
                    stack = entity.inv.get((i*4)+j);
                    matrices.method_22903();
                    // Each case keeps one coordinate from positions unchanged and halves the other
                    // two, then triples one of them when j is even and the other when j > 1. With
                    // a 0.5 centre, halving gives 0.25 and tripling gives 0.75, so j = 0, 1, 2, 3
                    // land at (0.75,0.25), (0.25,0.25), (0.75,0.75) and (0.25,0.75) on those two
                    // axes.
                    switch(ItemPlacerCommon.intToDir(i)){
                        case field_11036:
                        case field_11033:
                            matrices.method_22904((positions.get(i).field_1352/2) * ((j % 2 == 0) ? 3 : 1), positions.get(i).field_1351, (positions.get(i).field_1350/2) * ((j > 1) ? 3 : 1));
                            break;
                        case field_11043:
                        case field_11035:
                            matrices.method_22904((positions.get(i).field_1352/2) * ((j % 2 == 0) ? 3 : 1), (positions.get(i).field_1351/2) * ((j > 1) ? 3 : 1), positions.get(i).field_1350);
                            break;
                        case field_11039:
                        case field_11034:
                            matrices.method_22904(positions.get(i).field_1352, (positions.get(i).field_1351/2) * ((j > 1) ? 3 : 1), (positions.get(i).field_1350/2) * ((j % 2 == 0) ? 3 : 1));
                            break;
                    }
                    // This model check picks the branch: one path scales by the block size and can
                    // add a tilt, the other scales by the item size.
                    if (class_310.method_1551().method_1480().method_4019(stack, entity.method_10997(), null, 1).method_4712()) {
                        if (!oldRendering) {
                            // The stored angle is applied on top of the slot's base orientation,
                            // followed by a -90 degree turn about the new local X axis. The
                            // translate that follows therefore moves along the rotated Y axis, by
                            // bSize*0.25 - 0.025 (0.075 for a bSize of 0.4), and it comes before
                            // the scale, so the offset itself is not scaled.
                            matrices.method_22907(rotateX(org.joml.Math.toRadians(-90), rotateZ(org.joml.Math.toRadians(entity.rotations.get((i*4)+j)), orientations.get(i))));
                            matrices.method_22904(0, bSize * 0.25 - 0.025, 0);
                        } else {
                            matrices.method_22907(rotateZ(org.joml.Math.toRadians(entity.rotations.get((i*4)+j)), orientations.get(i)));
                        }
                        matrices.method_22905(bSize, bSize, bSize);
                    } else {
                        // Here the scale comes before the rotation; because the scale is uniform,
                        // the order gives the same result.
                        matrices.method_22905(iSize, iSize, iSize);
                        matrices.method_22907(rotateZ(org.joml.Math.toRadians(entity.rotations.get((i*4)+j)), orientations.get(i)));
                    }
                    itemRenderer.method_23178(
                        stack,
                        class_811.field_4319,
                        worldLight,
                        overlay,
                        matrices,
                        vertexConsumers,
                        entity.method_10997(),
                        1);
                    // Matches the push above, so the next sub-item starts again from the block's
                    // base transform.
                    matrices.method_22909();
                }
            } else {
                // Single mode always reads entry i*4 and its rotation, so entries i*4+1 to i*4+3
                // are never drawn in this branch.
                stack = entity.inv.get(i*4);
                matrices.method_22903();
                matrices.method_22904(positions.get(i).field_1352, positions.get(i).field_1351, positions.get(i).field_1350);
                if (class_310.method_1551().method_1480().method_4019(stack, entity.method_10997(), null, 1).method_4712()) {
                    if (!oldRendering) {
                        matrices.method_22907(rotateX(org.joml.Math.toRadians(-90), rotateZ(org.joml.Math.toRadians(entity.rotations.get(i*4)), orientations.get(i))));
                        matrices.method_22904(0, blockSize * 0.25 - 0.025, 0);
                    } else {
                        matrices.method_22907(rotateZ(org.joml.Math.toRadians(entity.rotations.get(i*4)), orientations.get(i)));
                    }
                    matrices.method_22905(blockSize, blockSize, blockSize);
                } else {
                    matrices.method_22905(itemSize, itemSize, itemSize);
                    matrices.method_22907(rotateZ(org.joml.Math.toRadians(entity.rotations.get(i*4)), orientations.get(i)));
                }
                itemRenderer.method_23178(
                    stack,
                    class_811.field_4319,
                    worldLight,
                    overlay,
                    matrices,
                    vertexConsumers,
                    entity.method_10997(),
                    1);
                matrices.method_22909();
            }
        }
    }
}
