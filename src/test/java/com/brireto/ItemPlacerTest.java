/*
 * Tests the laying-item block, its entity, the renderer and ItemPlacerCommon's slot mapping
 * against a world that records drops, fluid ticks and sounds. The common start runs once for the
 * class. Before each test the block is placed at POS in that test's own world and its new entity
 * is taken. Tests fill inv directly at index face slot × 4 + quarter. render starts the client
 * from a settings file and draws one frame.
 */
package com.brireto;

import static org.junit.jupiter.api.Assertions.*;

import com.brireto.ber.layingItemBER;
import com.brireto.blocks.layingItem;
import com.brireto.blocks.layingItemBlockEntity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.*;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemPlacerTest {
    static final class_2338 POS = new class_2338(2, 64, -3);
    static final class_1792 APPLE = new class_1792("minecraft:apple");
    static final class_1747 STONE = new class_1747("minecraft:stone");
    class_3218 world = new class_3218();
    layingItem block;
    layingItemBlockEntity entity;

    @BeforeAll
    static void start() {
        new ItemPlacerCommon().onInitialize();
    }

    @BeforeEach
    void place() {
        block = ItemPlacerCommon.LAYING_ITEM.get();
        world.method_8501(POS, block.method_9564());
        entity = (layingItemBlockEntity) world.method_8321(POS);
    }

    /**
     * The side is always UP, so only the point picks the face; x and z are shifted by POS so that
     * the given values come back as block coordinates.
     */
    static class_3965 hit(double x, double y, double z) {
        return new class_3965(new class_243(x + 2, y + 64, z - 3), class_2350.field_11036, POS, false);
    }

    class_1269 use(double x, double y, double z) {
        return block.method_9534(world.method_8320(POS), world, POS, null, class_1268.field_5808, hit(x, y, z));
    }

    void put(int index, class_1792 item) {
        entity.inv.set(index, new class_1799(item, 1));
    }

    List<class_1792> dropped() {
        return world.drops.stream().map(class_1799::method_7909).toList();
    }

    // Starts the client with these settings, or with no settings file, and renders one frame.
    @SuppressWarnings("unchecked")
    List<class_918.Draw> render(String settings) throws Exception {
        Path file = Files.createDirectories(Path.of("config")).resolve("itemplacer.properties");
        // A null settings argument writes no file, so every default holds. The finally step also
        // deletes config itself, so Files.delete throws if that folder holds anything else.
        try {
            if (settings != null) Files.writeString(file, settings);
            new ItemPlacerClient().onInitializeClient();
        } finally {
            Files.deleteIfExists(file);
            Files.delete(file.getParent());
        }
        // The draw list is shared across renders, so draws from earlier frames are cleared first.
        class_310.method_1551().method_1480().draws.clear();
        ((class_5614<layingItemBlockEntity>) class_5616.factories.get(entity.method_11017())).create(null)
                .method_3569(entity, 0, new class_4587(), null, 0, 0);
        return class_310.method_1551().method_1480().draws;
    }

    static Vector3f at(class_918.Draw draw) {
        return draw.matrix().getTranslation(new Vector3f());
    }

    static float scale(class_918.Draw draw) {
        return draw.matrix().getScale(new Vector3f()).x;
    }

    @Test
    void startRegistersBlockEntityTypeAndRendererWithDefaultSettings() throws Exception {
        class_2960 id = new class_2960("itemplacer", "laying_item");
        assertSame(block, class_7923.field_41175.entries.get(id));
        assertSame(entity.method_11017(), class_7923.field_41181.entries.get(id));
        put(20, APPLE);
        // The default itemSize of 0.5 is the scale of an apple, which is not a block item.
        assertEquals(0.5f, scale(render(null).get(0)), 1e-5);
    }

    @Test
    void useTakesOffTheHitStackAndEmptiesTheBlock() {
        put(20, APPLE);
        put(9, STONE);
        put(11, APPLE);
        entity.subSlots.set(2, true);
        // z 0.95 is nearest the empty south face. y 0.125 then reaches the bottom apple at index
        // 20 and plays one sound; bottom is not split, so its quarter 2 does not count.
        assertEquals(class_1269.field_5814, use(0.5, 0.5, 0.95));
        assertEquals(class_1269.field_5812, use(0.5, 0.125, 0.5));
        assertEquals(List.of(class_3417.field_14875), world.sounds);
        use(0.95, 0.7, 0.3);
        assertEquals(List.of(APPLE, APPLE), dropped());
        assertTrue(entity.subSlots.get(2));
        // z 0.3 adds 1 and y 0.3 adds nothing, giving quarter 1, index 9. Once every slot is empty
        // the block turns to air and east loses its split.
        use(0.95, 0.3, 0.3);
        assertEquals(List.of(APPLE, APPLE, STONE), dropped());
        assertFalse(entity.subSlots.get(2));
        assertSame(class_2246.field_10124, world.method_8320(POS).method_26204());

        // A waterlogged block that empties turns to water instead of air.
        world.method_8501(POS, block.method_9564().method_11657(layingItem.WATERLOGGED, true));
        ((layingItemBlockEntity) world.method_8321(POS)).inv.set(0, new class_1799(APPLE, 1));
        use(0.5, 0.5, 0.95);
        assertSame(class_2246.field_10382, world.method_8320(POS).method_26204());
    }

    @Test
    void breakingDropsEveryStackAndClearsTheEntity() {
        put(0, APPLE);
        put(23, STONE);
        world.method_8501(POS, class_2246.field_10124.method_9564());
        assertEquals(List.of(APPLE, STONE), dropped());
        assertTrue(entity.isEmpty());
    }

    @Test
    void outlineHasOnePlatePerOccupiedFace() {
        // With nothing laid, the outline is still the bottom plate, 1/8 thick and inset 1/8 at the
        // sides.
        assertEquals(List.of(List.of(0.125, 0.0, 0.125, 0.875, 0.125, 0.875)), block.method_9530(null, world, POS, null).boxes());
        put(0, APPLE);
        put(19, APPLE);
        // Index 0 is south, giving the plate at z 0.875 to 1, and 19 is up, at y 0.875 to 1; the
        // bottom plate no longer appears.
        assertEquals(List.of(List.of(0.125, 0.125, 0.875, 0.875, 0.875, 1.0), List.of(0.125, 0.875, 0.125, 0.875, 1.0, 0.875)),
                block.method_9530(null, world, POS, null).boxes());
    }

    @Test
    void waterloggedBlockHoldsStillWaterAndKeepsItFlowing() {
        class_2680 dry = block.method_9564();
        class_2680 wet = dry.method_11657(layingItem.WATERLOGGED, true);
        assertFalse(dry.method_11654(layingItem.WATERLOGGED));
        assertNotEquals(class_3612.field_15910, block.method_9545(dry).fluid());
        assertEquals(class_3612.field_15910.method_15729(false), block.method_9545(wet));
        // Only a waterlogged state schedules a fluid tick at POS on a neighbour update.
        block.method_9559(dry, class_2350.field_11036, dry, world, POS, POS);
        assertEquals(List.of(), world.fluidTicks);
        block.method_9559(wet, class_2350.field_11036, dry, world, POS, POS);
        assertEquals(List.of(POS), world.fluidTicks);
    }

    @Test
    void saveAndLoadKeepItemsRotationsAndSplitFlags() {
        put(5, APPLE);
        entity.rotations.set(6, 0f);
        entity.subSlots.set(1, true);
        class_2487 nbt = entity.method_38244();
        // A rotation of 0 is not written.
        assertFalse(nbt.containsKey("rot6"));
        layingItemBlockEntity loaded = new layingItemBlockEntity(POS, null);
        loaded.inv.set(0, new class_1799(STONE, 1));
        loaded.method_11014(nbt);
        assertSame(APPLE, loaded.inv.get(5).method_7909());
        // Loading cleared slot 0, which the saved NBT does not hold, so the load does not merge
        // into the stacks already there.
        assertTrue(loaded.inv.get(0).method_7960());
        assertEquals(entity.rotations, loaded.rotations);
        assertEquals(entity.subSlots, loaded.subSlots);
    }

    @Test
    void updatePacketCarriesFullNbtAndOnlyTheServerMarksForResending() {
        put(5, APPLE);
        assertEquals(entity.method_38244(), ((class_2622) entity.method_38235()).method_11290());
        // The server world records POS as marked; on the client world the same call only has to
        // run without throwing.
        entity.method_5431();
        assertEquals(Set.of(POS), world.method_14178().marked);
        class_1937 client = new class_1937(true);
        client.method_8501(POS, block.method_9564());
        ((layingItemBlockEntity) client.method_8321(POS)).method_5431();
    }

    @Test
    void renderDrawsWholeAndSplitFacesScaledAndLit() throws Exception {
        world.blockLight = 3;
        world.skyLight = 10;
        put(0, APPLE);
        put(4, STONE);
        entity.subSlots.set(4, true);
        for (int j = 0; j < 4; j++) put(16 + j, j < 3 ? APPLE : STONE);
        List<Quaternionf> shared = layingItemBER.orientations.stream().map(Quaternionf::new).toList();
        List<class_918.Draw> draws = render("blockSize=0.75\nitemSize=0.25");
        assertEquals(new Vector3f(0.5f, 0.5f, 0.975f), at(draws.get(0)));
        assertEquals(0.25f, scale(draws.get(0)), 1e-5);
        assertEquals(0.75f, scale(draws.get(1)), 1e-5);
        // With blockSize 0.75 the north stone sits at z 0.025 + 0.75 × 0.25 − 0.025 = 0.1875,
        // against 0.025 with oldRendering below.
        assertEquals(0.025f + 0.75f * 0.25f - 0.025f, at(draws.get(1)).z, 1e-5);
        // Block light 3 goes into bits 4 and up and sky light 10 into bits 20 and up: 48 +
        // 10485760 = 10485808.
        assertEquals(3 << 4 | 10 << 20, draws.get(1).light());
        // Up is split: quarter 0 is at x 0.75 z 0.25, quarter 1 (low x) at x 0.25, and quarter 2
        // (high z) at z 0.75, all at y 0.975. Quarter scales divide by 1.75, so 0.25 gives about
        // 0.143 and 0.75 about 0.429.
        float[] x = {0.75f, 0.25f, 0.75f}, z = {0.25f, 0.25f, 0.75f};
        for (int j = 0; j < 3; j++) assertEquals(new Vector3f(x[j], 0.975f, z[j]), at(draws.get(2 + j)));
        assertEquals(0.25f / 1.75f, scale(draws.get(2)), 1e-5);
        assertEquals(0.75f / 1.75f, scale(draws.get(5)), 1e-5);
        assertEquals(6, draws.size());
        // Rendering must leave the shared orientations unchanged, so the copy taken beforehand
        // compares equal.
        assertEquals(shared, layingItemBER.orientations);
    }

    @Test
    void rotateAddsWithoutWrappingAndTurnsTheDraw() throws Exception {
        put(4, STONE);
        class_918.Draw standing = render("oldRendering=true").get(0);
        assertEquals(0.025f, at(standing).z, 1e-5);
        // The stored 23 plus 350 gives 373, not reduced by 360.
        entity.rotate(350, 4);
        assertEquals(373f, entity.rotations.get(4));
        assertNotEquals(standing.matrix(), render("oldRendering=true").get(0).matrix());
    }

    @Test
    void slotAndSubSlotFollowTheNearestFaceAndItsQuarter() {
        // x, y, z in the block, its face slot and quarter; the last is the top of the bottom plate.
        double[][] cases = {{0.3, 0.7, 0.95, 0, 3}, {0.3, 0.3, 0.05, 1, 1}, {0.95, 0.7, 0.3, 2, 3},
            {0.05, 0.7, 0.7, 3, 2}, {0.3, 0.95, 0.7, 4, 3}, {0.3, 0.125, 0.3, 5, 1}};
        for (double[] c : cases) {
            // For example, 0.05, 0.7, 0.7 is 0.05 from west, so slot 3; z 0.7 is not below 0.5 and
            // adds nothing, while y 0.7 adds 2, giving quarter 2.
            assertEquals((int) c[3], ItemPlacerCommon.getSlot(hit(c[0], c[1], c[2]), world));
            assertEquals((int) c[4], ItemPlacerCommon.getSubSlot(hit(c[0], c[1], c[2])));
        }
        assertSame(class_2350.field_11036, ItemPlacerCommon.intToDir(4));
        for (int i = 0; i < 6; i++) assertEquals(i, ItemPlacerCommon.dirToInt(ItemPlacerCommon.intToDir(i)));
    }

    @Test
    void emptinessOfTheEntityAndItsFaces() {
        assertTrue(entity.isEmpty());
        put(7, APPLE);
        // Index 7 is face 1, quarter 3. is1InSlot(1) is false with that quarter alone, true with
        // quarters 0, 1 and 3, and false again with all four.
        assertFalse(entity.isEmpty() || entity.isSlotEmpty(1) || entity.is1InSlot(1));
        assertTrue(entity.isSlotEmpty(0) && entity.isSlotEmpty(2));
        put(4, APPLE);
        put(5, APPLE);
        assertTrue(entity.is1InSlot(1));
        put(6, APPLE);
        assertFalse(entity.is1InSlot(1));
    }
}
