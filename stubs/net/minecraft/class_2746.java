// Stand-in for Minecraft's BooleanProperty, false by default.
package net.minecraft;

public class class_2746 extends class_2769<Boolean> {
    class_2746() {
        super(false);
    }
}
