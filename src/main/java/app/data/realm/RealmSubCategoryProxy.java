/*
 * Maps SubCategoryEntry objects onto rows of the "BeanRealmSubCategory" Realm table, which has
 * five string columns and treats id as the primary key. When update is set and a row with the
 * source's id exists, copyOrUpdate reuses that row; otherwise it inserts a new one. In both cases
 * it fills the BaseRealm.k context before constructing the proxy, so realm$injectObjectContext can
 * bind it. Getters and setters then work on the bound row through ColumnInfo's indices, except
 * that setId throws unless proxyState.a is true. equals, hashCode and toString work from the bound
 * realm, table and row.
 */
package app.data.realm;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import app.video.model.SubCategoryEntry;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealmSubCategoryProxy extends SubCategoryEntry
    implements RealmObjectProxy, RealmSubCategoryInterface {

  public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

  public ColumnInfo columnInfo;
  public ProxyState<SubCategoryEntry> proxyState;

  public RealmSubCategoryProxy() {
    proxyState.a = false;
  }


  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // id is the only property whose first flag is true, and it is the column copyOrUpdate searches
    // by. The 5 matches the five properties and the super(5) in ColumnInfo.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BeanRealmSubCategory", 5, 0);
    builder.a("id", RealmFieldType.STRING, true, false, false);
    builder.a("cat_id", RealmFieldType.STRING, false, false, false);
    builder.a("name", RealmFieldType.STRING, false, false, false);
    builder.a("keyword", RealmFieldType.STRING, false, false, false);
    builder.a("image", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

  public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ColumnInfo(schemaInfo);
  }


  /**
   * Returns the first of these that applies: the object itself when it is an unfrozen proxy with
   * the same d.c_4 string, the proxy cached for it, a proxy over the existing row with the same id
   * when update is true, or a proxy over a newly inserted row.
   */
  public static SubCategoryEntry copyOrUpdate(Realm realm, ColumnInfo columnInfo, SubCategoryEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // an object that already belongs to this realm is returned as it is
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      // Frozen objects and proxies whose state holds no realm skip these checks and are copied
      // like plain objects. A c_4 mismatch, compared with !=, throws.
      if (objectProxy.realmGet$proxyState().c != null) {
        BaseRealm otherRealm = objectProxy.realmGet$proxyState().c;
        if (otherRealm.c_4 != realm.c_4) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.d.c_4.equals(realm.d.c_4)) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
    // A source already in cache gets its earlier proxy back, so passing one object twice with the
    // same map yields one proxy rather than a second copy.
    RealmObjectProxy realmModel = cache.get(object);
    if (realmModel != null) {
      return (SubCategoryEntry) realmModel;
    }

    RealmSubCategoryProxy realmObjectCopy = null;
    if (update) {
      // look up an existing row by primary key; without one a new object is created
      Table table = realm.l.b(SubCategoryEntry.class);
      long pkColumnIndex = columnInfo.idIndex;
      String value = object.getId();
      long rowIndex;
      // A null id is searched with nativeFindFirstNull, so a source without an id can match an
      // existing row whose id is null. Any other id must match exactly as a string.
      if (value == null) {
        rowIndex = Table.nativeFindFirstNull(table.b, pkColumnIndex);
      } else {
        rowIndex = Table.nativeFindFirstString(table.b, pkColumnIndex, value);
      }
      // Clearing update sends a missing key down the insert path below. For example, an id "42"
      // with no row yields a new row, while an id found at row index 3 yields a proxy over that
      // row.
      if (rowIndex == Table.NO_MATCH) {
        update = false;
      } else {
        // The finally block makes objectContext.a() run even if building or caching the proxy
        // throws.
        try {
          UncheckedRow row = table.c(rowIndex);
          List<String> excludeFields = Collections.emptyList();
          objectContext.a = realm;
          objectContext.b = row;
          // This path puts the columnInfo parameter into the context, whereas the insert path uses
          // the column info from the realm schema's lookup.
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = excludeFields;
          realmObjectCopy = new RealmSubCategoryProxy();
          cache.put(object, realmObjectCopy);
        } finally {
          objectContext.a();
        }
      }
    }

    // On a match, all five source values, including the id that was searched for, are handed to an
    // OsObjectBuilder on the same table and builder.i() is called. The returned proxy is the one
    // built over the existing row above.
    if (update) {
      Table table = realm.l.b(SubCategoryEntry.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.a(columnInfo.idIndex, object.getId());
      builder.a(columnInfo.catIdIndex, object.getCatId());
      builder.a(columnInfo.nameIndex, object.getName());
      builder.a(columnInfo.keywordIndex, object.getKeyword());
      builder.a(columnInfo.imageIndex, object.getImage());
      builder.i();
      return realmObjectCopy;
    } else {
      SubCategoryEntry aSubCategory = (SubCategoryEntry) cache.get(object);
      if (aSubCategory != null) {
        return aSubCategory;
      } else {
        Table table = realm.l.b(SubCategoryEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.a(columnInfo.idIndex, object.getId());
        builder.a(columnInfo.catIdIndex, object.getCatId());
        builder.a(columnInfo.nameIndex, object.getName());
        builder.a(columnInfo.keywordIndex, object.getKeyword());
        builder.a(columnInfo.imageIndex, object.getImage());
        UncheckedRow row = builder.a();
        BaseRealm.RealmObjectContext rowContext = BaseRealm.k.get();
        RealmSchema schema = realm.l;
        schema.a();
        // The proxy's column info comes from the schema lookup for SubCategoryEntry.
        // realm$injectObjectContext later casts it to this class's ColumnInfo.
        io.realm.internal.ColumnInfo rowColumnInfo = schema.f.a(SubCategoryEntry.class);
        List<String> excludeFields = Collections.emptyList();
        // The context must hold realm, row, column info and the exclude list before the proxy is
        // built, because realm$injectObjectContext() binds from it.
        rowContext.a = realm;
        rowContext.b = row;
        rowContext.c = rowColumnInfo;
        rowContext.d = false;
        rowContext.e = excludeFields;
        RealmSubCategoryProxy createdCopy = new RealmSubCategoryProxy();
        // The source is cached so repeat calls with this map find this proxy. rowContext.a() runs
        // only after the proxy has been built from the context values.
        cache.put(object, createdCopy);
        rowContext.a();
        return createdCopy;
      }
    }
  }

  /**
   * Calls i() on the bound realm, then reads the string at idIndex from the bound row. The other
   * getters differ only in the index.
   */
  @Override
  public String getId() {
    proxyState.c.i();
    return proxyState.b.h(columnInfo.idIndex);
  }

  /**
   * When proxyState.a is false, any value, even one equal to the current id, throws RealmException
   * after i() is called, so the id of a stored row cannot be changed through this proxy. When it
   * is true the value is dropped without touching the row.
   */
  @Override
  public void setId(String value) {
    if (proxyState.a) {
      // the primary key is ignored while the object is under construction
    } else {
      proxyState.c.i();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  public String getCatId() {
    proxyState.c.i();
    return proxyState.b.h(columnInfo.catIdIndex);
  }

  /**
   * When proxyState.a is true, nothing is written unless proxyState.d is also true; in that case
   * the value goes through the row's table at row index m(). Proxies built by copyOrUpdate receive
   * d = false from the context, so for them this path writes nothing. Otherwise i() is called and
   * the row is written directly. In both paths a null value takes its own call instead of being
   * passed as the value.
   */
  @Override
  public void setCatId(String value) {
    if (proxyState.a) {
      if (!proxyState.d) {
        return;
      }
      Row row = proxyState.b;
      if (value == null) {
        row.i().a(columnInfo.catIdIndex, row.m(), true);
        return;
      }
      row.i().a(columnInfo.catIdIndex, row.m(), value, true);
      return;
    }

    proxyState.c.i();
    if (value == null) {
      proxyState.b.b(columnInfo.catIdIndex);
      return;
    }
    proxyState.b.a(columnInfo.catIdIndex, value);
  }

  @Override
  public String getName() {
    proxyState.c.i();
    return proxyState.b.h(columnInfo.nameIndex);
  }

  /**
   * Same two paths as setCatId, applied to nameIndex.
   */
  @Override
  public void setName(String value) {
    if (proxyState.a) {
      if (!proxyState.d) {
        return;
      }
      Row row = proxyState.b;
      if (value == null) {
        row.i().a(columnInfo.nameIndex, row.m(), true);
        return;
      }
      row.i().a(columnInfo.nameIndex, row.m(), value, true);
      return;
    }

    proxyState.c.i();
    if (value == null) {
      proxyState.b.b(columnInfo.nameIndex);
      return;
    }
    proxyState.b.a(columnInfo.nameIndex, value);
  }

  @Override
  public String getKeyword() {
    proxyState.c.i();
    return proxyState.b.h(columnInfo.keywordIndex);
  }

  /**
   * Same two paths as setCatId, applied to keywordIndex.
   */
  @Override
  public void setKeyword(String value) {
    if (proxyState.a) {
      if (!proxyState.d) {
        return;
      }
      Row row = proxyState.b;
      if (value == null) {
        row.i().a(columnInfo.keywordIndex, row.m(), true);
        return;
      }
      row.i().a(columnInfo.keywordIndex, row.m(), value, true);
      return;
    }

    proxyState.c.i();
    if (value == null) {
      proxyState.b.b(columnInfo.keywordIndex);
      return;
    }
    proxyState.b.a(columnInfo.keywordIndex, value);
  }

  @Override
  public String getImage() {
    proxyState.c.i();
    return proxyState.b.h(columnInfo.imageIndex);
  }

  /**
   * Same two paths as setCatId, applied to imageIndex.
   */
  @Override
  public void setImage(String value) {
    if (proxyState.a) {
      if (!proxyState.d) {
        return;
      }
      Row row = proxyState.b;
      if (value == null) {
        row.i().a(columnInfo.imageIndex, row.m(), true);
        return;
      }
      row.i().a(columnInfo.imageIndex, row.m(), value, true);
      return;
    }

    proxyState.c.i();
    if (value == null) {
      proxyState.b.b(columnInfo.imageIndex);
      return;
    }
    proxyState.b.a(columnInfo.imageIndex, value);
  }

  @Override
  public void realm$injectObjectContext() {
    // binds this proxy to the realm, row and column info of the current object context
    if (proxyState != null) {
      return;
    }
    // Only the first call reaches this point, so a bound proxy keeps its realm and row even when
    // the context is later refilled for another object. context.c must hold this class's
    // ColumnInfo or the cast below throws ClassCastException.
    BaseRealm.RealmObjectContext context = BaseRealm.k.get();
    columnInfo = (ColumnInfo) context.c;
    proxyState = new ProxyState<SubCategoryEntry>(this);
    proxyState.c = context.a;
    proxyState.b = context.b;
    proxyState.d = context.d;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * True only for another RealmSubCategoryProxy with an equal d.c_4 string, q() result, version
   * ID, table name and row index. A plain SubCategoryEntry with identical values, even the same
   * id, compares unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;

    if (RealmSubCategoryProxy.class == o.getClass()) {
      RealmSubCategoryProxy aSubCategory = (RealmSubCategoryProxy)o;
      BaseRealm realm = proxyState.c;
      BaseRealm otherRealm = aSubCategory.proxyState.c;
      String path = realm.d.c_4;
      String otherPath = otherRealm.d.c_4;
      if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
      if (realm.q() != otherRealm.q()) return false;
      if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;
      String tableName = proxyState.b.i().c();
      String otherTableName = aSubCategory.proxyState.b.i().c();
      if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
      if (proxyState.b.m() != aSubCategory.proxyState.b.m()) return false;

      return true;
    }

    return false;
  }

  /**
   * Uses only the d.c_4 string, the table name and the row index, all of which equals also
   * compares, so equal proxies share a hash code.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.c.d.c_4;
    String tableName = proxyState.b.i().c();
    long rowIndex = proxyState.b.m();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The XOR folds the high 32 bits of the row index into the low ones before the int cast; row
    // index 4294967297 becomes 4294967296, which casts to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // Objects that fail RealmObject.isValid print "Invalid object" and no column is read.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }

    // A valid proxy prints like BeanRealmSubCategory =
    // proxy[{id:7},{cat_id:2},{name:News},{keyword:null},{image:a.png}]. The label uses the column
    // name cat_id rather than the getter name.
    StringBuilder stringBuilder = new StringBuilder("BeanRealmSubCategory = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(getId() != null ? getId() : "null").append("}");
    stringBuilder.append(",");

    stringBuilder.append("{cat_id:");
    stringBuilder.append(getCatId() != null ? getCatId() : "null").append("}");
    stringBuilder.append(",");

    stringBuilder.append("{name:");
    stringBuilder.append(getName() != null ? getName() : "null").append("}");
    stringBuilder.append(",");

    stringBuilder.append("{keyword:");
    stringBuilder.append(getKeyword() != null ? getKeyword() : "null").append("}");
    stringBuilder.append(",");

    stringBuilder.append("{image:");
    stringBuilder.append(getImage() != null ? getImage() : "null").append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Holds one column index per property, each obtained from a(...) with the column name and the
   * "BeanRealmSubCategory" object schema, so the names must match those in
   * createExpectedObjectSchemaInfo. catIdIndex is the index of the column "cat_id".
   */
  public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
    public long idIndex;
    public long catIdIndex;
    public long nameIndex;
    public long keywordIndex;
    public long imageIndex;

    public ColumnInfo(OsSchemaInfo schemaInfo) {
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("BeanRealmSubCategory");
      idIndex = a("id", "id", objectSchemaInfo);
      catIdIndex = a("cat_id", "cat_id", objectSchemaInfo);
      nameIndex = a("name", "name", objectSchemaInfo);
      keywordIndex = a("keyword", "keyword", objectSchemaInfo);
      imageIndex = a("image", "image", objectSchemaInfo);
    }

    /**
     * Copies all five indices from src into dst. Both arguments must be this ColumnInfo type or
     * the casts throw ClassCastException.
     */
    @Override
    public final void a(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
    final ColumnInfo srcInfo = (ColumnInfo) src;
    final ColumnInfo dstInfo = (ColumnInfo) dst;
    dstInfo.idIndex = srcInfo.idIndex;
    dstInfo.catIdIndex = srcInfo.catIdIndex;
    dstInfo.nameIndex = srcInfo.nameIndex;
    dstInfo.keywordIndex = srcInfo.keywordIndex;
    dstInfo.imageIndex = srcInfo.imageIndex;
    }
  }
}
