/*
 * Holds a ConfigEntry and a ListNode in final fields set by the constructor.
 */
package app.core;

public final class ConfigPair {

    public final ConfigEntry first;
    public final ListNode second;

    public ConfigPair(ConfigEntry first, ListNode second) {
        this.first = first;
        this.second = second;
    }
}
