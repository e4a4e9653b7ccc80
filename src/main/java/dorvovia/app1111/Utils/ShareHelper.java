package dorvovia.app1111.Utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a text and link through Android's share chooser.
 */
public class ShareHelper {

    /** Extra that carries the share image's address. */
    public static final String EXTRA_IMAGE_URL = "dorvovia.app1111.extra.IMAGE_URL";

    private final Activity activity;
    private final String title;
    private final String content;
    private final String link;
    private final String img;

    public ShareHelper(Activity activity, String title, String content, String link, String img) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.link = link;
        this.img = img;
    }

    /**
     * The text is the content, a new line, then the link. A null activity shares nothing.
     */
    public void share() {
        if (activity == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content + "\n" + link);
        intent.putExtra(EXTRA_IMAGE_URL, img);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
