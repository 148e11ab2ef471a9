// Stand-in for Minecraft's World: one chunk of states, block entities and light, keeping its drops, fluid ticks and sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_1936, class_2791 {
    private final boolean client;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public int blockLight;
    public int skyLight;
    public final List<class_1799> drops = new ArrayList<>();
    public final List<class_2338> fluidTicks = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();

    public class_1937(boolean client) {
        this.client = client;
    }

    public boolean method_8608() {
        return client;
    }

    public class_2791 method_22350(class_2338 pos) {
        return this;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * Always returns true, unlike Minecraft, which returns false when the state does not change.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        states.put(pos, state);
        old.method_26204().method_9536(old, this, pos, state, false);
        if (state.method_26204() instanceof class_2343 provider && !blockEntities.containsKey(pos)) {
            class_2586 entity = provider.method_10123(pos, state);
            entity.method_31662(this);
            blockEntities.put(pos, entity);
        }
        return true;
    }

    public void method_8544(class_2338 pos) {
        blockEntities.remove(pos);
    }

    /**
     * Ignores pos, unlike Minecraft, which reads the light at that position.
     */
    public int method_8314(class_1944 type, class_2338 pos) {
        return type == class_1944.field_9282 ? blockLight : skyLight;
    }

    public void method_39281(class_2338 pos, class_3609 fluid, int delay) {
        fluidTicks.add(pos);
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        sounds.add(sound);
    }

    public void method_8455(class_2338 pos, class_2248 block) {
    }

    public void method_8524(class_2338 pos) {
    }
}
