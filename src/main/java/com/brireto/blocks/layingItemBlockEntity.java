/*
 * Holds the laying-item block's contents: 24 item entries grouped four per face slot, an angle in
 * degrees for each entry, and one split flag per face slot. The block calls dropItem and the
 * emptiness checks, while the renderer reads the three lists directly. Changes go through
 * method_5431, which marks the position and, on the server, flags it for client update.
 * method_11007 and method_11014 carry all three lists through NBT, and that same NBT is used for
 * the initial chunk data and the update packet.
 */
package com.brireto.blocks;

import com.brireto.ItemPlacerCommon;
import com.mojang.logging.LogUtils;

import net.minecraft.class_1262;
import net.minecraft.class_1264;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/*  
    Block Entity
*/
public class layingItemBlockEntity extends class_2586 {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Entry s*4 + j is sub-entry j of face slot s, for s from 0 to 5 and j from 0 to 3.
     */
    public class_2371<class_1799> inv = class_2371.method_10213(24, class_1799.field_8037);
    public class_2371<Float> rotations = class_2371.method_10213(24, 23F);
    public class_2371<Boolean> subSlots = class_2371.method_10213(6, false);

    public boolean dropItem(int index) {
        class_1799 itemStack = inv.get(index);
        // Returns true with no change when the entry is empty or no world is attached; otherwise
        // the stack is scattered at the block before its entry is emptied.
        if (itemStack.method_7960() || field_11863 == null) return true;
        class_1264.method_5449(field_11863, field_11867.method_10263(), field_11867.method_10264(), field_11867.method_10260(), itemStack);
        inv.set(index, class_1799.field_8037);
        method_5431();
        field_11863.method_8455(field_11867, ItemPlacerCommon.LAYING_ITEM.get());
        return false;
    }

    public layingItemBlockEntity(class_2338 pos, class_2680 state) {
        super(ItemPlacerCommon.LAYING_ITEM_BLOCK_ENTITY.get(), pos, state);
    }

    public void rotate(float degrees, int slot) {
        // Angles add up without wrapping; for example, 350 + 20 stores 370, which the renderer's
        // radian conversion draws the same as 10.
        rotations.set(slot, rotations.get(slot) + degrees);
        this.method_5431();
    }

    @Nullable
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    public class_2487 method_16887() {
        return this.method_38244();
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Cleared first because the read only sets entries present in the NBT, so stale stacks
        // would otherwise remain.
        this.inv.clear();
        class_1262.method_5429(nbt, this.inv);
        String name;
        for(int i = 0; i < 24; i++) {
            name = "rot" + i;
            // Every index is overwritten, so the default of 23 never survives a read.
            rotations.set(i, nbt.method_10583(name));
        }
        for(int i = 0; i < 6; i++) {
            name = "bool" + i;
            subSlots.set(i, nbt.method_10577(name));
        }
        this.method_5431();
    }


    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_1262.method_5426(nbt, this.inv);
        String name;
        for(int i = 0; i < 24; i++) {
            name = "rot" + i;
            float rotation = rotations.get(i);
            // Zero angles are not written; the reader's 0 for an absent key restores them.
            if (rotation != 0){
                nbt.method_10548(name, rotation);
            }
        }
        for(int i = 0; i < 6; i++) {
            name = "bool" + i;
            nbt.method_10556(name, subSlots.get(i));
        }
    }

    public void method_5431(){
        // Does nothing while no world is attached.
        if (this.field_11863 != null) {
            this.markDirtyInWorld(this.field_11863, this.field_11867, this.method_11010());
            
        }
    }

    protected void markDirtyInWorld(class_1937 world, class_2338 pos, class_2680 state) {
        world.method_8524(pos);
        // On the client only the position is marked; the server also flags pos with its chunk
        // manager so clients receive the block entity update.
        if (!world.method_8608()) {
            ((class_3218)world).method_14178().method_14128(pos);
        }
    }

    /**
     * Empties only the items; rotations and split flags keep their values.
     */
    public void clear() {
        this.inv.clear();
    }

    public boolean isEmpty(){
        boolean empty = true;
        for(class_1799 stack : inv){
            empty = stack.method_7960() && empty;
        }
        return empty;
    }

    public boolean isSlotEmpty(int slot){
        boolean empty = true;
        for(int i = slot*4; i < (slot+1)*4; i++){
            empty = inv.get(i).method_7960() && empty;
        }
        return empty;
    }

    /**
     * Returns true only when exactly one of the slot's four entries is empty. A second empty entry
     * returns false at once, and four filled entries never set the flag; for example, empty, full,
     * full, full gives true.
     */
    public boolean is1InSlot(int slot){
        boolean empty = false;
        for(int i = slot*4; i < (slot+1)*4; i++){
            boolean entryEmpty = inv.get(i).method_7960();
            if (entryEmpty && empty) {
                return false;
            }
            empty = inv.get(i).method_7960() || empty;
        }
        return empty;
    }
}
