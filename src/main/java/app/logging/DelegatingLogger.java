/*
 * Forwards typed values, by index, to a current LogSink, and keeps a stack of earlier sinks so an
 * installed sink can be undone. installSink creates a sink from its class, sets the previous
 * current sink (or, on the first install, the sink given to the constructor) as its fallback, and
 * registers it with the ServiceRegistry. error and warn find their sink lazily through
 * resolveSink, while every put method writes straight to currentSink.
 */
package app.logging;

import logapi.Logger;

import values.ValueArrayType;

import sink.DefaultLogSink;
import sink.LogSink;
import sink.ServiceRegistry;
import sink.ValueType;

import java.util.Stack;

public abstract class DelegatingLogger implements Logger {

    /**
     * Sinks replaced by installSink, most recent on top; restoreSink pops from here.
     */
    private final Stack<LogSink> sinkStack = new Stack<>();

    protected LogSink currentSink;

    protected final ServiceRegistry registry;

    /**
     * The constructor's sink, used once as the fallback of the first installed sink and then
     * cleared.
     */
    private LogSink pendingSink;

    protected DelegatingLogger(ServiceRegistry registry, LogSink sink) {
        this.registry = registry;
        pendingSink = sink;
    }

    /**
     * Tries the current sink, then a DefaultLogSink already in the registry, then installs a new
     * one. A registry hit is returned without becoming currentSink, so the put methods do not see
     * it.
     */
    private LogSink resolveSink() {
        LogSink sink = currentSink;
        if (sink != null) {
            return sink;
        }

        sink = registry.get(DefaultLogSink.class);
        if (sink != null) {
            return sink;
        }

        installSink(DefaultLogSink.class);
        return currentSink;
    }

    protected void installSink(Class<? extends LogSink> type) {
        // 创建日志输出目标。
        LogSink sink;
        try {
            // Class.newInstance needs an accessible no-argument constructor; its checked failures
            // are rethrown as RuntimeException.
            sink = type.newInstance();
        } catch (InstantiationException ex) {
            throw new RuntimeException(ex);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }

        LogSink current = currentSink;
        if (current == null) {
            LogSink pending = pendingSink;
            if (pending != null) {
                sink.setFallback(pending);
                pendingSink = null;
            }
        } else {
            // The replaced sink is pushed and also becomes the new sink's fallback. Example:
            // installing A and then B leaves the stack as [A], B falling back to A, and B current.
            sinkStack.push(current);
            sink.setFallback(currentSink);
        }

        currentSink = sink;
        registry.register(sink);
    }

    @Override
    public void restoreSink() {
        // Example continued: the first call makes A current again; a second call finds the stack
        // empty and sets currentSink to null.
        currentSink = sinkStack.empty() ? null : sinkStack.pop();
    }

    @Override
    public void putValueArray(int index, ValueArrayType[] values) {
        // Like every put method, this needs an installed sink, because it reads currentSink
        // without calling resolveSink.
        currentSink.setValueArray(index, values);
    }

    @Override
    public void putFloat(int index, float value) {
        currentSink.setFloat(index, value);
    }

    @Override
    public void error(String message) {
        resolveSink().log(message);
    }

    @Override
    public void putValue(int index, ValueType value) {
        currentSink.setValue(index, value);
    }

    @Override
    public void putShortArray(int index, short[] values) {
        currentSink.setObject(index, values);
    }

    @Override
    public void putLong(int index, long value) {
        currentSink.setLong(index, value);
    }

    @Override
    public void putFloatArray(int index, float[] values) {
        currentSink.setFloatArray(index, values);
    }

    @Override
    public void putByteArray(int index, byte[] values) {
        currentSink.setByteArray(index, values);
    }

    @Override
    public void putInt(int index, int value) {
        currentSink.setInt(index, value);
    }

    @Override
    public void putDouble(int index, double value) {
        currentSink.setDouble(index, value);
    }

    @Override
    public void putIntArray(int index, int[] values) {
        currentSink.setIntArray(index, values);
    }

    @Override
    public void putShort(int index, short value) {
        // The short is widened to int; putByte, putFlag and putCount use the same int setter.
        currentSink.setInt(index, value);
    }

    @Override
    public void putBytes(int index, byte[] values) {
        // Goes to the same setter as putByteArray.
        currentSink.setByteArray(index, values);
    }

    @Override
    public void putShortBuffer(int index, short[] values) {
        // Array types without a dedicated setter are passed through setObject.
        currentSink.setObject(index, values);
    }

    @Override
    public void putTyped(int index, ValueArrayType value) {
        currentSink.setTypedValue(index, value);
    }

    @Override
    public void putFlag(int index, int value) {
        currentSink.setInt(index, value);
    }

    @Override
    public void putCount(int index, int value) {
        currentSink.setInt(index, value);
    }

    @Override
    public void putDoubleArray(int index, double[] values) {
        currentSink.setDoubleArray(index, values);
    }

    @Override
    public void warn(String message) {
        resolveSink().log(message);
    }

    @Override
    public void putIntBuffer(int index, int[] values) {
        currentSink.setObject(index, values);
    }

    @Override
    public void putByte(int index, byte value) {
        currentSink.setInt(index, value);
    }

    @Override
    public void putLongArray(int index, long[] values) {
        currentSink.setObject(index, values);
    }

}
