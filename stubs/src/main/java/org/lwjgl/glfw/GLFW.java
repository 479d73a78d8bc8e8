// Stand-in for LWJGL's GLFW: answers the mouse state that the console sets (a real GLFW needs a window and a mouse).
package org.lwjgl.glfw;

public class GLFW {
    public static final int GLFW_RELEASE = 0, GLFW_PRESS = 1, GLFW_MOUSE_BUTTON_RIGHT = 1, GLFW_KEY_H = 72, GLFW_KEY_O = 79, GLFW_KEY_V = 86;
    public static final boolean[] mouseButtons = new boolean[8];

    public static int glfwGetMouseButton(long window, int button) { return mouseButtons[button] ? GLFW_PRESS : GLFW_RELEASE; }
}
