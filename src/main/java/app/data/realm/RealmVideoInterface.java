package app.data.realm;

/**
 * Getters for the eight VideoEntry columns; getId returns the sequential local id.
 */
public interface RealmVideoInterface {

  /**
   * This is the local sequential id. The server's own id is getVideoId.
   */
  public int getId();

  public String getCatId();

  public String getDescription();

  public String getCreated();

  public String getTitle();

  public String getQuery();

  public String getVideoId();

  public String getRegionCode();
}
