// Stand-in for ObjectBox (not served / no Arm native library): a minimal, working replacement written from the app's callers.
package io.objectbox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the model, the entity metadata and where the store lives. BrasavelObjectBoxProvider sets the
 * fields itself and then calls {@code new BoxStore(builder)}.
 */
public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();

    /** The Android (application) context; kept for the caller, the store does not need it. */
    public Object context;
    /** Parent of the default "objectbox" directory, used when {@link #directory} is not set. */
    public File baseDirectory;
    public boolean android;
    /** The directory the store keeps its data file in; no directory means an in-memory store. */
    public File directory;
    /** The seed database file; BrasavelObjectBoxProvider copies it to data.mdb itself. */
    File initialDbFile;

    public BoxStoreBuilder(byte[] model) {
        if (model == null) {
            throw new IllegalArgumentException("Model may not be null");
        }
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    public BoxStoreBuilder initialDbFile(File initialDbFile) {
        this.initialDbFile = initialDbFile;
        return this;
    }
}
