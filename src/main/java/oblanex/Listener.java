package oblanex;

/** Callback without arguments. */
public interface Listener {

  /** Invokes the callback. */
  void invoke();
}
