package oblanex;

/**
 * Supplies a result.
 *
 * @param <R> the result type
 */
public interface ResultSupplier<R> {
  /** Returns the result. */
  R get();
}
