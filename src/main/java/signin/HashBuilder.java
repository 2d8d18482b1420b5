/*
 * Accumulates a 31-multiplier hash starting at 1, where null and false add 0: addBoolean(true)
 * gives 32, then addObject(null) gives 992.
 */
package signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HashBuilder {
    public int hash = 1;

    @NonNull
    public final HashBuilder addObject(@Nullable Object obj) {
        hash = (hash * 31) + (obj == null ? 0 : obj.hashCode());
        return this;
    }

    @NonNull
    public final HashBuilder addBoolean(boolean value) {
        hash = (hash * 31) + (value ? 1 : 0);
        return this;
    }
}
