// Stand-in for Minecraft's Inventories: stacks saved by slot under "Items".
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1262 {
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks) {
        Map<Integer, class_1799> items = new HashMap<>();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).method_7960()) items.put(i, stacks.get(i));
        }
        nbt.put("Items", items);
        return nbt;
    }

    /**
     * A slot outside the list throws here, whereas Minecraft's Inventories skips it.
     */
    @SuppressWarnings("unchecked")
    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks) {
        ((Map<Integer, class_1799>) nbt.getOrDefault("Items", Map.of())).forEach((slot, stack) -> stacks.set(slot, stack.method_7972()));
    }
}
