/*
 * Implements the measurement service by turning each call into a task handed to a shared task
 * dispatcher. Setter and logging methods dispatch and return. Query methods also create a
 * ResultFuture, pass it inside the task and wait on it for a bounded time. When no usable answer
 * comes back they fall back to a default: null, an empty collection, 25 or a locally made id. The
 * dispatcher field is the only state; every method re-reads it and throws NullPointerException if
 * it is null.
 */
package measurement.proxy;

import measurementsdk.SimpleTask;
import measurementsdk.LogEventTask;
import measurementsdk.GetUserPropertiesTask;
import measurementsdk.SetUserIdTask;
import measurementsdk.GetStringTask;
import measurementsdk.GetStringFutureTask;
import measurementsdk.GetUserPropertiesMapTask;
import measurementsdk.GetMaxUserPropertiesTask;
import measurementsdk.ResultFuture;
import measurementsdk.SetConditionalPropertyTask;
import measurementsdk.TaskDispatcher;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import measurementcore.MeasurementService;

public final class MeasurementBridge implements MeasurementService {
    /**
     * Receives every task, and also owns the idCounter that generateId increments when it has to
     * make an id itself.
     */
    public final TaskDispatcher dispatcher;

    public MeasurementBridge(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void setUserId(String str) {
        TaskDispatcher taskDispatcher = this.dispatcher;
        Objects.requireNonNull(taskDispatcher);
        taskDispatcher.dispatch(new SetUserIdTask(taskDispatcher, str, 0));
    }

    @Override
    @Nullable
    public final String getFutureString() {
        TaskDispatcher taskDispatcher = this.dispatcher;
        Objects.requireNonNull(taskDispatcher);
        ResultFuture resultFuture = new ResultFuture();
        // Variant 1 of the future-string task; getCachedString uses variant 0 of the same task
        // type with a much shorter wait.
        taskDispatcher.dispatch(new GetStringFutureTask(taskDispatcher, resultFuture, 1));
        // The calling thread waits here until the future answers or the 500 wait runs out.
        return resultFuture.awaitString(500);
    }

    @Override
    public final void logEvent(String str, @Nullable String other, @Nullable Bundle bundle) {
        TaskDispatcher taskDispatcher = this.dispatcher;
        Objects.requireNonNull(taskDispatcher);
        taskDispatcher.dispatch(new LogEventTask(taskDispatcher, str, other, bundle));
    }

    @Override
    @Nullable
    public final String getAlternateString() {
        TaskDispatcher taskDispatcher = this.dispatcher;
        Objects.requireNonNull(taskDispatcher);
        ResultFuture resultFuture = new ResultFuture();
        taskDispatcher.dispatch(new GetStringTask(taskDispatcher, resultFuture, 1));
        return resultFuture.awaitString(500);
    }

    @Override
    public final List getUserProperties(@Nullable String str, @Nullable String other) {
        TaskDispatcher taskDispatcher = this.dispatcher;
        Objects.requireNonNull(taskDispatcher);
        ResultFuture resultFuture = new ResultFuture();
        taskDispatcher.dispatch(new GetUserPropertiesTask(taskDispatcher, str, other, resultFuture));
        // The bundle answer is unwrapped as a List after the longer 5000 wait; a null from unwrap
        // becomes an empty list, so callers never receive null.
        List list = (List) ResultFuture.unwrap(resultFuture.awaitBundle(5000), List.class);
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    @Nullable
    public final String getString() {
        TaskDispatcher taskDispatcher = this.dispatcher;
        Objects.requireNonNull(taskDispatcher);
        ResultFuture resultFuture = new ResultFuture();
        taskDispatcher.dispatch(new GetStringTask(taskDispatcher, resultFuture, 0));
        return resultFuture.awaitString(500);
    }

    @Override
    public final Map getUserPropertiesMap(@Nullable String str, @Nullable String other, boolean flag) {
        TaskDispatcher taskDispatcher = this.dispatcher;
        Objects.requireNonNull(taskDispatcher);
        ResultFuture resultFuture = new ResultFuture();
        taskDispatcher.dispatch(new GetUserPropertiesMapTask(taskDispatcher, str, other, flag, resultFuture));
        Bundle bundle = resultFuture.awaitBundle(5000);
        // A missing or empty bundle yields an immutable empty map rather than null.
        if (bundle == null || bundle.size() == 0) {
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap(bundle.size());
        for (String key : bundle.keySet()) {
            Object obj = bundle.get(key);
            // Only Double, Long and String values are kept: {a=1.5, b=7L, c=true} gives {a=1.5,
            // b=7L}, and Integer or Boolean entries are dropped.
            if ((obj instanceof Double) || (obj instanceof Long) || (obj instanceof String)) {
                hashMap.put(key, obj);
            }
        }
        return hashMap;
    }

    @Override
    public final void submitString(String str) {
        TaskDispatcher taskDispatcher = this.dispatcher;
        Objects.requireNonNull(taskDispatcher);
        // SimpleTask variant 1 carries a string; submitBundle uses variant 0 with a bundle, and
        // generateId uses variant 2 with a future.
        taskDispatcher.dispatch(new SimpleTask(taskDispatcher, str, 1));
    }

    @Override
    public final void submitBundle(Bundle bundle) {
        TaskDispatcher taskDispatcher = this.dispatcher;
        Objects.requireNonNull(taskDispatcher);
        taskDispatcher.dispatch(new SimpleTask(taskDispatcher, bundle, 0));
    }

    @Override
    public final void setConditionalProperty(String str, String other, Bundle bundle) {
        TaskDispatcher taskDispatcher = this.dispatcher;
        Objects.requireNonNull(taskDispatcher);
        taskDispatcher.dispatch(new SetConditionalPropertyTask(taskDispatcher, str, other, bundle));
    }

    @Override
    public final int getMaxUserProperties(String str) {
        TaskDispatcher taskDispatcher = this.dispatcher;
        Objects.requireNonNull(taskDispatcher);
        ResultFuture resultFuture = new ResultFuture();
        taskDispatcher.dispatch(new GetMaxUserPropertiesTask(taskDispatcher, str, resultFuture));
        // This is the longest wait here, 10000; when no Integer comes back, the count defaults to
        // 25.
        Integer num = (Integer) ResultFuture.unwrap(resultFuture.awaitBundle(10000), Integer.class);
        return num == null ? 25 : num;
    }

    @Override
    public final long generateId() {
        TaskDispatcher taskDispatcher = this.dispatcher;
        Objects.requireNonNull(taskDispatcher);
        ResultFuture resultFuture = new ResultFuture();
        taskDispatcher.dispatch(new SimpleTask(taskDispatcher, resultFuture, 2));
        Long id = (Long) ResultFuture.unwrap(resultFuture.awaitBundle(500), Long.class);
        if (id != null) {
            return id.longValue();
        }
        // no answer in time: build a local value and bump the dispatcher's counter
        return new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++taskDispatcher.idCounter;
    }

    @Override
    @Nullable
    public final String getCachedString() {
        TaskDispatcher taskDispatcher = this.dispatcher;
        Objects.requireNonNull(taskDispatcher);
        ResultFuture resultFuture = new ResultFuture();
        taskDispatcher.dispatch(new GetStringFutureTask(taskDispatcher, resultFuture, 0));
        // This is the shortest wait of any getter, 50, against 500 for the other string getters.
        return resultFuture.awaitString(50);
    }
}
