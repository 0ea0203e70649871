/*
 * Single-method callback taking a qo3 value and a suspend lambda.
 */
package app.core;

import dramerex.qo3;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface SuspendCallback {
    public abstract Object invoke(qo3 qo3Var, SuspendLambda suspendLambda);
}
