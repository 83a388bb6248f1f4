package app.data.realm;

/**
 * Getters for the five CategoryEntry columns.
 */
public interface RealmCategoryInterface {

  /**
   * Every column is a String, the id included.
   */
  public String getId();

  public String getImage();

  public String getKeyword();

  public String getName();

  public String getSubcat();
}
