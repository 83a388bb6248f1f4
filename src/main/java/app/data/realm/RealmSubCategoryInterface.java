/*
 * Getters for the five sub-category string columns that RealmSubCategoryProxy implements.
 */
package app.data.realm;

public interface RealmSubCategoryInterface {

  public String getId();

  public String getCatId();

  public String getName();

  public String getKeyword();

  public String getImage();
}
