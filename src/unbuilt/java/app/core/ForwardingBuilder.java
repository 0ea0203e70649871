/*
 * Passes its cu0 backend straight to the au0 constructor and adds no members.
 */
package app.core;

public final class ForwardingBuilder extends dramerex.au0 {
    public ForwardingBuilder(dramerex.cu0 backend) {
        super(backend);
    }
}
