// Stand-in for Minecraft's ServerChunkManager: remembers the positions marked for resending.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3215 {
    public final Set<class_2338> marked = new HashSet<>();

    public void method_14128(class_2338 pos) {
        marked.add(pos);
    }
}
