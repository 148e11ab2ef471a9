// Stand-in for Minecraft's AbstractBlock: what a block does unless it overrides it, and its Settings.
package net.minecraft;

public abstract class class_4970 {
    /**
     * Null here, where Minecraft gives a full cube.
     */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return null;
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    /**
     * Skips Minecraft's hasBlockEntity check before removing.
     */
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (!state.method_27852(newState.method_26204())) world.method_8544(pos);
    }

    public class_3610 method_9545(class_2680 state) {
        return new class_3610(null, false);
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    /**
     * Null, where Minecraft's default is MODEL.
     */
    public class_2464 method_9604(class_2680 state) {
        return null;
    }

    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }

        /**
         * These Settings record nothing.
         */
        public class_2251 method_9634() {
            return this;
        }

        public class_2251 method_22488() {
            return this;
        }
    }
}
