/*
 * Maps KeyValueEntry objects onto rows of the "BeanRealmFavVideos" Realm table, which has the
 * string columns videoId, title and description. copyOrUpdate writes a source object's values into
 * a new row and wraps that row in a proxy. Before constructing the proxy it fills the BaseRealm.k
 * context that realm$injectObjectContext binds from. Getters and setters then read and write the
 * bound row through the column indices held in ColumnInfo. equals, hashCode and toString work from
 * the bound realm, table and row.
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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import app.video.model.KeyValueEntry;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealmFavVideosProxy extends KeyValueEntry
    implements RealmObjectProxy, RealmFavVideosInterface {

  public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

  public ColumnInfo columnInfo;
  public ProxyState<KeyValueEntry> proxyState;

  public RealmFavVideosProxy() {
    proxyState.a = false;
  }


  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 3 matches the three properties added below and the super(3) in ColumnInfo, so adding a
    // column means changing all three places.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BeanRealmFavVideos", 3, 0);
    builder.a("videoId", RealmFieldType.STRING, false, false, false);
    builder.a("title", RealmFieldType.STRING, false, false, false);
    builder.a("description", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

  public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ColumnInfo(schemaInfo);
  }


  /**
   * Returns one of three things: the object itself when it is an unfrozen proxy with the same
   * d.c_4 string, the proxy already cached for it, or a proxy over a newly inserted row built from
   * its getter values.
   */
  public static KeyValueEntry copyOrUpdate(Realm realm, ColumnInfo columnInfo, KeyValueEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // an object that already belongs to this realm is returned as it is
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      // A frozen object, or a proxy whose state holds no realm, skips these checks and is copied
      // as a new row. A c_4 mismatch, compared with !=, throws instead of copying.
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
    // Checking cache first means one source object passed twice with the same map yields one
    // proxy, not a second row.
    RealmObjectProxy realmModel = cache.get(object);
    if (realmModel != null) {
      return (KeyValueEntry) realmModel;
    }

    KeyValueEntry realmObject = (KeyValueEntry) cache.get(object);
      if (realmObject != null) {
        return realmObject;
      } else {
        Table table = realm.l.b(KeyValueEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.a(columnInfo.videoIdIndex, object.getVideoId());
        builder.a(columnInfo.titleIndex, object.getTitle());
        builder.a(columnInfo.descriptionIndex, object.getDescription());
        UncheckedRow row = builder.a();
        BaseRealm.RealmObjectContext rowContext = BaseRealm.k.get();
        RealmSchema schema = realm.o();
        schema.a();
        // The new proxy's column info comes from the realm schema's lookup for KeyValueEntry, not
        // from the columnInfo parameter. realm$injectObjectContext later casts it to this class's
        // ColumnInfo.
        io.realm.internal.ColumnInfo rowColumnInfo = schema.f.a(KeyValueEntry.class);
        List<String> excludeFields = Collections.emptyList();
        // All five context values must be set before the proxy is built, because
        // realm$injectObjectContext() reads columnInfo, row and realm from this context.
        rowContext.a = realm;
        rowContext.b = row;
        rowContext.c = rowColumnInfo;
        rowContext.d = false;
        rowContext.e = excludeFields;
        RealmFavVideosProxy createdCopy = new RealmFavVideosProxy();
        // Caching keeps the source-to-proxy mapping for later calls with this map. rowContext.a()
        // is called only after the proxy has been built from the context values.
        cache.put(object, createdCopy);
        rowContext.a();
        return createdCopy;
      }
  }

  /**
   * Calls i() on the bound realm before reading, then returns the string at videoIdIndex of the
   * bound row. getTitle and getDescription repeat these steps with their own index.
   */
  @Override
  public String getVideoId() {
    proxyState.c.i();
    return proxyState.b.h(columnInfo.videoIdIndex);
  }

  /**
   * When proxyState.a is true, nothing is written unless proxyState.d is also true; in that case
   * the value goes through the row's table at row index m(). Proxies made by copyOrUpdate get d =
   * false from the context, so this path writes nothing for them. Otherwise i() is called on the
   * realm and the row is written directly. In both paths a null value takes its own call instead
   * of being passed as the value.
   */
  @Override
  public void setVideoId(String value) {
    if (proxyState.a) {
      if (!proxyState.d) {
        return;
      }
      Row row = proxyState.b;
      if (value == null) {
        row.i().a(columnInfo.videoIdIndex, row.m(), true);
        return;
      }
      row.i().a(columnInfo.videoIdIndex, row.m(), value, true);
      return;
    }

    proxyState.c.i();
    if (value == null) {
      proxyState.b.b(columnInfo.videoIdIndex);
      return;
    }
    proxyState.b.a(columnInfo.videoIdIndex, value);
  }

  @Override
  public String getTitle() {
    proxyState.c.i();
    return proxyState.b.h(columnInfo.titleIndex);
  }

  /**
   * Same two paths as setVideoId, applied to titleIndex.
   */
  @Override
  public void setTitle(String value) {
    if (proxyState.a) {
      if (!proxyState.d) {
        return;
      }
      Row row = proxyState.b;
      if (value == null) {
        row.i().a(columnInfo.titleIndex, row.m(), true);
        return;
      }
      row.i().a(columnInfo.titleIndex, row.m(), value, true);
      return;
    }

    proxyState.c.i();
    if (value == null) {
      proxyState.b.b(columnInfo.titleIndex);
      return;
    }
    proxyState.b.a(columnInfo.titleIndex, value);
  }

  @Override
  public String getDescription() {
    proxyState.c.i();
    return proxyState.b.h(columnInfo.descriptionIndex);
  }

  /**
   * Same two paths as setVideoId, applied to descriptionIndex.
   */
  @Override
  public void setDescription(String value) {
    if (proxyState.a) {
      if (!proxyState.d) {
        return;
      }
      Row row = proxyState.b;
      if (value == null) {
        row.i().a(columnInfo.descriptionIndex, row.m(), true);
        return;
      }
      row.i().a(columnInfo.descriptionIndex, row.m(), value, true);
      return;
    }

    proxyState.c.i();
    if (value == null) {
      proxyState.b.b(columnInfo.descriptionIndex);
      return;
    }
    proxyState.b.a(columnInfo.descriptionIndex, value);
  }

  @Override
  public void realm$injectObjectContext() {
    // binds this proxy to the realm, row and column info of the current object context
    if (proxyState != null) {
      return;
    }
    // Only the first call reaches this point, so a bound proxy keeps its realm and row even if the
    // context is later refilled for another object. context.c must hold this class's ColumnInfo or
    // the cast below throws ClassCastException.
    BaseRealm.RealmObjectContext context = BaseRealm.k.get();
    columnInfo = (ColumnInfo) context.c;
    proxyState = new ProxyState<KeyValueEntry>(this);
    proxyState.c = context.a;
    proxyState.b = context.b;
    proxyState.d = context.d;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * True only for another RealmFavVideosProxy with an equal d.c_4 string, q() result, version ID,
   * table name and row index. A plain KeyValueEntry with identical values compares unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;

    if (RealmFavVideosProxy.class == o.getClass()) {
      RealmFavVideosProxy aFavVideos = (RealmFavVideosProxy)o;
      BaseRealm realm = proxyState.c;
      BaseRealm otherRealm = aFavVideos.proxyState.c;
      String path = realm.d.c_4;
      String otherPath = otherRealm.d.c_4;
      if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
      if (realm.q() != otherRealm.q()) return false;
      if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;
      String tableName = proxyState.b.i().c();
      String otherTableName = aFavVideos.proxyState.b.i().c();
      if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
      if (proxyState.b.m() != aFavVideos.proxyState.b.m()) return false;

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
    // The XOR folds the high 32 bits of the row index into the low ones before the int cast; for
    // example, 4294967297 becomes 4294967296, which casts to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // An object that fails RealmObject.isValid prints "Invalid object" and no column is read.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }

    // A valid proxy prints like BeanRealmFavVideos =
    // proxy[{videoId:abc},{title:null},{description:clip}]. Null columns appear as the text null,
    // and each non-null getter is called twice.
    StringBuilder stringBuilder = new StringBuilder("BeanRealmFavVideos = proxy[");
    stringBuilder.append("{videoId:");
    stringBuilder.append(getVideoId() != null ? getVideoId() : "null").append("}");
    stringBuilder.append(",");

    stringBuilder.append("{title:");
    stringBuilder.append(getTitle() != null ? getTitle() : "null").append("}");
    stringBuilder.append(",");

    stringBuilder.append("{description:");
    stringBuilder.append(getDescription() != null ? getDescription() : "null").append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Holds one column index per property, each obtained from a(...) with the property name and the
   * "BeanRealmFavVideos" object schema, so these names must match those in
   * createExpectedObjectSchemaInfo.
   */
  public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
    public long videoIdIndex;
    public long titleIndex;
    public long descriptionIndex;

    public ColumnInfo(OsSchemaInfo schemaInfo) {
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("BeanRealmFavVideos");
      videoIdIndex = a("videoId", "videoId", objectSchemaInfo);
      titleIndex = a("title", "title", objectSchemaInfo);
      descriptionIndex = a("description", "description", objectSchemaInfo);
    }

    /**
     * Copies the three indices from src into dst. Both arguments must be this ColumnInfo type or
     * the casts throw ClassCastException.
     */
    @Override
    public final void a(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
    final ColumnInfo srcInfo = (ColumnInfo) src;
    final ColumnInfo dstInfo = (ColumnInfo) dst;
    dstInfo.videoIdIndex = srcInfo.videoIdIndex;
    dstInfo.titleIndex = srcInfo.titleIndex;
    dstInfo.descriptionIndex = srcInfo.descriptionIndex;
    }
  }
}
