/*
 * Stand-in for JieCaoVideoPlayer's early JCVideoPlayer (fm.jiecao.jcvideoplayer_lib), whose API
 * (setUp(url, thumb, title), toFullscreenActivity) no release on Maven Central has: only the
 * members this app calls. A tutorial tile: the title over the thumbnail; tapping it hands the
 * video to the system's player. Nothing is loaded until the tile is tapped.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A video tile that plays its video full screen when tapped. */
public class JCVideoPlayer extends FrameLayout {
    private final TextView mTitle;
    private String mUrl;
    private String mThumb;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setMinimumHeight((int) (180 * context.getResources().getDisplayMetrics().density));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setGravity(Gravity.CENTER);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUrl != null) {
                    play(getContext(), mUrl);
                }
            }
        });
    }

    /** The video, its thumbnail's address and the title shown on the tile. */
    public boolean setUp(String url, String thumb, String title) {
        mUrl = url;
        mThumb = thumb;
        mTitle.setText(title);
        return true;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getThumb() {
        return mThumb;
    }

    /** Plays url full screen in the system's video player. */
    public static void toFullscreenActivity(Activity activity, String url, String thumb, String title) {
        play(activity, url);
    }

    /** Stops whatever is playing; the tiles themselves never play. */
    public static void releaseAllVideos() {
    }

    private static void play(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/mp4");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no player installed: the tap does nothing
        }
    }
}
