/*
 * Realm transaction that stores each video in the fragment's pendingVideos under a new sequential
 * id. It leaves the last id it assigned in lastVideoId for the fragment's next paged read, and the
 * ids run across all VideoEntry rows.
 */
package app.category;

import app.video.model.VideoEntry;
import app.video.model.VideoSearchResponse;

import io.realm.Realm;

public class SaveVideosTransaction implements Realm.Transaction {
        @Override
        public void execute(Realm realm) {
            for (int x = 0; x < fragment.pendingVideos.size(); x++) {
                realm.refresh();
                // next id is one above the largest stored id, or 1 when none is stored
                Number maxId = realm.where(VideoEntry.class).max("id");
                int newId = 1;
                if (maxId != null) {
                    newId = maxId.intValue() + 1;
                }

                VideoSearchResponse.VideoItem videoItem = fragment.pendingVideos.get(x);

                VideoEntry video = new VideoEntry(newId, videoItem.catId, videoItem.query, videoItem.videoId, videoItem.title,
                        videoItem.description, videoItem.regionCode, videoItem.created);

                // The maximum is read again after each insert, so ids keep counting up: with a
                // stored maximum of 40, three videos get 41, 42 and 43.
                realm.copyToRealm(video);
                fragment.lastVideoId = newId;
            }
        }

        public final VideoFragment fragment;

        public SaveVideosTransaction(final VideoFragment fragment) {
            this.fragment = fragment;
        }
    }
