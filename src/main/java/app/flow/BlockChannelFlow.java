/*
 * A ChannelFlow whose producer is a supplied two-argument block, called with the producer scope
 * and the continuation. Fusing with a new context, capacity or overflow builds another instance
 * around the same block, so the block is shared between the fused flows.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ProducerScope;

import internal.ChannelFlow;

import channels.BufferOverflow;

import coroutine.ArityLambda;

import intrinsics.CoroutineSingletons;

import core.Unit;

public class BlockChannelFlow extends ChannelFlow {
    public final ArityLambda block;

    public BlockChannelFlow(Function2 block, CoroutineContext context, int capacity, BufferOverflow overflow) {
        super(context, capacity, overflow);
        this.block = (ArityLambda)block;
    }

    @Override
    public Object produce(ProducerScope scope, Continuation continuation) {
        Object result = ((Function2)this.block).invoke(scope, continuation);
        // If the block suspends, the suspension marker is passed up. Any other result ends
        // production as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public ChannelFlow fuseWith(CoroutineContext context, int capacity, BufferOverflow overflow) {
        return new BlockChannelFlow((Function2)this.block, context, capacity, overflow);
    }

    @Override
    public final String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }
}
