/*
 * Defines a waterloggable block whose items, outline and removal all depend on a
 * layingItemBlockEntity holding six face slots of four entries each. A click is resolved to a face
 * slot, and to a sub-entry when that slot is split. That one stack is dropped, and the block is
 * replaced once the entity holds nothing. Replacing the block with a different block scatters
 * every remaining stack and then clears the entity. The outline is rebuilt from the entity on each
 * query out of thin boxes against the occupied faces.
 */
package com.brireto.blocks;

import com.brireto.ItemPlacerCommon;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2464;
import net.minecraft.class_247;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class layingItem extends class_2248 implements class_3737, class_2343 {
    /*  
        Blockstates
    */
    public static class_2746 WATERLOGGED = class_2741.field_12508;
    

    public layingItem(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(WATERLOGGED, false));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // While waterlogged, any neighbour change schedules a water fluid tick here using water's
        // own tick delay, so the water keeps reacting to changes around it.
        if (state.method_11654(WATERLOGGED)) {
           world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
     }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(WATERLOGGED);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // Reports still water while waterlogged, otherwise whatever the parent class reports.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    //*  Block Entity stuff  *//
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new layingItemBlockEntity(pos, state);
    }
    
    /*
        Input/Output
    */
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The block entity is fetched through the chunk at pos and cast directly; when there is
        // none the click falls through to the final return.
        layingItemBlockEntity entity = (layingItemBlockEntity) world.method_22350(pos).method_8321(pos);
        if (entity != null){
            int slot = ItemPlacerCommon.getSlot(hit, world);
            // Sub-entry j of face slot s is inventory index s*4 + j, and an unsplit slot always
            // uses its first entry; for example, slot 2 split with sub-slot 3 gives 11, while slot
            // 2 unsplit gives 8.
            int index = (slot*4) + (( entity.subSlots.get(slot) ) ? ItemPlacerCommon.getSubSlot(hit) : 0);

            // dropItem returns false after dropping a stack and true when nothing was there.
            boolean nothingDropped = entity.dropItem(index);

            // Once the last stack is gone the block becomes water if waterlogged, otherwise air;
            // method_9536 then runs for that replacement but finds nothing left to scatter.
            if (entity.isEmpty()) {
                if (state.method_11654(WATERLOGGED)) {
                    world.method_8501(pos, class_2246.field_10382.method_9564());
                } else {
                    world.method_8501(pos, class_2246.field_10124.method_9564());
                }
            }
            // Clears the split flag once the face is empty, so the renderer and later clicks treat
            // that face as a single slot again.
            if (entity.isSlotEmpty(slot)) entity.subSlots.set(slot, false);
            if (!nothingDropped) {
                // The sound plays, at pitch 2.0, only when a stack was actually dropped.
                world.method_8486(pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_14875, class_3419.field_15245, 1.0F, 2.0F, true);
                return class_1269.field_5812;
            } else {
                return class_1269.field_5814;
            }
        }
        return class_1269.field_5814;
    }


    /**
     * Returns false at the first stack that does not equal the shared empty stack, and true for a
     * list with no such stack.
     */
    Boolean isInventoryClear(class_2371<class_1799> inventory){
        for (class_1799 itemStack : inventory) {
            if (!class_1799.field_8037.equals(itemStack))
                return false;
        }
        return true;
    }


    /*
        Block Rendering and Entity Ticking
    */
    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11455;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Runs only when the block itself changes; a state change on the same block, such as
        // toggling WATERLOGGED, keeps the items.
        if (!state.method_27852(newState.method_26204())) {
            if (world.method_8321(pos) instanceof layingItemBlockEntity entity) {
                // Every entry is handed to the scatterer, with a comparator update after each one;
                // clearing afterwards keeps the stacks from being dropped a second time.
                for (class_1799 stack : entity.inv) {
                    class_1264.method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), stack);
                    world.method_8455(pos, this);
                }
                entity.clear();
            }
            super.method_9536(state, world, pos, newState, moved);
        }
    }

    /*
        Hitbox
    */
    @Override
    public class_265 method_9530(class_2680 state, class_1922 blockView, class_2338 pos,
            class_3726 context) {

        // The entity is read on every call; if there is none, the list stays empty and the
        // fallback below applies.
        layingItemBlockEntity entity = (layingItemBlockEntity) blockView.method_8321(pos);

        List<class_265> tempShape = new ArrayList<class_265>();

        // Each occupied face adds a box spanning 0.125 to 0.875 on its two in-face axes and 0.125
        // deep against that face; for example, a filled south slot covers z from 0.875 to 1.0.
        if (entity != null) {
            if (!entity.isSlotEmpty(ItemPlacerCommon.dirToInt(class_2350.field_11035))) 
                tempShape.add(class_259.method_1081(0.125, 0.125, 0.875, 0.875, 0.875, 1.0));
            if (!entity.isSlotEmpty(ItemPlacerCommon.dirToInt(class_2350.field_11043))) 
                tempShape.add(class_259.method_1081(0.125, 0.125, 0.0, 0.875, 0.875, 0.125));
            if (!entity.isSlotEmpty(ItemPlacerCommon.dirToInt(class_2350.field_11034)))  
                tempShape.add(class_259.method_1081(0.875, 0.125, 0.125, 1.0, 0.875, 0.875));
            if (!entity.isSlotEmpty(ItemPlacerCommon.dirToInt(class_2350.field_11039))) 
                tempShape.add(class_259.method_1081(0.0, 0.125, 0.125, 0.125, 0.875, 0.875));
            if (!entity.isSlotEmpty(ItemPlacerCommon.dirToInt(class_2350.field_11036))) 
                tempShape.add(class_259.method_1081(0.125, 0.875, 0.125, 0.875, 1.0, 0.875));
            if (!entity.isSlotEmpty(ItemPlacerCommon.dirToInt(class_2350.field_11033))) 
                tempShape.add(class_259.method_1081(0.125, 0.0, 0.125, 0.875, 0.125, 0.875));

        }

        // Boxes are merged pairwise; with no boxes the Optional is empty.
        Optional<class_265> shape = tempShape.stream().reduce((v1, v2) -> {
            return class_259.method_1072(v1, v2, class_247.field_1366);
        });

        if (shape.isPresent())
            return shape.get();

        // With no occupied face, or no entity, the outline is a 0.125-thick floor tile, the same
        // box used for the downward slot.
        return class_259.method_1081(0.125, 0.0, 0.125, 0.875, 0.125, 0.875);
    }
}
