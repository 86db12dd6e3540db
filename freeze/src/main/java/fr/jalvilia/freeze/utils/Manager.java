/*
 * Holds one server-wide freeze flag. The field is static, so every Manager instance reads and
 * writes the same value.
 */
package fr.jalvilia.freeze.utils;

public class Manager {

    private static boolean serverFreeze;

    public void setServerFreeze(boolean value) {
        serverFreeze = value;
    }

    public boolean getServerFreeze() {
        return serverFreeze;
    }
}
