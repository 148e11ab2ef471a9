/*
 * Runs the mod once from start to end and prints each step: common start, then client start, then
 * a block at POS loaded from saved NBT, three right-clicks with their results and drops, the
 * outline, a client copy fed by the update packet and rendered once, and finally the block broken
 * to air. The client start has to follow the common one, because it registers the renderer under
 * the type the common start creates.
 */
package com.brireto;

import com.brireto.blocks.layingItem;
import com.brireto.blocks.layingItemBlockEntity;

import net.minecraft.*;

import org.joml.Vector3f;

/**
 * Does the game's part for one run of the mod, printing what happens.
 */
public class ItemPlacerExample {
    static final class_2338 POS = new class_2338(0, 64, 0);

    public static void main(String[] args) {
        new ItemPlacerCommon().onInitialize();
        new ItemPlacerClient().onInitializeClient();
        layingItem block = ItemPlacerCommon.LAYING_ITEM.get();

        // Saved data: an apple on the bottom face, stone on the north face, a split east face.
        class_2371<class_1799> items = class_2371.method_10213(24, class_1799.field_8037);
        // The index is face slot × 4 + quarter, with faces ordered south, north, east, west, up,
        // down: 20 is down, 4 is north, and 9 and 11 are east's quarters 1 and 3.
        items.set(20, new class_1799(new class_1792("minecraft:apple"), 1));
        items.set(4, new class_1799(new class_1747("minecraft:stone"), 1));
        items.set(9, new class_1799(new class_1792("minecraft:stick"), 2));
        items.set(11, new class_1799(new class_1792("minecraft:bread"), 1));
        class_2487 nbt = class_1262.method_5426(new class_2487(), items);
        // Marks east, face slot 2, as split into quarters.
        nbt.method_10556("bool2", true);
        class_3218 server = new class_3218();
        server.method_8501(POS, block.method_9564());
        layingItemBlockEntity entity = (layingItemBlockEntity) server.method_8321(POS);
        entity.method_11014(nbt);

        click(server, "top of the bottom plate", 0.5, 0.125, 0.5);
        // x 0.95 is nearest the east face; z 0.3 < 0.5 adds 1 and y 0.7 adds 2, so this is quarter
        // 3, index 11, the bread.
        click(server, "east face, upper south quarter", 0.95, 0.7, 0.3);
        click(server, "south face, nothing there", 0.5, 0.5, 0.95);
        System.out.println("outline boxes: " + block.method_9530(server.method_8320(POS), server, POS, null).boxes());

        class_1937 client = new class_1937(true);
        client.blockLight = 12;
        client.skyLight = 15;
        client.method_8501(POS, block.method_9564());
        layingItemBlockEntity clientEntity = (layingItemBlockEntity) client.method_8321(POS);
        // The update packet carries the same NBT as the entity's full save, so the client copy
        // gets the same stacks, rotations and split flags.
        clientEntity.method_11014(((class_2622) entity.method_38235()).method_11290());
        @SuppressWarnings("unchecked")
        class_5614<layingItemBlockEntity> factory = (class_5614<layingItemBlockEntity>) class_5616.factories.get(ItemPlacerCommon.LAYING_ITEM_BLOCK_ENTITY.get());
        // The light argument 0 is not what gets drawn; the renderer takes light from the client
        // world's levels set above.
        factory.create(null).method_3569(clientEntity, 0, new class_4587(), null, 0, 0);
        for (class_918.Draw draw : class_310.method_1551().method_1480().draws) {
            Vector3f at = draw.matrix().getTranslation(new Vector3f());
            System.out.printf("drawn: %s at %.3f %.3f %.3f, scale %.3f, light %d%n", draw.stack(), at.x, at.y, at.z,
                    draw.matrix().getScale(new Vector3f()).x, draw.light());
        }

        server.method_8501(POS, class_2246.field_10124.method_9564());
        System.out.println("broken, dropped " + server.drops);
    }

    static void click(class_3218 world, String where, double x, double y, double z) {
        world.drops.clear();
        class_3965 hit = new class_3965(new class_243(x, y + 64, z), class_2350.field_11036, POS, false);
        System.out.println("right-click on " + where + ": " + ItemPlacerCommon.LAYING_ITEM.get().method_9534(
                world.method_8320(POS), world, POS, null, class_1268.field_5808, hit) + ", dropped " + world.drops);
    }
}
