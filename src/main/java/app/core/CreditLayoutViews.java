/*
 * Carries five views together as one value, so they can be passed on as a unit. The fields are
 * typed Object, so each user casts a field to the view type it expects.
 */
package app.core;

/**
 * The credit chip's five views (the five-value holder of ServiceHolder, moved here for
 * CreditLayout): first = coin icon, second = credit count, third = go-premium text, fourth =
 * go-premium layout, fifth = offer icon.
 */
public final class CreditLayoutViews {

    /**
     * The fields are mutable, so a holder can be refilled after it is constructed.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    public CreditLayoutViews(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
