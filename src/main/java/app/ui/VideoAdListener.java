package app.ui;

public class VideoAdListener extends c.d.b.b.a.b_2 {
    public final VideoAdapter adapter;

    public VideoAdListener(VideoAdapter videoAdapter) {
        adapter = videoAdapter;
    }

    @Override
    public void a() {
        adapter.openVideo(adapter.selectedIndex);
    }
}
