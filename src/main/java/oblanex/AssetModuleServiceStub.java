package oblanex;

import v2.BinderStub;

/**
 * A {@link BinderStub} base for a local implementation of {@link AssetModuleService}.
 */

public abstract class AssetModuleServiceStub extends BinderStub implements
    AssetModuleService {

  public static final int flags;

  static {
    flags = 0;
  }

  protected AssetModuleServiceStub() {
    // A local stub with no remote binder and value 0.
    super(null, 0);
  }
}
