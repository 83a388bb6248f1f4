package app.data.realm;

/**
 * Getters and setters for the three BeanRealmFavVideos columns, none of which is a primary key.
 */
public interface RealmFavVideosInterface {

  /**
   * With no primary key, nothing here keeps one video id from being stored twice.
   */
  public String getVideoId();

  public void setVideoId(String value);

  public String getTitle();

  public void setTitle(String value);

  public String getDescription();

  public void setDescription(String value);
}
