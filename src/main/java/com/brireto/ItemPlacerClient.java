/*
 * Reads four rendering settings from config/itemplacer.properties, relative to the working
 * directory. Each setting falls back to its own default. It then registers, under the laying-item
 * block entity type, a renderer factory whose renderers pass those values to layingItemBER's
 * render on every frame. The values are fixed when this runs, so a later edit of the file reaches
 * only renderers made by a later call.
 */
package com.brireto;

import com.brireto.ber.layingItemBER;
import com.brireto.blocks.layingItemBlockEntity;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5616;

/**
 * The mod's client start: reads config/itemplacer.properties and registers the renderer of the
 * laying-item block entity with those settings.
 */
public class ItemPlacerClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        Properties settings = new Properties();
        try (Reader reader = Files.newBufferedReader(Path.of("config", "itemplacer.properties"))) {
            settings.load(reader);
        } catch (IOException e) {
            // A missing file keeps every default.
        }
        // A value that is not a number throws NumberFormatException, and the catch above does not
        // cover it.
        float absoluteSize = Float.parseFloat(settings.getProperty("absoluteSize", "1.0"));
        float blockSize = Float.parseFloat(settings.getProperty("blockSize", "0.5"));
        float itemSize = Float.parseFloat(settings.getProperty("itemSize", "0.5"));
        boolean oldRendering = Boolean.parseBoolean(settings.getProperty("oldRendering", "false"));

        // Needs ItemPlacerCommon.onInitialize to have run first, because the supplier only reads
        // the field that method sets and gives null before that.
        class_5616.method_32144(ItemPlacerCommon.LAYING_ITEM_BLOCK_ENTITY.get(), ctx -> new layingItemBER(ctx) {
            @Override
            public void method_3569(layingItemBlockEntity entity, float tickDelta, class_4587 matrices,
                    class_4597 vertexConsumers, int light, int overlay) {
                render(entity, tickDelta, matrices, vertexConsumers, light, overlay, absoluteSize, blockSize, itemSize, oldRendering);
            }
        });
    }
}
