// Stand-in for ObjectBox (not served / no Arm native library): a minimal, working replacement written from the app's callers.
package io.objectbox;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the model (entities and properties with their ids and uids) that MyObjectBox hands to BoxStoreBuilder.
 * The bytes are the model as UTF-8 JSON; BoxStore reads them back to check the entity metadata ({@code Xxx_})
 * against the model and to learn the names of the id properties.
 */
public class ModelBuilder {
    static final Charset UTF8 = Charset.forName("UTF-8");
    static final int MODEL_VERSION = 2;

    /** The model as written by build() and read by BoxStore (Gson fills these fields). */
    static final class Model {
        int modelVersion = MODEL_VERSION;
        String name = "default";
        Integer lastEntityId;
        long lastEntityUid;
        Integer lastIndexId;
        long lastIndexUid;
        Integer lastRelationId;
        long lastRelationUid;
        List<ModelEntity> entities = new ArrayList<>();
    }

    static final class ModelEntity {
        String name;
        int id;
        long uid;
        int lastPropertyId;
        long lastPropertyUid;
        int flags;
        List<ModelProperty> properties = new ArrayList<>();
    }

    static final class ModelProperty {
        String name;
        int type;
        int id;
        long uid;
        int flags;
        int indexId;
        long indexUid;
    }

    private final Model model = new Model();
    private boolean built;

    public EntityBuilder entity(String name) {
        checkNotBuilt();
        return new EntityBuilder(name);
    }

    public ModelBuilder lastEntityId(int id, long uid) {
        model.lastEntityId = id;
        model.lastEntityUid = uid;
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        model.lastIndexId = id;
        model.lastIndexUid = uid;
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        model.lastRelationId = id;
        model.lastRelationUid = uid;
        return this;
    }

    public byte[] build() {
        checkNotBuilt();
        built = true;
        return new Gson().toJson(model).getBytes(UTF8);
    }

    static Model parse(byte[] bytes) {
        return new Gson().fromJson(new String(bytes, UTF8), Model.class);
    }

    private void checkNotBuilt() {
        if (built) {
            throw new IllegalStateException("Model has already been built");
        }
    }

    public class EntityBuilder {
        private final ModelEntity entity = new ModelEntity();
        private boolean done;

        EntityBuilder(String name) {
            entity.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            entity.id = id;
            entity.uid = uid;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            entity.lastPropertyId = id;
            entity.lastPropertyUid = uid;
            return this;
        }

        public EntityBuilder flags(int flags) {
            entity.flags = flags;
            return this;
        }

        /** type: the model's property type code (1 bool, 5 int, 6 long, 8 double, 9 string ...). */
        public PropertyBuilder property(String name, int type) {
            if (done) {
                throw new IllegalStateException("Entity " + entity.name + " is already done");
            }
            ModelProperty property = new ModelProperty();
            property.name = name;
            property.type = type;
            entity.properties.add(property);
            return new PropertyBuilder(property);
        }

        public ModelBuilder entityDone() {
            if (!done) {
                done = true;
                model.entities.add(entity);
            }
            return ModelBuilder.this;
        }
    }

    public static class PropertyBuilder {
        private final ModelProperty property;

        PropertyBuilder(ModelProperty property) {
            this.property = property;
        }

        public PropertyBuilder id(int id, long uid) {
            property.id = id;
            property.uid = uid;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            property.flags = flags;
            return this;
        }

        public PropertyBuilder indexId(int indexId, long indexUid) {
            property.indexId = indexId;
            property.indexUid = indexUid;
            return this;
        }
    }
}
