package com.brireto;

import com.brireto.blocks.layingItem;
import com.brireto.blocks.layingItemBlockEntity;

import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * The mod's common start: registers the laying-item block and its block entity type, and maps
 * hits and faces to the slots that the block, its entity and the renderer share.
 */
public class ItemPlacerCommon implements ModInitializer {
    private static layingItem layingItemBlock;
    private static class_2591<layingItemBlockEntity> layingItemBlockEntityType;
    public static final Supplier<layingItem> LAYING_ITEM = () -> layingItemBlock;
    public static final Supplier<class_2591<layingItemBlockEntity>> LAYING_ITEM_BLOCK_ENTITY = () -> layingItemBlockEntityType;

    // Face slots in the order of the renderer's positions and the outline's plates.
    private static final List<class_2350> FACES = List.of(class_2350.field_11035, class_2350.field_11043,
            class_2350.field_11034, class_2350.field_11039, class_2350.field_11036, class_2350.field_11033);

    @Override
    public void onInitialize() {
        class_2960 id = new class_2960("itemplacer", "laying_item");
        layingItemBlock = class_2378.method_10230(class_7923.field_41175, id,
                new layingItem(class_4970.class_2251.method_9637().method_9634().method_22488()));
        layingItemBlockEntityType = class_2378.method_10230(class_7923.field_41181, id,
                class_2591.class_2592.method_20528(layingItemBlockEntity::new, layingItemBlock).method_11034(null));
    }

    public static class_2350 intToDir(int slot) {
        return FACES.get(slot);
    }

    public static int dirToInt(class_2350 direction) {
        return FACES.indexOf(direction);
    }

    /**
     * The face whose plate the hit point lies on: the face nearest to the point, whatever side was
     * hit. E.g. the top of the bottom plate gives DOWN's slot.
     */
    public static int getSlot(class_3965 hit, class_1937 world) {
        double[] p = inBlock(hit);
        double[] distances = {1 - p[2], p[2], 1 - p[0], p[0], 1 - p[1], p[1]};
        int slot = 0;
        for (int i = 1; i < 6; i++) {
            if (distances[i] < distances[slot]) slot = i;
        }
        return slot;
    }

    /**
     * The quarter of that face holding the hit point, as the renderer lays them out: +1 on the low
     * half of x (of z on east and west), +2 on the high half of y (of z on up and down).
     */
    public static int getSubSlot(class_3965 hit) {
        double[] p = inBlock(hit);
        int slot = getSlot(hit, null);
        double first = (slot == 2 || slot == 3) ? p[2] : p[0];
        double second = slot < 4 ? p[1] : p[2];
        return (first < 0.5 ? 1 : 0) + (second >= 0.5 ? 2 : 0);
    }

    // The hit point in block coordinates, each from 0 to 1.
    private static double[] inBlock(class_3965 hit) {
        return new double[] {hit.method_17784().field_1352 - hit.method_17777().method_10263(),
                hit.method_17784().field_1351 - hit.method_17777().method_10264(),
                hit.method_17784().field_1350 - hit.method_17777().method_10260()};
    }
}
