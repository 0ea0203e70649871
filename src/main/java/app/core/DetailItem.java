/*
 * A plain immutable holder of three strings for one detail cell. All three are shown as given,
 * with no formatting done here.
 */
package app.core;

/**
 * One detail of a welcome info card (WelcomeInfoCards.detailsRow): an emoji icon, its value (a
 * number with its unit, or a word) and the label under the value.
 */
public final class DetailItem {
    public final String icon;
    public final String value;
    public final String label;

    public DetailItem(String icon, String value, String label) {
        this.icon = icon;
        this.value = value;
        this.label = label;
    }
}
